// Stand-in for Minecraft's TickEvent: skeleton, members to come.
package net.minecraftforge.event;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {

    // added by C
    /** Fired on the Forge bus once per client tick. */
    public static class ClientTickEvent extends TickEvent {
    }
}
