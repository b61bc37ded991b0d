// Stand-in for Minecraft's UniformInt: skeleton, members to come.
package net.minecraft.util.valueproviders;

public class UniformInt {
}
