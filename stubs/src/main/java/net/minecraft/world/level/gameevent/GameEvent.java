// Stand-in for Minecraft's GameEvent: skeleton, members to come.
package net.minecraft.world.level.gameevent;

public class GameEvent {
}
