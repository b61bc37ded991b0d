// Stand-in for Minecraft's LivingHurtEvent: skeleton, members to come.
package net.minecraftforge.event.entity.living;

public class LivingHurtEvent extends LivingEvent {
}
