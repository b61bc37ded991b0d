// Stand-in for Minecraft's FoodProperties: skeleton, members to come.
package net.minecraft.world.food;

public class FoodProperties {
}
