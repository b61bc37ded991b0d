// Stand-in for Minecraft's FoodData: a player's hunger, a food level up to 20 and a saturation up to the food level.
package net.minecraft.world.food;

/**
 * No tick here, so hunger never drains, unlike the game.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** Eating: the food level gains the nutrition, the saturation gains nutrition × modifier × 2. */
    public void eat(int nutrition, float saturationModifier) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    public boolean needsFood() {
        return foodLevel < 20;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void setSaturation(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }
}
