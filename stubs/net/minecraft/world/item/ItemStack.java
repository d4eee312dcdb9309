// Stand-in for the game.
package net.minecraft.world.item;

import java.util.function.Consumer;
import java.util.stream.Stream;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    public int count = 1;
    private CompoundTag tag;
    private int damage;

    public ItemStack(Item item) { this.item = item; }

    public boolean m_41619_() { return item == null || count <= 0; }

    public boolean m_150930_(Item other) { return item == other; }

    public Item m_41720_() { return item; }

    public boolean m_41782_() { return tag != null; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.tag = tag == null ? null : (CompoundTag) tag.clone();
        copy.damage = damage;
        return copy;
    }

    public Stream<TagKey<Item>> m_204131_() { return item.tags.stream(); }

    public int m_41773_() { return damage; }

    public void m_41721_(int damage) { this.damage = damage; }

    public int m_41776_() { return item.maxDamage; }

    /**
     * Adds damage whenever the stack has a maximum. The game skips creative players and the client
     * side, and applies Unbreaking.
     */
    public <T extends Entity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (m_41776_() > 0 && (damage += amount) >= m_41776_()) {
            onBroken.accept(entity);
            count--;
            damage = 0;
        }
    }
}
