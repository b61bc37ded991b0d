// Stand-in for Minecraft's AttributeSupplier: skeleton, members to come.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
}
