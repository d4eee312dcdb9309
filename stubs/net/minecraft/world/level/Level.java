// Stand-in for the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    public final List<String> sounds = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    /**
     * Logs the sound and position instead of playing it.
     */
    public void m_5594_(Player except, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound + " at " + pos);
    }
}
