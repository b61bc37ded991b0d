// Stand-in for Forge's DistExecutor: runs code only on the given side, so that what only one side can load is reached only there.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (ModLoader.DIST == dist) {
            toRun.get().run();
        }
    }
}
