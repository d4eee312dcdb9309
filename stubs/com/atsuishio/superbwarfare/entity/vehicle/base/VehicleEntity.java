// Stand-in for the superbwarfare mod.
package com.atsuishio.superbwarfare.entity.vehicle.base;

import colorable.capability.EntityColorCapability;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class VehicleEntity extends Entity {
    public VehicleEntity(Level level, BlockPos pos) {
        super(level, pos);
        capabilities.put(EntityColorCapability.CAPABILITY, new EntityColorCapability());
    }
}
