// Stand-in for Minecraft's KeyMapping: a named key binding with a default key, held down or clicked.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    // Minimal form written by C for the client side (I owns this class and brings the constructors and m_90857_).
    private final String name;
    private final int defaultKey;
    private final String category;
    private boolean isDown;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this(name, keyCode, category);
    }

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.defaultKey = keyCode;
        this.category = category;
    }

    public boolean m_90857_() { // isDown
        return isDown;
    }

    // added by C
    private int clickCount;

    public String getName() {
        return name;
    }

    public int getDefaultKey() {
        return defaultKey;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    /** The key goes down once: it counts one click and stays down until released with setDown(false). */
    public void click() {
        clickCount++;
        isDown = true;
    }

    public boolean m_90859_() { // consumeClick
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
