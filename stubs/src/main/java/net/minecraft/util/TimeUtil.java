// Stand-in for Minecraft's TimeUtil: time spans in ticks.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    public static final int TICKS_PER_SECOND = 20;

    /** A span between the given seconds, in ticks. */
    public static UniformInt m_145020_(int minSeconds, int maxSeconds) { // rangeOfSeconds
        return UniformInt.of(minSeconds * TICKS_PER_SECOND, maxSeconds * TICKS_PER_SECOND);
    }
}
