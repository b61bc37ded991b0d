// Stand-in for Minecraft's BlockEvent: skeleton, members to come.
package net.minecraftforge.event.level;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {
}
