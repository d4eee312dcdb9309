// Stand-in for Forge, the loader.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    // The side that runs, set by the host.
    public static Dist dist;

    public static void unsafeRunWhenOn(Dist side, Supplier<Runnable> toRun) {
        if (dist == side) toRun.get().run();
    }
}
