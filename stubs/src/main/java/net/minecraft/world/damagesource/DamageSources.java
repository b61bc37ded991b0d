// Stand-in for Minecraft's DamageSources: skeleton, members to come.
package net.minecraft.world.damagesource;

public class DamageSources {
}
