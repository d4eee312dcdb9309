/*
 * Sets up the mod: deferred registers hold a spray can item, a sandpaper item and the two painting
 * recipe serializers, and the constructor attaches all of them to the mod event bus. A spray can
 * carries its colour as an int under the "ColorizedColor" key of the stack's tag. createColoredCan
 * writes that value and getColorFromTag reads it, with -1 meaning none. A creative-tab listener
 * fills the ModTabs.ITEM_TAB tab with sandpaper, an uncoloured can and preset cans. On the client,
 * a tint handler and the spray can's tooltip both read the stored colour.
 */
package colorized;

import colorized.recipe.GunPaintingRecipe;
import colorized.recipe.SprayCanPaintingRecipe;

import com.atsuishio.superbwarfare.init.ModTabs;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

@Mod(Colorized.MOD_ID)
public class Colorized {
    public static final String MOD_ID = "colorized";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, Colorized.MOD_ID);

    public static final RegistryObject<Item> SPRAY_CAN = ITEMS.register("spray_can", () ->
            new SprayCanItem(new Item.Properties().m_41503_(8))
    );

    public static final RegistryObject<Item> SANDPAPER = ITEMS.register("sandpaper", () ->
            new Item(new Item.Properties().m_41503_(20))
    );

    /**
     * Each recipe is built through the constructor reference from only an id and a category, so
     * what a grid must hold is decided by the recipe classes' code, not by listed ingredients.
     */
    public static final RegistryObject<RecipeSerializer<SprayCanPaintingRecipe>> SPRAY_CAN_PAINTING_RECIPE_SERIALIZER = SERIALIZERS.register("spray_can_painting_recipe", () -> new SimpleCraftingRecipeSerializer<>(SprayCanPaintingRecipe::new));

    public static final RegistryObject<RecipeSerializer<GunPaintingRecipe>> GUN_PAINTING_RECIPE_SERIALIZER = SERIALIZERS.register("gun_painting_recipe", () -> new SimpleCraftingRecipeSerializer<>(GunPaintingRecipe::new));

    public Colorized(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // SPRAY_CAN.get() and the other RegistryObjects resolve only after these registers have
        // been attached to the mod bus.
        ITEMS.register(modEventBus);
        SERIALIZERS.register(modEventBus);

        modEventBus.addListener(this::addCreative);

        // The listener is added only on the client distribution, so a dedicated server never
        // refers to the client-side RegisterColorHandlersEvent.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                () -> modEventBus.addListener(this::onItemColors)
        );
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the ModTabs.ITEM_TAB tab gets entries; building any other tab passes through
        // untouched.
        if (event.getTabKey().equals(ModTabs.ITEM_TAB.getKey())) {

            event.m_246326_(SANDPAPER.get());
            // The stored -1 reads back from getColorFromTag the same as a missing key, so this can
            // behaves as uncoloured everywhere.
            event.m_246342_(createColoredCan(-1));

            // Twelve preset values, each added as its own coloured can in array order after the
            // uncoloured one.
            int[] presetColors = {0xff0000, 0x00ff00, 0x0000ff, 0xffff00, 0xff00ff, 0x00ffff,
                    0x4B5320, 0xD2B48C, 0x3F4B2F, 0x81613C, 0x708090, 0x202A38};

            for (int c : presetColors) {
                event.m_246342_(createColoredCan(c));
            }
        }
    }

    private void onItemColors(RegisterColorHandlersEvent.Item event) {
        event.register((stack, tintIndex) -> {
            if (tintIndex == 0) {
                int color = getColorFromTag(stack);
                return color != -1 ? color : 0x808080;
            }
            return 0xFFFFFF;
        }, SPRAY_CAN.get());
    }

    private static ItemStack createColoredCan(int color) {
        ItemStack stack = new ItemStack(SPRAY_CAN.get());
        // Any int is stored as given under the key that getColorFromTag, InteractionHandler and
        // both recipes read.
        stack.m_41784_().m_128405_("ColorizedColor", color);
        return stack;
    }

    /**
     * Yields the stored int only when the stack has a tag that holds "ColorizedColor"; otherwise
     * -1, which callers treat as no colour.
     */
    public static int getColorFromTag(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_("ColorizedColor")
                ? stack.m_41783_().m_128451_("ColorizedColor") : -1;
    }

    private static class SprayCanItem extends Item {
        public SprayCanItem(Properties props) {
            super(props);
        }

        @Override
        public void m_7373_(@NotNull ItemStack stack, Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
            int color = getColorFromTag(stack);
            // Negative stored values, including -1, take the empty-can branch. Others show as six
            // uppercase hex digits styled in that colour, for example 0x4B5320 shows ": #4B5320".
            if (color >= 0) {
                tooltip.add(Component.m_237115_("tooltip.colorized.color")
                        .m_7220_(Component.m_237113_(": " + String.format("#%06X", color)))
                        .m_130938_(s -> s.m_178520_(color)));
            } else {
                tooltip.add(Component.m_237115_("tooltip.colorized.empty_can").m_130940_(ChatFormatting.GRAY));
            }
        }
    }
}
