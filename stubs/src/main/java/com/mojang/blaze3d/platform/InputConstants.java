// Stand-in for Minecraft's InputConstants: skeleton, members to come.
package com.mojang.blaze3d.platform;

public class InputConstants {
}
