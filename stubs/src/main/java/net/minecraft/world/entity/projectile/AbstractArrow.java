// Stand-in for Minecraft's AbstractArrow: an arrow that hurts what it hits by its speed and base damage, sticks in blocks and can be picked up.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private boolean inGround;
    private int inGroundTime;
    public Pickup pickup = Pickup.DISALLOWED;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    /** Shot by the shooter: starts just below its eyes; a player's arrow can be picked up again. */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.getEyeY() - 0.1, shooter.m_20189_(), level);
        setOwner(shooter);
        if (shooter instanceof Player) {
            pickup = Pickup.ALLOWED;
        }
    }

    public void m_36781_(double baseDamage) { // setBaseDamage
        this.baseDamage = baseDamage;
    }

    /** The stack a player gets back when picking the arrow up. */
    protected abstract ItemStack m_7941_(); // getPickupItem

    @Override
    protected float getGravity() {
        return 0.05F;
    }

    @Override
    protected boolean isFlying() {
        return !inGround;
    }

    /** Hurts the entity by speed times base damage (rounded up); the arrow is spent, or bounces off when the hit did nothing. */
    @Override
    protected void m_5790_(EntityHitResult result) { // onHitEntity
        Entity target = result.m_82443_();
        // No critical bonus, fire or knockback here, unlike the game.
        int damage = (int) Math.ceil(Math.max(0.0, getDeltaMovement().length() * baseDamage));
        Entity owner = m_19749_();
        if (target.m_6469_(m_269291_().arrow(this, owner != null ? owner : this), damage)) {
            m_146870_();
        } else {
            setDeltaMovement(getDeltaMovement().scale(-0.1));
        }
    }

    /** Sticks where it hit. */
    @Override
    protected void m_8060_(BlockHitResult result) { // onHitBlock
        Vec3 at = result.getLocation();
        m_6034_(at.x, at.y, at.z);
        setDeltaMovement(Vec3.ZERO);
        inGround = true;
    }

    @Override
    public void m_8119_() { // tick
        if (inGround) {
            super.m_8119_();
            if (++inGroundTime >= 1200) {
                m_146870_();
            }
            return;
        }
        super.m_8119_();
    }

    /** A player touching an arrow stuck in the ground takes it back when allowed. */
    @Override
    public void playerTouch(Player player) {
        // CREATIVE_ONLY arrows are never taken here; the game gives them to creative players.
        if (m_9236_().m_5776_() || !inGround || pickup != Pickup.ALLOWED) {
            return;
        }
        if (player.m_150109_().m_36054_(m_7941_())) {
            m_146870_();
        }
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY
    }
}
