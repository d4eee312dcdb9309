// Stand-in for the game.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public record CraftingContainer(ItemStack[] slots) {
    public int m_6643_() { return slots.length; }

    /**
     * Past-end slot throws; game gives EMPTY.
     */
    public ItemStack m_8020_(int slot) { return slots[slot]; }
}
