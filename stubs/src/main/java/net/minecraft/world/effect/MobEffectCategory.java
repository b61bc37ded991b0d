// Stand-in for Minecraft's MobEffectCategory: skeleton, members to come.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    ;
}
