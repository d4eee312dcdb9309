/*
 * Crafting recipe that mixes dyes into a spray can. matches needs exactly one spray can, coloured
 * or not, plus one or more DyeItem stacks and nothing else. assemble averages the can's existing
 * colour, when it has one, with the dyes' colours. getFinalColor then rescales the brightness, and
 * the result is written under "ColorizedColor" on the can's m_41777_ result.
 */
package colorized.recipe;

import colorized.Colorized;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SprayCanPaintingRecipe extends CustomRecipe {

    public SprayCanPaintingRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean matches(CraftingContainer container, @NotNull Level level) {
        ItemStack sprayCan = ItemStack.f_41583_;
        List<ItemStack> dyes = new ArrayList<>();

        for (int i = 0; i < container.m_6643_(); i++) {

            ItemStack stack = container.m_8020_(i);

            if (stack.m_41619_()) continue;

            if (stack.m_150930_(Colorized.SPRAY_CAN.get())) {
                // A second can rejects the grid. Dyes may repeat, and each dye stack counts once
                // no matter its size.
                if (!sprayCan.m_41619_()) return false;
                sprayCan = stack;

            } else if (stack.m_41720_() instanceof DyeItem) {

                dyes.add(stack);

            } else return false;
        }

        return !sprayCan.m_41619_() && !dyes.isEmpty();
    }

    @Override
    public @NotNull ItemStack assemble(CraftingContainer container, @NotNull RegistryAccess registryAccess) {
        ItemStack sprayCan = ItemStack.f_41583_;
        List<DyeItem> dyes = new ArrayList<>();

        for (int i = 0; i < container.m_6643_(); i++) {

            ItemStack stack = container.m_8020_(i);

            if (stack.m_41619_()) continue;

            if (stack.m_150930_(Colorized.SPRAY_CAN.get())) {
                sprayCan = stack.m_41777_();

            } else if (stack.m_41720_() instanceof DyeItem dye) {

                dyes.add(dye);
            }
        }

        // Per-channel sums, the sum of each entry's largest channel and the entry count build up
        // over the can's colour and every dye.
        int[] combinedRGB = new int[3];
        int maxColorValue = 0;
        int count = 0;

        int existingColor = Colorized.getColorFromTag(sprayCan);
        // Example: an existing 0xFF0000 adds 255, 0, 0 to the sums, 255 to maxColorValue and 1 to
        // count.
        if (existingColor != -1) {

            float r = ((existingColor >> 16) & 0xFF) / 255f;
            float g = ((existingColor >> 8) & 0xFF) / 255f;
            float b = (existingColor & 0xFF) / 255f;
            maxColorValue += (int) (Math.max(r, Math.max(g, b)) * 255f);
            combinedRGB[0] += (int) (r * 255f);
            combinedRGB[1] += (int) (g * 255f);
            combinedRGB[2] += (int) (b * 255f);
            count++;
        }

        for (DyeItem dye : dyes) {
            float[] diffuseColors = dye.m_41089_().m_41068_();
            // Each dye's m_41068_ values are multiplied by 255 and truncated to ints before
            // summing.
            int r = (int) (diffuseColors[0] * 255);
            int g = (int) (diffuseColors[1] * 255);
            int b = (int) (diffuseColors[2] * 255);

            maxColorValue += Math.max(r, Math.max(g, b));
            combinedRGB[0] += r;
            combinedRGB[1] += g;
            combinedRGB[2] += b;
            count++;
        }

        ItemStack result = sprayCan.m_41777_();
        result.m_41784_().m_128405_("ColorizedColor", getFinalColor(combinedRGB, count, maxColorValue));
        return result;
    }

    private static int getFinalColor(int[] combinedRGB, int count, float maxColorValue) {

        // Integer division truncates. With the 0xFF0000 can and one dye giving 0, 0, 255, count is
        // 2 and the averages are 127, 0, 127.
        int finalR = combinedRGB[0] / count;
        int finalG = combinedRGB[1] / count;
        int finalB = combinedRGB[2] / count;

        // maxColorValue arrives as a float, so this divides in float. In the example 510 / 2 gives
        // 255 and currentMax is 127, so 127 becomes 255 and the result is 0xFF00FF.
        float averageMax = maxColorValue / count;
        float currentMax = Math.max(finalR, Math.max(finalG, finalB));
        // If every averaged channel is 0, currentMax is 0, each division gives NaN and each int
        // cast yields 0.
        finalR = (int) (finalR * averageMax / currentMax);
        finalG = (int) (finalG * averageMax / currentMax);
        finalB = (int) (finalB * averageMax / currentMax);

        return (finalR << 16) | (finalG << 8) | finalB;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public @NotNull RecipeSerializer<?> m_7707_() {
        return Colorized.SPRAY_CAN_PAINTING_RECIPE_SERIALIZER.get();
    }
}
