// Stand-in for Minecraft's MobEffect: skeleton, members to come.
package net.minecraft.world.effect;

public class MobEffect {
}
