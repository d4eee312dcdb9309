/*
 * Registers, on the client mod bus, a tint handler for the spray can item. Tint layer 0 follows
 * the colour read by Colorized.getColorFromTag, and every other layer returns 0xFFFFFF.
 */
package colorized;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Colorized.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    @SubscribeEvent
    public static void onItemColors(RegisterColorHandlersEvent.Item event) {
        // 注册物品颜色（用于物品栏显示）
        event.register((stack, tintIndex) -> {
            // Layer 0 gets the stored colour, or grey when none is stored.
            if (tintIndex == 0) {
                int color = Colorized.getColorFromTag(stack);
                // -1 is what getColorFromTag reports for a stack with no "ColorizedColor" entry.
                return color != -1 ? color : 0x808080;
            }
            return 0xFFFFFF;
        }, Colorized.SPRAY_CAN.get());
    }
}
