// Stand-in for Minecraft's LiquidBlock: the block that holds a still fluid (water); it does not flow.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final Supplier<Fluid> fluid;

    public LiquidBlock(Supplier<Fluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // This is always the source state, whereas the game reads the block's level property.
        return fluid.get().defaultFluidState();
    }
}
