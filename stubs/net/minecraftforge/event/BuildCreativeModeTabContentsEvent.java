// Stand-in for Forge, the loader.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    public final List<ItemStack> entries = new ArrayList<>();
    private final ResourceLocation tabKey;

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey) { this.tabKey = tabKey; }

    /**
     * Gives a ResourceLocation; the game's event gives a ResourceKey.
     */
    public ResourceLocation getTabKey() { return tabKey; }

    public void m_246326_(Item item) { entries.add(new ItemStack(item)); }

    public void m_246342_(ItemStack stack) { entries.add(stack); }
}
