// Stand-in for Minecraft's Mth: skeleton, members to come.
package net.minecraft.util;

public class Mth {

    // added by C
    public static float m_14089_(float value) { // cos
        return (float) Math.cos(value);
    }
}
