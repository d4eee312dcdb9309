// Stand-in for the colorable mod.
package colorable.capability;

import java.util.LinkedHashMap;
import net.minecraft.world.entity.Entity;

public class EntityColorCapability extends LinkedHashMap<String, Integer> {
    public static final Class<EntityColorCapability> CAPABILITY = EntityColorCapability.class;

    public void setLayer(Entity entity, String id, int color, boolean flag) { put(id, color); }

    public void removeLayer(Entity entity, String id) { remove(id); }
}
