// Stand-in for Blaze3D's InputConstants: the kinds of input a key mapping can listen to.
package com.mojang.blaze3d.platform;

public class InputConstants {
    // Minimal form written by C (I owns this class).
    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE
    }
}
