// Stand-in for the game.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {}

    public abstract boolean matches(CraftingContainer container, Level level);

    public abstract ItemStack assemble(CraftingContainer container, RegistryAccess access);

    /**
     * All empty here; the game returns each slot item's crafting remainder.
     */
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) { return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_); }

    public abstract boolean m_8004_(int width, int height);

    public abstract RecipeSerializer<?> m_7707_();
}
