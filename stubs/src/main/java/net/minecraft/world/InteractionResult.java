// Stand-in for Minecraft's InteractionResult: skeleton, members to come.
package net.minecraft.world;

public enum InteractionResult {
    ;
}
