// Stand-in for Minecraft's GsonHelper: skeleton, members to come.
package net.minecraft.util;

public class GsonHelper {
}
