// Stand-in for Minecraft's ArmorItem: a piece of armour of one material for one equipment slot.
package net.minecraft.world.item;

import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    public static final DispenseItemBehavior f_40376_ = new DispenseItemBehavior() { // DISPENSE_ITEM_BEHAVIOR
    };
    private final ArmorMaterial material;
    private final Type type;
    private final int defense;
    private final float toughness;

    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(properties.defaultDurability(material.getDurabilityForType(type)));
        this.material = material;
        this.type = type;
        this.defense = material.getDefenseForType(type);
        this.toughness = material.getToughness();
    }

    public ArmorMaterial getMaterial() {
        return material;
    }

    public Type getType() {
        return type;
    }

    public EquipmentSlot getEquipmentSlot() {
        return type.getSlot();
    }

    public int getDefense() {
        return defense;
    }

    public float getToughness() {
        return toughness;
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairItem) { // isValidRepairItem
        return material.getRepairIngredient().test(repairItem) || super.m_6832_(stack, repairItem);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings"),
        BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;

        Type(EquipmentSlot slot, String name) {
            this.slot = slot;
            this.name = name;
        }

        public EquipmentSlot getSlot() {
            return slot;
        }

        public String getName() {
            return name;
        }
    }
}
