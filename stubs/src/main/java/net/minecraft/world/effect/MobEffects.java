// Stand-in for Minecraft's MobEffects: skeleton, members to come.
package net.minecraft.world.effect;

public class MobEffects {
}
