// Stand-in for Minecraft's LivingDeathEvent: skeleton, members to come.
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent extends LivingEvent {
}
