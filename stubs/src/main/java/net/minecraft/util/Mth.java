// Stand-in for Minecraft's Mth: skeleton, members to come.
package net.minecraft.util;

public class Mth {
}
