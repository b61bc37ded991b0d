// Stand-in for Minecraft's LevelAccessor: skeleton, members to come.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
