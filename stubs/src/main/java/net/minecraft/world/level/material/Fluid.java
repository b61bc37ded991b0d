// Stand-in for Minecraft's Fluid: a kind of liquid (water), or none; its tags live in TAGS.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.tags.ITagManager;

public class Fluid {
    /** The fluid tags (there is no Forge fluid registry in the stand-in). */
    public static final ITagManager<Fluid> TAGS = new ITagManager<>();

    private final String name;
    private final Supplier<BlockState> legacyBlock;
    private final FluidState defaultState;

    public Fluid(String name, Supplier<BlockState> legacyBlock) {
        this.name = name;
        this.legacyBlock = legacyBlock;
        this.defaultState = new FluidState(this);
    }

    public FluidState defaultFluidState() {
        return defaultState;
    }

    /** The block standing for this fluid when it is placed (air for no fluid). */
    BlockState createLegacyBlock() {
        return legacyBlock.get();
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
