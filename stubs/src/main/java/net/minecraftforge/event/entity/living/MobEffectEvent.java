// Stand-in for Minecraft's MobEffectEvent: skeleton, members to come.
package net.minecraftforge.event.entity.living;

public class MobEffectEvent extends LivingEvent {
}
