// Stand-in for Minecraft's Fluids: no fluid and water, with water in the vanilla fluid tag minecraft:water.
package net.minecraft.world.level.material;

import java.util.List;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.Blocks;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid("empty", () -> Blocks.f_50016_.m_49966_()); // EMPTY
    public static final Fluid WATER = new Fluid("water", () -> Blocks.WATER.m_49966_());

    static {
        Fluid.TAGS.bind(FluidTags.f_13131_, List.of(WATER));
    }
}
