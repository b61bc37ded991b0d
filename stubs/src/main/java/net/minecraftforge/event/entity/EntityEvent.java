// Stand-in for Minecraft's EntityEvent: skeleton, members to come.
package net.minecraftforge.event.entity;

public class EntityEvent extends net.minecraftforge.eventbus.api.Event {
}
