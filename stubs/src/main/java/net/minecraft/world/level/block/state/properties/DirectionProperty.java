// Stand-in for Minecraft's DirectionProperty: skeleton, members to come.
package net.minecraft.world.level.block.state.properties;

public class DirectionProperty extends Property<net.minecraft.core.Direction> {
}
