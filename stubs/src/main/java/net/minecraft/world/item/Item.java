// Stand-in for Minecraft's Item: one kind of item, with its stack size, durability, food and default behaviour.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    private final FoodProperties foodProperties;
    private final Item craftingRemainingItem;
    private final boolean fireResistant;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.foodProperties = properties.foodProperties;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.fireResistant = properties.fireResistant;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int m_41459_() { // getMaxStackSize
        return maxStackSize;
    }

    public ItemStack m_7968_() { // getDefaultInstance
        return new ItemStack(this);
    }

    /** Forge's per-stack durability; 0 means the item does not wear out. */
    public int getMaxDamage(ItemStack stack) {
        return maxDamage;
    }

    public boolean isEdible() {
        return foodProperties != null;
    }

    public Item getCraftingRemainingItem() {
        return craftingRemainingItem;
    }

    /** Right click with the item in hand: food starts being eaten (by a hungry player, unless it can always be eaten), anything else passes. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        ItemStack stack = player.m_21120_(hand);
        if (isEdible() && (foodProperties.canAlwaysEat() || player.getFoodData().needsFood() || player.m_7500_())) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    public InteractionResult m_6225_(UseOnContext context) { // useOn
        return InteractionResult.PASS;
    }

    /** The item has been used for its whole use duration: food is eaten (one is taken from the stack and feeds a player). */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { // finishUsingItem
        if (isEdible()) {
            if (entity instanceof Player player) {
                player.getFoodData().eat(foodProperties.getNutrition(), foodProperties.getSaturationModifier());
            }
            // Unlike vanilla, food gives no effects or sound, and the stack shrinks for creative
            // players too.
            stack.m_41774_(1);
        }
        return stack;
    }

    public int m_8105_(ItemStack stack) { // getUseDuration
        if (isEdible()) {
            return foodProperties.isFastFood() ? 16 : 32;
        }
        return 0;
    }

    public UseAnim m_6164_(ItemStack stack) { // getUseAnimation
        return isEdible() ? UseAnim.EAT : UseAnim.NONE;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { // appendHoverText
    }

    public void m_7836_(ItemStack stack, Level level, Player player) { // onCraftedBy
    }

    public boolean m_6832_(ItemStack stack, ItemStack repairItem) { // isValidRepairItem
        return false;
    }

    /** Forge: whether a hit with this item disables the defender's shield; axes do. */
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        return this instanceof AxeItem;
    }

    /** Forge: whether this item can do the given tool action. */
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return false;
    }

    @Override
    public String toString() {
        // Gives the full id, such as minecraft:apple, where vanilla gives only the path.
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties foodProperties;
        Item craftingRemainingItem;
        boolean fireResistant;

        public Properties m_41487_(int size) { // stacksTo
            this.maxStackSize = size;
            return this;
        }

        public Properties m_41503_(int durability) { // durability
            this.maxDamage = durability;
            this.maxStackSize = 1;
            return this;
        }

        /** The tier's durability, unless one was set. */
        public Properties defaultDurability(int durability) {
            return maxDamage == 0 ? m_41503_(durability) : this;
        }

        public Properties m_41489_(FoodProperties food) { // food
            this.foodProperties = food;
            return this;
        }

        public Properties m_41495_(Item remainder) { // craftRemainder
            this.craftingRemainingItem = remainder;
            return this;
        }

        public Properties m_41486_() { // fireResistant
            this.fireResistant = true;
            return this;
        }
    }
}
