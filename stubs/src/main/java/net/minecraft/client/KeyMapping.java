// Stand-in for Minecraft's KeyMapping: a named key binding and whether it is held down.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private final String name;
    private final int keyCode;
    private boolean isDown;
    private int clickCount;

    /**
     * Context, type and category are ignored, whereas Minecraft's KeyMapping keeps them.
     */
    public KeyMapping(String name, KeyConflictContext conflictContext, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public KeyMapping(String name, int keyCode, String category) {
        this(name, KeyConflictContext.UNIVERSAL, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public String getName() {
        return name;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public boolean m_90857_() { // isDown
        return isDown;
    }

    public void setDown(boolean down) {
        this.isDown = down;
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
