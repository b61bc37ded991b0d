// Stand-in for Minecraft's MovingPistonBlock: a block being pushed by a piston (named only in instanceof tests; pistons are not simulated).
package net.minecraft.world.level.block.piston;

import net.minecraft.world.level.block.BaseEntityBlock;

public abstract class MovingPistonBlock extends BaseEntityBlock {
    protected MovingPistonBlock(Properties properties) {
        super(properties);
    }
}
