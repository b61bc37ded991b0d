// Stand-in for Minecraft's Entity: a thing in a level with an id, position, motion, box, synched data and Forge capabilities.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Entity implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final int id = ENTITY_COUNTER.incrementAndGet();
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    public double f_19854_; // xo
    public double f_19855_; // yo
    public double f_19856_; // zo
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private AABB bb;
    private Pose pose = Pose.STANDING;
    public boolean f_19862_; // horizontalCollision
    private boolean onGround;
    private boolean noGravity;
    private boolean silent;
    private int remainingFireTicks;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    public int f_19797_; // tickCount
    private boolean removed;
    protected final RandomSource f_19796_; // random
    protected final SynchedEntityData f_19804_; // entityData
    private Map<ResourceLocation, ICapabilityProvider> capabilities;
    private List<Runnable> capabilityListeners;
    private boolean capabilitiesValid = true;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        // Minecraft gives each entity its own random source; here the entity shares the level's,
        // and gets none without a level.
        this.f_19796_ = level != null ? level.m_213780_() : null;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
        this.eyeHeight = m_6431_(pose, dimensions);
    }

    /** This entity's number in the running game, unique among all entities made so far. */
    public int getId() {
        return id;
    }

    public EntityType<?> m_6095_() { // getType
        return type;
    }

    public Level m_9236_() { // level
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public UUID m_20148_() { // getUUID
        return uuid;
    }

    public void m_20084_(UUID uuid) { // setUUID
        this.uuid = uuid;
    }

    public double m_20280_(Entity other) { // distanceToSqr
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20185_() { // getX
        return x;
    }

    public double m_20186_() { // getY
        return y;
    }

    public double m_20189_() { // getZ
        return z;
    }

    public Vec3 m_20182_() { // position
        return new Vec3(x, y, z);
    }

    public double getEyeY() {
        return y + eyeHeight;
    }

    /** A random x within the entity's width, the width scaled by the factor. */
    public double m_20208_(double scale) { // getRandomX
        return x + dimensions.width * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    public double m_20187_() { // getRandomY
        return y + dimensions.height * f_19796_.m_188500_();
    }

    public double m_20262_(double scale) { // getRandomZ
        return z + dimensions.width * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    public BlockPos m_20183_() { // blockPosition
        return BlockPos.m_274561_(x, y, z);
    }

    public void m_6034_(double x, double y, double z) { // setPos
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = dimensions.makeBoundingBox(x, y, z);
    }

    public void m_6021_(double x, double y, double z) { // teleportTo
        m_7678_(x, y, z, yRot, xRot);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        m_6034_(x, y, z);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float m_146908_() { // getYRot
        return yRot;
    }

    public float m_146909_() { // getXRot
        return xRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    /** Moves by the offset (no collision is simulated). */
    public void move(Vec3 offset) {
        m_6034_(x + offset.x, y + offset.y, z + offset.z);
    }

    public AABB m_20191_() { // getBoundingBox
        return bb;
    }

    public float m_20205_() { // getBbWidth
        return dimensions.width;
    }

    public float m_20206_() { // getBbHeight
        return dimensions.height;
    }

    public EntityDimensions m_6972_(Pose pose) { // getDimensions
        return type.getDimensions();
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) { // getStandingEyeHeight
        return dimensions.height * 0.85F;
    }

    /** Takes the dimensions of the current pose again, keeping the position. */
    public void m_6210_() { // refreshDimensions
        dimensions = m_6972_(pose);
        eyeHeight = m_6431_(pose, dimensions);
        m_6034_(x, y, z);
    }

    public Pose getPose() {
        return pose;
    }

    public void setPose(Pose pose) {
        this.pose = pose;
        m_6210_();
    }

    public boolean onGround() {
        return onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) { // setNoGravity
        this.noGravity = noGravity;
    }

    public boolean m_20067_() { // isSilent
        return silent;
    }

    public SoundSource m_5720_() { // getSoundSource
        return SoundSource.NEUTRAL;
    }

    /** Sounds are not simulated. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
    }

    protected void m_7355_(BlockPos pos, BlockState state) { // playStepSound
    }

    /** The damage sources of this entity's world. */
    public DamageSources m_269291_() { // damageSources
        // Minecraft answers with the entity's own level's set; here every entity gets the one
        // shared set.
        return DamageSources.shared();
    }

    /** A plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        return false;
    }

    /** Enchantments are not simulated. */
    public void m_19970_(LivingEntity attacker, Entity target) { // doEnchantDamageEffects
    }

    public boolean m_6060_() { // isOnFire
        // Minecraft also treats a fire-immune entity as never burning and on clients reads the
        // synced burning flag; this stub only counts the ticks.
        return remainingFireTicks > 0;
    }

    /** The stand-in's level has no light engine: it is always broad daylight. */
    public float m_213856_() { // getLightLevelDependentMagicValue
        return 1.0F;
    }

    /** Movement through blocks is not simulated, so being slowed by one changes nothing. */
    public void m_7601_(BlockState state, Vec3 motionMultiplier) { // makeStuckInBlock
    }

    public Iterable<ItemStack> m_6167_() { // getHandSlots
        return List.of();
    }

    public boolean m_20329_(Entity vehicle) { // startRiding
        // Minecraft also refuses a ride that the vehicle or rider rejects, or one that would make
        // a chain of riders loop back to this entity; this stub checks neither.
        if (vehicle == this || vehicle == this.vehicle) {
            return false;
        }
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public boolean m_20160_() { // isVehicle
        return !passengers.isEmpty();
    }

    public double m_6048_() { // getPassengersRidingOffset
        return dimensions.height * 0.75;
    }

    protected void m_8097_() { // defineSynchedData
    }

    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
    }

    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
    }

    /** What the server would send a client so that it shows this entity. */
    public Packet<ClientGamePacketListener> m_5654_() { // getAddEntityPacket
        return new ClientboundAddEntityPacket(this);
    }

    /** A player touches this entity (the players' tick calls it for what their box touches). */
    public void playerTouch(Player player) {
    }

    public boolean m_6084_() { // isAlive
        return !removed;
    }

    public boolean m_213877_() { // isRemoved
        return removed;
    }

    public void m_146870_() { // discard
        // Forge's removal also invalidates the capabilities; here that happens only through an
        // explicit invalidateCaps call.
        removed = true;
        stopRiding();
        new ArrayList<>(passengers).forEach(Entity::stopRiding);
    }

    /** One game tick; the level calls this for every entity in it. */
    public void tick() {
        m_8119_();
    }

    public void m_8119_() { // tick
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        f_19797_++;
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
        }
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return getClass().getSimpleName() + "['" + key + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }

    /** Forge's gathering: fires AttachCapabilitiesEvent for this entity, once. */
    public void gatherCapabilities() {
        capabilities();
    }

    private Map<ResourceLocation, ICapabilityProvider> capabilities() {
        if (capabilities == null) {
            AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
            capabilities = event.getCapabilities();
            MinecraftForge.EVENT_BUS.post(event);
            capabilityListeners = event.getListeners();
        }
        return capabilities;
    }

    /** What the attached providers answer; nothing while the capabilities are invalid. */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capabilitiesValid) {
            return LazyOptional.empty();
        }
        for (ICapabilityProvider provider : capabilities().values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    /** Forge's invalidation, when the entity is removed: getCapability answers nothing and the attach listeners run. */
    public void invalidateCaps() {
        capabilities();
        capabilitiesValid = false;
        capabilityListeners.forEach(Runnable::run);
    }

    /** getCapability answers again; what a listener invalidated stays so. */
    public void reviveCaps() {
        capabilitiesValid = true;
    }

    /** The ForgeCaps tag the game saves with the entity. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        capabilities().forEach((key, provider) -> {
            if (provider instanceof INBTSerializable serializable) {
                tag.m_128365_(key.toString(), serializable.serializeNBT());
            }
        });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserializeCaps(CompoundTag tag) {
        capabilities().forEach((key, provider) -> {
            if (provider instanceof INBTSerializable serializable && tag.m_128441_(key.toString())) {
                serializable.deserializeNBT(tag.m_128423_(key.toString()));
            }
        });
    }

    public void teleportTo(double x, double y, double z) {
        m_6021_(x, y, z);
    }
}
