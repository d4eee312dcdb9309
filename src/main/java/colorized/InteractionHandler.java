/*
 * Lets a player recolour a VehicleEntity by interacting with it: a coloured spray can sets a
 * "colorized" layer through the entity's EntityColorCapability, and sandpaper removes that layer.
 * Targets that are not vehicles or lack the capability are ignored, as are interactions with any
 * other held item.
 */
package colorized;

import colorable.capability.EntityColorCapability;

import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Colorized.MOD_ID)
public class InteractionHandler {

    /**
     * The spray can and the sandpaper both use this layer name, so sandpaper removes exactly the
     * layer a spray can set.
     */
    private static final String LAYER_ID = "colorized";

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();
        Entity target = event.getTarget();
        InteractionHand hand = event.getHand();

        if (!(target instanceof VehicleEntity)) return;

        target.getCapability(EntityColorCapability.CAPABILITY).ifPresent(capability -> {
            if (stack.m_150930_(Colorized.SPRAY_CAN.get()) || stack.m_150930_(Colorized.SANDPAPER.get())) {

                // Layer changes, the m_41622_ call and the sound run only when the level's
                // f_46443_ is false, while the event is cancelled whatever its value.
                if (!player.m_9236_().f_46443_) {
                    if (stack.m_150930_(Colorized.SPRAY_CAN.get())) {
                        int color = Colorized.getColorFromTag(stack);

                        // A can with no stored colour changes no layer but still reaches the
                        // m_41622_ call and the sound below.
                        if (color != -1) {
                            capability.setLayer(target, LAYER_ID, color, false);
                        }
                    } else {
                        capability.removeLayer(target, LAYER_ID);
                    }

                    if (!player.m_7500_()) {
                        stack.m_41622_(1, player, p -> p.m_21190_(hand));
                    }

                    player.m_9236_().m_5594_(null, target.m_20183_(),
                            SoundEvents.f_144069_, SoundSource.PLAYERS, 1.0f, 1.0f);
                }

                // Cancelling with a result ends handling of this interaction for both item types,
                // including the uncoloured-can case.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.m_19078_(player.m_9236_().f_46443_));
            }
        });
    }
}
