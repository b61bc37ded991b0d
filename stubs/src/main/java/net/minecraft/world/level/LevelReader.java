// Stand-in for Minecraft's LevelReader: skeleton, members to come.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
