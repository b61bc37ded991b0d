// Stand-in for Minecraft's EntityTeleportEvent: skeleton, members to come.
package net.minecraftforge.event.entity;

public class EntityTeleportEvent extends EntityEvent {
}
