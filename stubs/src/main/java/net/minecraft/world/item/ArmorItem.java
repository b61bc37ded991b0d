// Stand-in for Minecraft's ArmorItem: a piece of armour of one material for one equipment slot.
package net.minecraft.world.item;

import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    public static final DispenseItemBehavior f_40376_ = new DispenseItemBehavior() { // DISPENSE_ITEM_BEHAVIOR
    };
    private final ArmorMaterial material;
    private final Type type;
    private final float toughness;

    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(properties.defaultDurability(material.getDurabilityForType(type)));
        this.material = material;
        this.type = type;
        this.toughness = material.getToughness();
    }

    public Type getType() {
        return type;
    }

    public EquipmentSlot getEquipmentSlot() {
        return type.getSlot();
    }

    public float getToughness() {
        return toughness;
    }

    /** Right click with the armour in hand: it is worn, and what its slot held goes to the hand. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        ItemStack worn = player.m_6844_(getEquipmentSlot());
        // Unlike vanilla, this never fails: there is no Curse of Binding check, and it does not
        // refuse when the slot already holds a matching stack.
        player.m_8061_(getEquipmentSlot(), player.m_21120_(hand).m_41777_());
        return InteractionResultHolder.m_19090_(worn.m_41777_());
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
