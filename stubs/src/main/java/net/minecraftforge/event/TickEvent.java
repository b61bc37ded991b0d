// Stand-in for Minecraft's TickEvent: skeleton, members to come.
package net.minecraftforge.event;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {
}
