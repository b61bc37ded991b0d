// Stand-in for Minecraft's SwordItem: a tiered weapon with an attack damage and speed.
package net.minecraft.world.item;

/**
 * Unlike vanilla, no sweep action and no fast cobweb cutting.
 */
public class SwordItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.getAttackDamageBonus();
        this.attackSpeed = attackSpeed;
    }
}
