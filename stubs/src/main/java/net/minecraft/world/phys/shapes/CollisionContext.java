// Stand-in for Minecraft's CollisionContext: skeleton, members to come.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
