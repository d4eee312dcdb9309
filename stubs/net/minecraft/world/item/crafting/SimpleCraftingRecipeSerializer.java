// Stand-in for the game.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public record SimpleCraftingRecipeSerializer<T extends CustomRecipe>(Factory<T> factory) implements RecipeSerializer<T> {
    /**
     * Ignores any category in the JSON and always uses MISC, unlike the game.
     */
    public T fromJson(ResourceLocation id, JsonObject json) { return factory.create(id, CraftingBookCategory.MISC); }

    public interface Factory<T> {
        T create(ResourceLocation id, CraftingBookCategory category);
    }
}
