// Stand-in for Forge's EntityAttributeCreationEvent: skeleton, members to come.
package net.minecraftforge.event.entity;

public class EntityAttributeCreationEvent extends net.minecraftforge.eventbus.api.Event {
}
