// Stand-in for Minecraft's DamageSources: makes the damage sources of each kind; the kinds without an entity are shared objects.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * A single instance serves the whole run, whereas the game builds one DamageSources per level
     * from that level's registries. As a result, the kinds without an entity here are the very
     * same objects in every level.
     */
    private static final DamageSources SHARED = new DamageSources();

    /**
     * Each source here carries only a message id string, whereas the game's sources hold a
     * damage-type registry entry.
     */
    private final DamageSource generic = new DamageSource("generic");
    private final DamageSource magic = new DamageSource("magic");
    // Environmental kinds the mod names only by their obfuscated method (MeleeSkillsEventHandler compares against them).
    private final DamageSource m269233 = new DamageSource("m_269233_");
    private final DamageSource m269571 = new DamageSource("m_269571_");
    private final DamageSource m269555 = new DamageSource("m_269555_");
    private final DamageSource m269047 = new DamageSource("m_269047_");
    private final DamageSource m268989 = new DamageSource("m_268989_");
    private final DamageSource m269325 = new DamageSource("m_269325_");
    private final DamageSource m269387 = new DamageSource("m_269387_");
    private final DamageSource m269354 = new DamageSource("m_269354_");
    private final DamageSource m269063 = new DamageSource("m_269063_");
    private final DamageSource m269064 = new DamageSource("m_269064_");
    private final DamageSource m269341 = new DamageSource("m_269341_");
    private final DamageSource m287287 = new DamageSource("m_287287_");
    private final DamageSource m269483 = new DamageSource("m_269483_");
    private final DamageSource m269515 = new DamageSource("m_269515_");
    private final DamageSource m269109 = new DamageSource("m_269109_");
    private final DamageSource m269318 = new DamageSource("m_269318_");

    /** The one set every level shares, so that the kinds without an entity compare by identity. */
    public static DamageSources shared() {
        return SHARED;
    }

    public DamageSource m_269264_() { // generic
        return generic;
    }

    public DamageSource magic() {
        return magic;
    }

    public DamageSource m_269333_(LivingEntity attacker) { // mobAttack
        return new DamageSource("mob", attacker);
    }

    public DamageSource playerAttack(Player attacker) {
        return new DamageSource("player", attacker);
    }

    public DamageSource m_269390_(Entity projectile, Entity thrower) { // thrown
        return new DamageSource("thrown", projectile, thrower);
    }

    public DamageSource arrow(Entity arrow, Entity shooter) {
        return new DamageSource("arrow", arrow, shooter);
    }

    public DamageSource m_269233_() {
        return m269233;
    }

    public DamageSource m_269571_() {
        return m269571;
    }

    public DamageSource m_269555_() {
        return m269555;
    }

    public DamageSource m_269047_() {
        return m269047;
    }

    public DamageSource m_269103_(Entity entity) {
        return new DamageSource("m_269103_", entity);
    }

    public DamageSource m_268989_() {
        return m268989;
    }

    public DamageSource m_269325_() {
        return m269325;
    }

    public DamageSource m_269230_(Entity entity) {
        return new DamageSource("m_269230_", entity);
    }

    public DamageSource m_269387_() {
        return m269387;
    }

    public DamageSource m_269354_() {
        return m269354;
    }

    public DamageSource m_269063_() {
        return m269063;
    }

    public DamageSource m_269064_() {
        return m269064;
    }

    public DamageSource m_269341_() {
        return m269341;
    }

    public DamageSource m_287287_() {
        return m287287;
    }

    public DamageSource m_269483_() {
        return m269483;
    }

    public DamageSource m_269564_(Entity entity) {
        return new DamageSource("m_269564_", entity);
    }

    public DamageSource m_269515_() {
        return m269515;
    }

    public DamageSource m_269109_() {
        return m269109;
    }

    public DamageSource m_269318_() {
        return m269318;
    }
}
