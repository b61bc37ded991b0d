// Stand-in for Minecraft's IntegerProperty: skeleton, members to come.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
}
