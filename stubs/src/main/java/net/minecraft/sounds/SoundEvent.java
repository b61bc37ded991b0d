// Stand-in for Minecraft's SoundEvent: skeleton, members to come.
package net.minecraft.sounds;

public class SoundEvent {
}
