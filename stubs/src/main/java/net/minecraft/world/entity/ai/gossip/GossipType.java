// Stand-in for Minecraft's GossipType: skeleton, members to come.
package net.minecraft.world.entity.ai.gossip;

public enum GossipType {
    ;
}
