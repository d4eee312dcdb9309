// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    public final Map<Class<?>, Object> capabilities = new HashMap<>();
    private final Level level;
    private final BlockPos pos;

    public Entity(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public Level m_9236_() { return level; }

    public BlockPos m_20183_() { return pos; }

    /**
     * Keyed by class with Optional, instead of Forge's Capability and LazyOptional.
     */
    public <T> Optional<T> getCapability(Class<T> capability) { return Optional.ofNullable(capability.cast(capabilities.get(capability))); }
}
