// Stand-in for Minecraft's TieredItem: an item made of a tool tier, wearing out after the tier's uses.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Item.Properties properties) {
        super(properties.defaultDurability(tier.getUses()));
        this.tier = tier;
    }

    public Tier getTier() {
        return tier;
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairItem) { // isValidRepairItem
        return tier.getRepairIngredient().test(repairItem) || super.m_6832_(stack, repairItem);
    }
}
