// Stand-in for Minecraft's StateDefinition: skeleton, members to come.
package net.minecraft.world.level.block.state;

public class StateDefinition<O, S> {
}
