// Stand-in for Minecraft's LivingEvent: skeleton, members to come.
package net.minecraftforge.event.entity.living;

public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {
}
