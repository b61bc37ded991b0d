// Stand-in for Minecraft's TimeUtil: skeleton, members to come.
package net.minecraft.util;

public class TimeUtil {
}
