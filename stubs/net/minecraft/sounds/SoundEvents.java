// Stand-in for the game.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_144069_ = "item.dye.use";
}
