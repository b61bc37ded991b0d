// Stand-in for Minecraft's SoundEvents: skeleton, members to come.
package net.minecraft.sounds;

public class SoundEvents {
}
