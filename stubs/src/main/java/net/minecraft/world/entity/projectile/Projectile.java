// Stand-in for Minecraft's Projectile: an entity shot by an owner; each tick it flies by its motion and hits the first living entity or block in its way.
package net.minecraft.world.entity.projectile;

import java.util.ArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    /** How far apart the points are where a flight is checked for hits. */
    private static final double STEP = 0.25;
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public Entity m_19749_() { // getOwner
        return owner;
    }

    /** Sends the projectile along the direction at the speed, spread a little by the inaccuracy; it faces where it flies. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 direction = new Vec3(x, y, z).normalize().add(spread(inaccuracy), spread(inaccuracy), spread(inaccuracy)).scale(velocity);
        setDeltaMovement(direction);
        double horizontal = Math.sqrt(direction.x * direction.x + direction.z * direction.z);
        setYRot((float) Math.toDegrees(Math.atan2(direction.x, direction.z)));
        setXRot((float) Math.toDegrees(Math.atan2(direction.y, horizontal)));
    }

    private double spread(float inaccuracy) {
        return 0.0172275 * inaccuracy * (f_19796_.m_188500_() - f_19796_.m_188500_());
    }

    /** Shoots the way the rotation looks, adding the shooter's own motion. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) { // shootFromRotation
        double toRad = Math.PI / 180.0;
        double x = -Math.sin(yRot * toRad) * Math.cos(xRot * toRad);
        double y = -Math.sin((xRot + roll) * toRad);
        double z = Math.cos(yRot * toRad) * Math.cos(xRot * toRad);
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
    }

    /** What the projectile hit: hands an entity hit to onHitEntity and a block hit to onHitBlock. */
    protected void m_6532_(HitResult result) { // onHit
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
        } else if (result.m_6662_() == HitResult.Type.BLOCK) {
            m_8060_((BlockHitResult) result);
        }
    }

    protected void m_5790_(EntityHitResult result) { // onHitEntity
    }

    protected void m_8060_(BlockHitResult result) { // onHitBlock
    }

    /** Living entities other than the owner can be hit. */
    protected boolean canHitEntity(Entity entity) {
        // Only living entities, never the owner; the game hits whatever can be hit by projectiles,
        // the owner once left behind.
        return entity instanceof LivingEntity && entity != this && entity != owner && entity.m_6084_();
    }

    /** How much the projectile falls each tick. */
    protected float getGravity() {
        return 0.03F;
    }

    /** The first living entity the box touches or block the projectile enters on its way along the motion, or null. */
    protected HitResult findHit(Vec3 start, Vec3 motion) {
        int steps = Math.max(1, (int) Math.ceil(motion.length() / STEP));
        BlockPos startBlock = BlockPos.m_274561_(start.x, start.y, start.z);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = start.add(motion.scale((double) i / steps));
            AABB box = m_6095_().getDimensions().makeBoundingBox(point.x, point.y, point.z);
            for (Entity entity : new ArrayList<>(m_9236_().getEntities())) {
                if (canHitEntity(entity) && entity.m_20191_().intersects(box)) {
                    return new EntityHitResult(entity, point);
                }
            }
            BlockPos pos = BlockPos.m_274561_(point.x, point.y, point.z);
            // Any non-air block stops the flight, even grass; the game clips against collision
            // shapes.
            if (i > 0 && !m_9236_().m_8055_(pos).isAir()) {
                return new BlockHitResult(point, faceHit(motion), pos, pos.equals(startBlock));
            }
        }
        return null;
    }

    /** The face of a block that a flight along the motion enters through. */
    private static Direction faceHit(Vec3 motion) {
        double ax = Math.abs(motion.x);
        double ay = Math.abs(motion.y);
        double az = Math.abs(motion.z);
        if (ay >= ax && ay >= az) {
            return motion.y > 0 ? Direction.DOWN : Direction.UP;
        }
        if (ax >= az) {
            return motion.x > 0 ? Direction.WEST : Direction.EAST;
        }
        return motion.z > 0 ? Direction.NORTH : Direction.SOUTH;
    }

    /** Flies: hits what is in the way, moves, slows by air drag and falls unless it has no gravity; leaves below the world. */
    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (!isFlying()) {
            return;
        }
        HitResult hit = findHit(m_20182_(), getDeltaMovement());
        if (hit != null) {
            m_6532_(hit);
            if (m_213877_() || !isFlying()) {
                return;
            }
        }
        move(getDeltaMovement());
        // The same drag even in water, where the game slows projectiles much more.
        Vec3 slowed = getDeltaMovement().scale(0.99);
        setDeltaMovement(isNoGravity() ? slowed : slowed.add(0, -getGravity(), 0));
        if (m_20186_() < m_9236_().m_141937_() - 64) {
            m_146870_();
        }
    }

    /** Whether the projectile is still in the air (an arrow stuck in a block is not). */
    protected boolean isFlying() {
        return true;
    }
}
