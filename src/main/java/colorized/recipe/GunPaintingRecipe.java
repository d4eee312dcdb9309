/*
 * Crafting recipe that puts a spray can's colour onto a gun. A grid matches only when it holds
 * exactly one spray can with a stored colour and exactly one stack carrying the
 * "superbwarfare:gun" tag, with no other items. assemble returns the gun's m_41777_ result with
 * "ColorizedColor" set to the can's value. getRemainingItems hands the can back in its slot with
 * m_41773_ raised by one, unless that reaches m_41776_.
 */
package colorized.recipe;

import colorized.Colorized;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class GunPaintingRecipe extends CustomRecipe {

    public GunPaintingRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean matches(CraftingContainer container, @NotNull Level level) {
        ItemStack sprayCan = ItemStack.f_41583_;
        ItemStack gun = ItemStack.f_41583_;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (stack.m_150930_(Colorized.SPRAY_CAN.get())) {
                // A second can, or a can whose getColorFromTag gives -1, rejects the grid at once.
                if (!sprayCan.m_41619_() || Colorized.getColorFromTag(stack) == -1) return false;
                sprayCan = stack;

            } else if (stack.m_204131_().anyMatch(tag -> tag.f_203868_().toString().equals("superbwarfare:gun"))) {
                if (!gun.m_41619_()) return false;
                gun = stack;

            } else {
                return false;
            }
        }
        // Both must have been found, so a grid with only empty slots or only one of the pair
        // fails.
        return !sprayCan.m_41619_() && !gun.m_41619_();
    }

    @Override
    public @NotNull ItemStack assemble(CraftingContainer container, @NotNull RegistryAccess access) {
        ItemStack sprayCan = ItemStack.f_41583_;
        ItemStack gun = ItemStack.f_41583_;

        // There are no duplicate checks here; this relies on matches having allowed only one of
        // each, and the loop keeps the last of each it meets.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (stack.m_150930_(Colorized.SPRAY_CAN.get())) {
                sprayCan = stack;
            } else if (stack.m_204131_().anyMatch(tag -> tag.f_203868_().toString().equals("superbwarfare:gun"))) {
                gun = stack;
            }
        }

        if (gun.m_41619_() || sprayCan.m_41619_()) return ItemStack.f_41583_;
        ItemStack result = gun.m_41777_();

        int color = Colorized.getColorFromTag(sprayCan);
        result.m_41784_().m_128405_("ColorizedColor", color);

        return result;
    }

    @Override
    public @NotNull NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        // Sized to the container and prefilled with ItemStack.f_41583_, so every slot except a
        // kept spray can yields that value.
        NonNullList<ItemStack> remainders = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);

        for (int i = 0; i < remainders.size(); i++) {
            ItemStack stack = container.m_8020_(i);

            if (stack.m_150930_(Colorized.SPRAY_CAN.get())) {
                ItemStack copy = stack.m_41777_();
                copy.m_41721_(copy.m_41773_() + 1);

                // Example: if m_41776_ returned 8, a can at 6 comes back at 7, while a can at 7
                // reaches 8 and its slot stays f_41583_.
                if (copy.m_41773_() < copy.m_41776_()) {
                    remainders.set(i, copy);
                }
            }
        }
        return remainders;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Any grid with at least two slots fits: 1x1 is refused, while 1x2 and larger are
        // accepted.
        return width * height >= 2;
    }

    @Override
    public @NotNull RecipeSerializer<?> m_7707_() {
        return Colorized.GUN_PAINTING_RECIPE_SERIALIZER.get();
    }
}
