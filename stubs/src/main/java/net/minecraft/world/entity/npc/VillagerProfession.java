// Stand-in for Minecraft's VillagerProfession: skeleton, members to come.
package net.minecraft.world.entity.npc;

public class VillagerProfession {
}
