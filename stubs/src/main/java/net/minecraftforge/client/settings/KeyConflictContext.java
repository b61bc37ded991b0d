// Stand-in for Minecraft's KeyConflictContext: skeleton, members to come.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    ;
}
