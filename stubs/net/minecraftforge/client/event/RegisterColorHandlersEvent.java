// Stand-in for Forge, the loader.
package net.minecraftforge.client.event;

import java.util.HashMap;
import net.minecraft.client.color.item.ItemColor;
import net.minecraftforge.eventbus.api.Event;

public class RegisterColorHandlersEvent extends Event {
    public static class Item extends RegisterColorHandlersEvent {
        public final HashMap<net.minecraft.world.item.Item, ItemColor> colors = new HashMap<>();

        /**
         * Takes one item, whereas Forge's takes several.
         */
        public void register(ItemColor color, net.minecraft.world.item.Item item) { colors.put(item, color); }
    }
}
