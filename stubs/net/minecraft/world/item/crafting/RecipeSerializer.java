// Stand-in for the game.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

/**
 * No network read/write methods here.
 */
public interface RecipeSerializer<T extends CustomRecipe> {
    T fromJson(ResourceLocation id, JsonObject json);
}
