// Stand-in for Minecraft's LivingEntity: an entity with attributes, health, effects and equipment that can be hurt and die.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity lastHurtByMob;
    private int invulnerableTime;
    private float lastHurt;
    private boolean dead;
    private ItemStack useItem = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        this.attributes = new AttributeMap(supplier != null ? supplier : createLivingAttributes().m_22265_());
        this.health = m_21233_();
    }

    /** The attributes every living entity has. */
    public static AttributeSupplier.Builder createLivingAttributes() {
        // Only max health and movement speed here, unlike Minecraft, which also adds knockback
        // resistance, armour and armour toughness.
        return AttributeSupplier.builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_);
    }

    /** This entity's instance of the attribute, or null when its type lacks it. */
    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public double m_21133_(Attribute attribute) { // getAttributeValue
        return attributes.getValue(attribute);
    }

    public float m_21223_() { // getHealth
        return health;
    }

    public void m_21153_(float health) { // setHealth
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_21233_() { // getMaxHealth
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    @Override
    public boolean m_6084_() { // isAlive
        return super.m_6084_() && health > 0;
    }

    public boolean m_6162_() { // isBaby
        return false;
    }

    public RandomSource m_217043_() { // getRandom
        return f_19796_;
    }

    public MobType m_6336_() { // getMobType
        return MobType.UNDEFINED;
    }

    public boolean m_6147_() { // onClimbable
        return false;
    }

    protected float m_6108_() { // getWaterSlowDown
        return 0.8F;
    }

    public float m_6100_() { // getVoicePitch
        float spread = (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F;
        return spread + (m_6162_() ? 1.5F : 1.0F);
    }

    protected SoundEvent m_7975_(DamageSource source) { // getHurtSound
        // Null here, unlike Minecraft, which gives the generic hurt sound.
        return null;
    }

    protected SoundEvent m_5592_() { // getDeathSound
        // Null here, unlike Minecraft, which gives the generic death sound.
        return null;
    }

    // ---- damage and death

    /**
     * The game's hurt: after a hit the entity is invulnerable for 10 ticks except to the part of a stronger hit that exceeds the
     * last; Forge's LivingHurtEvent and LivingDamageEvent may change or cancel the amount; at 0 health the entity dies.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (m_9236_().m_5776_() || m_213877_() || isDeadOrDying()) {
            return false;
        }
        if (source.m_7639_() instanceof LivingEntity attacker && attacker != this) {
            setLastHurtByMob(attacker);
        }
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(source, amount - lastHurt);
        } else {
            invulnerableTime = 20;
            actuallyHurt(source, amount);
        }
        lastHurt = amount;
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) {
            return;
        }
        // No armour, enchantment or absorption reduction comes between the two events, unlike
        // Minecraft.
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() == 0) {
            return;
        }
        m_21153_(health - damage.getAmount());
    }

    /** Death: Forge's LivingDeathEvent (cancelable), the drops, then the entity leaves the level. */
    public void die(DamageSource source) {
        if (dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        dead = true;
        if (!m_9236_().m_5776_()) {
            dropAllDeathLoot(source);
        }
        // Removed at once, unlike Minecraft, which keeps the body for a 20-tick death animation
        // first.
        removeAfterDeath();
    }

    /**
     * What the entity drops when it dies: its loot table's roll (the stand-in's tables are empty) after the global loot
     * modifiers, dropped where it stands.
     */
    protected void dropAllDeathLoot(DamageSource source) {
        ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(m_6095_());
        if (type == null) {
            return;
        }
        LootContext context = new LootContext(m_9236_(), new ResourceLocation(type.m_135827_(), "entities/" + type.m_135815_()))
                .withParameter(LootContextParams.f_81455_, this);
        for (ItemStack stack : LootModifierManager.apply(new ObjectArrayList<>(), context)) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
        }
    }

    protected void removeAfterDeath() {
        m_146870_();
    }

    public LivingEntity m_21188_() { // getLastHurtByMob
        return lastHurtByMob;
    }

    public void setLastHurtByMob(LivingEntity attacker) {
        this.lastHurtByMob = attacker;
    }

    /** A plain living entity does not strike; mobs do. */
    public boolean m_7327_(Entity target) { // doHurtTarget
        return false;
    }

    /**
     * Moves to the point, dropped down onto the first block below it that blocks motion; stays put and answers false when
     * there is none above the bottom of the world.
     */
    public boolean m_20984_(double x, double y, double z, boolean broadcast) { // randomTeleport
        BlockPos pos = BlockPos.m_274561_(x, y, z);
        Level level = m_9236_();
        while (pos.m_123342_() > level.m_141937_()) {
            BlockPos below = pos.m_7495_();
            if (level.m_8055_(below).m_280555_()) {
                // Moves without checking the arrival spot for collisions or liquid, unlike
                // Minecraft, which moves back and answers false then.
                m_6021_(x, pos.m_123342_(), z);
                return true;
            }
            pos = below;
        }
        return false;
    }

    // ---- effects

    public boolean m_7292_(MobEffectInstance effect) { // addEffect
        if (!m_7301_(effect)) {
            return false;
        }
        MobEffectInstance current = activeEffects.get(effect.m_19544_());
        if (current == null) {
            activeEffects.put(effect.m_19544_(), effect);
            return true;
        }
        return current.update(effect);
    }

    /** Forge's MobEffectEvent.Applicable decides when a handler set its result; otherwise every effect applies. */
    public boolean m_7301_(MobEffectInstance effect) { // canBeAffected
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() != Event.Result.DENY;
    }

    public boolean m_21023_(MobEffect effect) { // hasEffect
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) { // removeEffect
        return activeEffects.remove(effect) != null;
    }

    protected void tickEffects() {
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            MobEffectInstance instance = activeEffects.get(effect);
            if (instance != null && !instance.tick(this)) {
                activeEffects.remove(effect);
            }
        }
    }

    // ---- equipment

    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() { // getMainHandItem
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() { // getOffhandItem
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    @Override
    public Iterable<ItemStack> m_6167_() { // getHandSlots
        return List.of(m_21205_(), m_21206_());
    }

    /** The client shows the breaking item's particles; nothing to do here. */
    public void m_21166_(EquipmentSlot slot) { // broadcastBreakEvent
    }

    public void m_6672_(InteractionHand hand) { // startUsingItem
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !isUsingItem()) {
            useItem = stack;
        }
    }

    public boolean isUsingItem() {
        return !useItem.m_41619_();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public void stopUsingItem() {
        useItem = ItemStack.f_41583_;
    }

    // ---- ticking and saving

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (!m_9236_().m_5776_()) {
            tickEffects();
        }
        if (invulnerableTime > 0) {
            invulnerableTime--;
            if (invulnerableTime == 0) {
                lastHurt = 0;
            }
        }
        if (!isDeadOrDying()) {
            aiStep();
        }
    }

    /** The living part of a tick; mobs think here. */
    protected void aiStep() {
    }

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        // Only health is saved, unlike Minecraft, which also writes effects, attributes and
        // absorption.
        tag.m_128350_("Health", health);
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        if (tag.m_128441_("Health")) {
            m_21153_(tag.m_128457_("Health"));
        }
    }
}
