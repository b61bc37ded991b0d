// Stand-in for Minecraft's InteractionHand: skeleton, members to come.
package net.minecraft.world;

public enum InteractionHand {
    ;
}
