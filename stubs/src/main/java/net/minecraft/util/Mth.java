// Stand-in for Minecraft's Mth: small math helpers.
package net.minecraft.util;

public class Mth {
    public static float m_14036_(float value, float min, float max) { // clamp
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14179_(float delta, float start, float end) { // lerp
        return start + delta * (end - start);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static float m_14089_(float value) { // cos
        // Exact Math.cos here, while the game's Mth.cos reads a sine lookup table and differs
        // slightly.
        return (float) Math.cos(value);
    }
}
