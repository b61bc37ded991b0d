// Stand-in for Minecraft's Registries: skeleton, members to come.
package net.minecraft.core.registries;

public class Registries {
}
