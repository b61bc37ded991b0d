// Stand-in for Minecraft's Attributes: skeleton, members to come.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
}
