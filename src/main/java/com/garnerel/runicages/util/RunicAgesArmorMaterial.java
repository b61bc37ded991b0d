/*
 * Implements the game's ArmorMaterial contract from values fixed at construction. These are
 * per-piece durability and defence taken from four-slot arrays, plus enchantability, equip sound,
 * toughness, knockback resistance and a repair ingredient fetched on demand. index() maps each
 * armour piece type to its array slot, and both per-piece getters go through it.
 */
package com.garnerel.runicages.util;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * An armour material of the mod. durability and protection are given per piece in the order
 * helmet, chestplate, leggings, boots; a piece's durability is its value times the game's
 * base durability for that piece (11, 16, 15, 13), as the game's own materials have it.
 */
public class RunicAgesArmorMaterial implements ArmorMaterial {
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    /**
     * Both arrays need at least four entries. They are stored as passed in, not copied, so a
     * caller that later writes to them changes this material.
     */
    private final int[] durability;
    private final int[] protection;
    private final int enchantability;
    private final SoundEvent equipSound;
    /**
     * Because this is a Supplier, construction needs no item to exist yet; get() runs on every
     * getRepairIngredient call.
     */
    private final Supplier<Ingredient> repairIngredient;
    private final String name;
    private final float toughness;
    private final float knockbackResistance;

    public RunicAgesArmorMaterial(int[] durability, int[] protection, int enchantability, SoundEvent equipSound,
                                  Supplier<Ingredient> repairIngredient, String name, float toughness, float knockbackResistance) {
        this.durability = durability;
        this.protection = protection;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.repairIngredient = repairIngredient;
        this.name = name;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    /**
     * Any type other than the first three, such as BOOTS, falls to slot 3.
     */
    private static int index(ArmorItem.Type type) {
        switch (type) {
            case HELMET: return 0;
            case CHESTPLATE: return 1;
            case LEGGINGS: return 2;
            default: return 3;
        }
    }

    @Override
    public int getDurabilityForType(ArmorItem.Type type) {
        // For example, durability {20, 20, 20, 20} gives a chestplate 20 × 16 = 320 and boots 20 ×
        // 13 = 260.
        return this.durability[index(type)] * BASE_DURABILITY[index(type)];
    }

    @Override
    public int getDefenseForType(ArmorItem.Type type) {
        return this.protection[index(type)];
    }

    @Override
    public int getEnchantmentValue() {
        return this.enchantability;
    }

    @Override
    public SoundEvent getEquipSound() {
        return this.equipSound;
    }

    @Override
    public Ingredient getRepairIngredient() {
        return this.repairIngredient.get();
    }

    @Override
    public String getName() {
        // Adds the namespace, so a name of "bronze" returns "runicages:bronze". The game derives
        // the armour texture location from this string, so name must be lower-case.
        return "runicages:" + this.name;
    }

    @Override
    public float getToughness() {
        return this.toughness;
    }

    @Override
    public float getKnockbackResistance() {
        return this.knockbackResistance;
    }
}
