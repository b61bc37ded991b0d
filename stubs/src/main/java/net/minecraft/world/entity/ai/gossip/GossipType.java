// Stand-in for Minecraft's GossipType: the kinds of gossip villagers share about a player.
package net.minecraft.world.entity.ai.gossip;

/**
 * Kinds only: Minecraft's also carry a weight, cap and decay.
 */
public enum GossipType {
    MAJOR_NEGATIVE,
    MINOR_NEGATIVE,
    MINOR_POSITIVE,
    MAJOR_POSITIVE,
    TRADING
}
