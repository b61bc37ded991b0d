// Stand-in for Minecraft's FenceGateBlock: a gate in a fence (named only in instanceof tests; opening is not simulated).
package net.minecraft.world.level.block;

/**
 * Unlike the game's gate, its states have no facing or open property.
 */
public class FenceGateBlock extends HorizontalDirectionalBlock {
    public FenceGateBlock(Properties properties) {
        super(properties);
    }
}
