// Stand-in for the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public InteractionHand broken;
    private final boolean creative;

    public Player(Level level, boolean creative) {
        super(level, null);
        this.creative = creative;
    }

    public boolean m_7500_() { return creative; }

    /**
     * Only records the hand; the game plays the break effect.
     */
    public void m_21190_(InteractionHand hand) { broken = hand; }
}
