// Stand-in for Minecraft's MobEffectInstance: skeleton, members to come.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
