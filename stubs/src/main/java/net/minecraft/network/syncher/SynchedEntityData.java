// Stand-in for Minecraft's SynchedEntityData: skeleton, members to come.
package net.minecraft.network.syncher;

public class SynchedEntityData {
}
