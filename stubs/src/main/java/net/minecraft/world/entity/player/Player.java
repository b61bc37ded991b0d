// Stand-in for Minecraft's Player: a living entity with an inventory, cooldowns, a recipe book and an open menu that receives chat messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Set<ResourceLocation> knownRecipes = new LinkedHashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final FoodData foodData = new FoodData();
    private boolean creative;
    /** The menu the player has open, or null when none. */
    public AbstractContainerMenu containerMenu;
    /** Where the host shows every message a player receives; the console prints them. */
    public static BiConsumer<Player, String> chatSink = (player, text) -> {
    };

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    /** A player's attributes: 20 health, fists dealing 1. */
    public static AttributeSupplier createAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22265_();
    }

    public String getScoreboardName() {
        return name;
    }

    public Component m_7755_() { // getName
        return Component.m_237113_(name);
    }

    public Inventory m_150109_() { // getInventory
        return inventory;
    }

    public ItemCooldowns m_36335_() { // getCooldowns
        return cooldowns;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    /** What this player was told, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    protected void receive(Component message) {
        messages.add(message.getString());
        chatSink.accept(this, message.getString());
    }

    public void m_213846_(Component message) { // sendSystemMessage
        receive(message);
    }

    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        receive(message);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        m_5661_(message, actionBar);
    }

    public boolean m_7500_() { // isCreative
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    /** Sneaking: the player crouches while the key is held. */
    public void setShiftKeyDown(boolean down) {
        setPose(down ? Pose.CROUCHING : Pose.STANDING);
    }

    public boolean m_6047_() { // isCrouching
        return getPose() == Pose.CROUCHING;
    }

    /** Unlocks the recipes in the player's recipe book; ids the recipe manager does not know are skipped, as the game does. */
    public void m_7902_(ResourceLocation[] recipes) { // awardRecipesByKey
        for (ResourceLocation id : recipes) {
            if (m_9236_().m_7465_().byKey(id).isPresent()) {
                knownRecipes.add(id);
            }
        }
    }

    /** The ids of the recipes unlocked in the player's recipe book. */
    public Set<ResourceLocation> getKnownRecipes() {
        return knownRecipes;
    }

    @Override
    public SoundSource m_5720_() { // getSoundSource
        return SoundSource.PLAYERS;
    }

    // ---- equipment lives in the inventory

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.getIndex());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.getIndex(), stack);
        }
    }

    // ---- fighting and dying

    /** A creative player takes no damage. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        // All damage is blocked here; the game still lets through damage that bypasses
        // invulnerability, such as falling out of the world.
        return !creative && super.m_6469_(source, amount);
    }

    /** The player hits the entity with its attack damage, as a player attack. */
    public void attack(Entity target) {
        // No cooldown, critical hit, enchantment bonus or knockback here, unlike the game.
        target.m_6469_(m_269291_().playerAttack(this), (float) m_21133_(Attributes.f_22281_));
    }

    /** A dead player drops everything it carries. */
    @Override
    protected void dropAllDeathLoot(DamageSource source) {
        // Drops everything even with keepInventory on and vanishing-cursed items too; the game
        // honours both.
        for (NonNullList<ItemStack> part : List.of(inventory.f_35974_, inventory.f_35975_, inventory.f_35976_)) {
            for (int i = 0; i < part.size(); i++) {
                if (!part.get(i).m_41619_()) {
                    drop(part.get(i), true);
                    part.set(i, ItemStack.f_41583_);
                }
            }
        }
    }

    /** A dead player stays until it respawns as a new player object. */
    @Override
    protected void removeAfterDeath() {
    }

    /** Throws the stack into the level from the player's eyes; it can be picked up after 40 ticks. */
    public ItemEntity drop(ItemStack stack, boolean dropAround) {
        if (stack.m_41619_()) {
            return null;
        }
        // Given no motion whatever dropAround is; the game throws the item forward or scatters it.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), getEyeY() - 0.3, m_20189_(), stack);
        item.setPickUpDelay(40);
        m_9236_().m_7967_(item);
        return item;
    }

    // ---- ticking

    /** A player's tick, between Forge's PlayerTickEvent START and END: cooldowns run down and it touches what it stands in. */
    @Override
    public void m_8119_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected void aiStep() {
        super.aiStep();
        // Touches even while dead here; the game does so only above zero health and not as a
        // spectator.
        for (Entity entity : new ArrayList<>(m_9236_().getEntities())) {
            if (entity != this && !entity.m_213877_() && entity.m_20191_().intersects(m_20191_().m_82377_(1.0, 0.5, 1.0))) {
                entity.playerTouch(this);
            }
        }
    }
}
