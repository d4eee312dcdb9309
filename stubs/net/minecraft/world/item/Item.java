// Stand-in for the game.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;

public class Item {
    public final Set<TagKey<Item>> tags = new HashSet<>();
    final int maxDamage;

    public Item(Properties properties) { maxDamage = properties.maxDamage; }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public static class Properties {
        private int maxDamage;

        /**
         * Unlike the game's, stack size stays unchanged here.
         */
        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
