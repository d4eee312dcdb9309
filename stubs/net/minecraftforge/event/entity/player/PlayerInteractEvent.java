// Stand-in for Forge, the loader.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    public static class EntityInteract extends PlayerInteractEvent {
        private final Player player;
        private final InteractionHand hand;
        private final ItemStack stack;
        private final Entity target;
        public InteractionResult result = InteractionResult.PASS;

        public EntityInteract(Player player, InteractionHand hand, ItemStack stack, Entity target) {
            this.player = player; this.hand = hand; this.stack = stack; this.target = target;
        }

        public Player getEntity() { return player; }

        public InteractionHand getHand() { return hand; }

        /**
         * Returns the stack given to the constructor; Forge's reads it from the player's hand.
         */
        public ItemStack getItemStack() { return stack; }

        public Entity getTarget() { return target; }

        public void setCancellationResult(InteractionResult result) { this.result = result; }
    }
}
