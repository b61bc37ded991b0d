// Stand-in for Minecraft's LivingDamageEvent: skeleton, members to come.
package net.minecraftforge.event.entity.living;

public class LivingDamageEvent extends LivingEvent {
}
