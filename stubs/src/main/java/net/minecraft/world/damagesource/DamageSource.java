// Stand-in for Minecraft's DamageSource: skeleton, members to come.
package net.minecraft.world.damagesource;

public class DamageSource {
}
