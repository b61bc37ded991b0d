// Stand-in for Minecraft's Options: the client's settings; here only the key mappings, the game's own sneak key among them.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping keyShift = new KeyMapping("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
    /**
     * Holds only the sneak key, unlike Minecraft's array of every mapping.
     */
    public KeyMapping[] keyMappings = {keyShift};
}
