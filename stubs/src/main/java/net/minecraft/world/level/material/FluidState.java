// Stand-in for Minecraft's FluidState: the fluid in a block space (source fluid only; flowing is not simulated).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public Fluid getType() {
        return fluid;
    }

    public boolean isEmpty() {
        return fluid == Fluids.f_76191_;
    }

    public boolean m_205070_(TagKey<Fluid> tag) { // is
        return Fluid.TAGS.getTag(tag).contains(fluid);
    }

    public BlockState createLegacyBlock() {
        return fluid.createLegacyBlock();
    }

    @Override
    public String toString() {
        return "FluidState[" + fluid + "]";
    }
}
