// Stand-in for Forge's KeyConflictContext: where a key mapping is active (anywhere, in a screen, or in game).
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    // Minimal form written by C (I owns this class).
    UNIVERSAL,
    GUI,
    IN_GAME
}
