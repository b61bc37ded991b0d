// Stand-in for Minecraft's ServerLevelAccessor: skeleton, members to come.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
