// Stand-in for Minecraft's Attribute: skeleton, members to come.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
