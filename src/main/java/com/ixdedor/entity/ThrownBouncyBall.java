package com.ixdedor.entity;

import com.ixdedor.registry.ModEntities;
import com.ixdedor.registry.ModItems;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;

/**
 * The ball itself while it is flying (and possibly rolling / sliding along
 * the ground). It follows proper rigid-body-ish physics rather than a
 * bounce-only physics engine:
 *
 * <ul>
 *   <li>gravity, plus a little air/water drag,</li>
 *   <li>swept collision checks along the move vector (via
 *       {@link ProjectileUtil#getHitResultOnMoveVector}),</li>
 *   <li>on a wall / ceiling hit: the velocity component along the
 *       collision normal is reflected and damped, while the tangential
 *       component is decayed - so a ball thrown tangentially along a wall
 *       skims along it,</li>
 *   <li>on a ground hit: bounces with restitution while the normal speed
 *       is high, and once it drops below a threshold the ball settles and
 *       <em>rolls</em> - it keeps drifting sideways with rolling friction
 *       until it stops,</li>
 *   <li>on a mob hit: the ball bonks them like a slightly bouncy snowball
 *       and flies off away from them.</li>
 * </ul>
 *
 * Catching works on speed: the slower the ball is moving, the better the
 * chance for the player who collides with its bounding box to pick it up.
 * A ball at or below 10% of its launch speed is caught guaranteed; a catch
 * gives back a single ball.
 */
public class ThrownBouncyBall extends ThrowableItemProjectile {
    /** Launch power for a thrown ball. */
    public static final float LAUNCH_POWER = 1.35f;

    /**
     * tick() does its own integration and never calls super.tick(), so tick applies this itself;
     * getDefaultGravity only reports it.
     */
    private static final double GRAVITY = 0.05;
    private static final double AIR_DRAG = 0.995;
    private static final double WATER_DRAG = 0.80;
    /** A wall hit keeps this share of the normal velocity (rubbery bounce). */
    private static final double WALL_RESTITUTION = 0.82;
    /** Share of tangential velocity kept past a wall hit (stickiness). */
    private static final double TANGENTIAL_FRICTION = 0.92;
    /** A landing slower than this settles instead of bouncing. */
    private static final double REST_VY_THRESHOLD = 0.14;
    /** Share of horizontal velocity kept when a landing settles. */
    private static final double GROUND_FRICTION = 0.60;
    /**
     * Applied every tick the ball is on the ground, on top of drag; ignoring drag, 0.3 decays to
     * about 0.066 after 10 ticks.
     */
    private static final double ROLL_FRICTION = 0.86;
    /**
     * The ball is zeroed only when all three velocity components fall below this.
     */
    private static final double STOP_THRESHOLD = 0.02;

    private static final float MELEE_DAMAGE = 2.0f;
    private static final double MOB_RESTITUTION = 0.35;
    /**
     * Ticks between damaging hits, so a ball stuck against a mob hurts it at most once per 8
     * ticks.
     */
    private static final int MOB_HIT_COOLDOWN = 8;

    /** At or below this speed fraction a catch is guaranteed. */
    private static final double GUARANTEED_CATCH_FRACTION = 0.10;
    /** Ticks before the ball can be caught again after a failed attempt. */
    private static final int CATCH_MISS_COOLDOWN = 12;

    /**
     * 0 means the launch speed is not known yet; tryCatch then treats the ball as stationary, so
     * any touch catches it.
     */
    private double maxSpeed = 0.0;
    private boolean capturedMaxSpeed = false;
    private int mobHitCooldown = 0;
    private int catchCooldown = 0;

    public ThrownBouncyBall(EntityType<? extends ThrownBouncyBall> type, Level level) {
        super(type, level);
    }

    public ThrownBouncyBall(Level level, LivingEntity owner, ItemStack stack) {
        super(ModEntities.THROWN_BOUNCY_BALL.get(), owner, level, stack);
    }

    public ThrownBouncyBall(Level level, double x, double y, double z, ItemStack stack) {
        super(ModEntities.THROWN_BOUNCY_BALL.get(), x, y, z, level, stack);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.BALLS.get(DyeColor.WHITE).get();
    }

    @Override
    public void tick() {
        // Read before gravity and drag, so the first non-negligible velocity counts as the launch
        // speed. It is captured once and saved with the entity.
        if (!capturedMaxSpeed) {
            double s = getDeltaMovement().length();
            if (s > 1.0E-4) {
                maxSpeed = s;
                capturedMaxSpeed = true;
            }
        }
        if (mobHitCooldown > 0) mobHitCooldown--;
        if (catchCooldown > 0) catchCooldown--;

        // Integrate gravity and drag into the velocity.
        Vec3 v = getDeltaMovement();
        if (!isNoGravity()) {
            v = v.add(0.0, -GRAVITY, 0.0);
        }
        // Drag scales the velocity after gravity is added; in water 20% is lost per tick.
        v = v.scale(isInWater() ? WATER_DRAG : AIR_DRAG);
        setDeltaMovement(v);

        // Swept collision along the move vector (blocks + entities).
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        // A cancelled impact event falls back to ordinary movement. On an entity hit the ball does
        // not move() this tick and is nudged in bounceOffEntity instead.
        if (hit.getType() == HitResult.Type.ENTITY && !EventHooks.onProjectileImpact(this, hit)) {
            bounceOffEntity((EntityHitResult) hit);
        } else {
            moveAndBounce();
        }

        updateRotation();
        applyEffectsFromBlocks();
        baseTick();

        // Catching changes inventories and discards the entity, so it runs only on the server.
        if (!level().isClientSide()) {
            tryCatch();
        }
    }

    /**
     * Integrates one tick of motion, detecting collisions by comparing the
     * attempted move with what the movement system actually allowed (block
     * collision stops movement before the hitbox overlaps any block, so
     * there is never an in-block position to resolve).
     */
    private void moveAndBounce() {
        Vec3 desired = getDeltaMovement();
        Vec3 before = position();
        boolean wasOnGround = onGround();
        // move() stops at block collisions, so an axis whose actual travel differs from the
        // desired travel has collided.
        move(MoverType.SELF, desired);
        Vec3 delta = position().subtract(before);

        double vx = desired.x;
        double vy = desired.y;
        double vz = desired.z;
        // Taken before any reflection, so the bounce sound reflects the full arrival speed.
        double impactSpeed = desired.length();
        boolean bounced = false;

        // A corner hit can flip both x and z. Each wall hit also applies tangential friction to
        // the other horizontal axis.
        if (Math.abs(delta.x - desired.x) > 1.0E-4) {
            vx = -vx * WALL_RESTITUTION;
            vz *= TANGENTIAL_FRICTION;
            bounced = true;
        }
        if (Math.abs(delta.z - desired.z) > 1.0E-4) {
            vz = -vz * WALL_RESTITUTION;
            vx *= TANGENTIAL_FRICTION;
            bounced = true;
        }
        if (Math.abs(delta.y - desired.y) > 1.0E-4) {
            // Only a slow downward hit settles. A ceiling hit (vy > 0) always reflects, and a
            // landing at vy = -0.3 bounces back up at 0.246.
            if (vy < 0 && Math.abs(vy) < REST_VY_THRESHOLD) {
                // A slow landing settles instead of micro-bouncing: the ball
                // stops bouncing and rolls on with ground friction.
                vy = 0.0;
                if (!wasOnGround) {
                    vx *= GROUND_FRICTION;
                    vz *= GROUND_FRICTION;
                }
            } else {
                vy = -vy * WALL_RESTITUTION;
            }
            bounced = true;
        }

        setDeltaMovement(vx, vy, vz);

        // onGround() reflects the move() just made.
        if (onGround()) {
            // Rolling: horizontal momentum keeps decaying until it stops.
            Vec3 rolled = getDeltaMovement();
            double rvx = rolled.x * ROLL_FRICTION;
            double rvz = rolled.z * ROLL_FRICTION;
            // Checking y keeps a ball that has just bounced upward from being frozen.
            if (Math.abs(rvx) < STOP_THRESHOLD && Math.abs(rvz) < STOP_THRESHOLD && Math.abs(rolled.y) < STOP_THRESHOLD) {
                setDeltaMovement(Vec3.ZERO);
            } else {
                setDeltaMovement(rvx, rolled.y, rvz);
            }
        }

        if (bounced) {
            playBounceSound(impactSpeed);
        }
    }

    /** Bonks a mob and flies off away from it. */
    private void bounceOffEntity(EntityHitResult hit) {
        Entity target = hit.getEntity();

        // Damage and sound happen only on the server, while the deflection below runs on both
        // sides.
        if (!level().isClientSide() && mobHitCooldown <= 0) {
            target.hurtOrSimulate(damageSources().thrown(this, getOwner()), MELEE_DAMAGE);
            mobHitCooldown = MOB_HIT_COOLDOWN;
            level().playSound(null, getX(), getY(), getZ(),
                    SoundEvents.SLIME_SQUISH, SoundSource.NEUTRAL, 0.5f, 1.4f);
        }

        Vec3 v = getDeltaMovement();
        // Fly off away from the mob, sideways and slightly up, with some of
        // the ball's arrival speed.
        Vec3 away = position().subtract(target.position());
        away = new Vec3(away.x, 0.0, away.z);
        // Fallback for a ball directly above or below the mob's centre; it returns along its own
        // horizontal path.
        if (away.lengthSqr() < 1.0E-4) {
            away = new Vec3(-v.x, 0.0, -v.z);
        }
        // If the horizontal velocity is also zero, +z is used so normalize() never gets a zero
        // vector.
        away = away.horizontalDistanceSqr() < 1.0E-6 ? new Vec3(0.0, 0.0, 1.0) : away.normalize();
        // A ball arriving at 1.0 leaves at 0.35. The 0.15 floor still carries a slow ball clear of
        // the mob.
        double speed = Math.max(0.15, v.length() * MOB_RESTITUTION);
        // The upward speed is a fixed 0.2, whatever the arrival speed.
        setDeltaMovement(away.x * speed, 0.2, away.z * speed);

        // Nudge out of the mob so the next tick does not re-trigger.
        setPos(position().add(away.scale(0.2)));
    }

    /**
     * Lets a nearby player catch the ball. The slower it's moving, the
     * better the chance - at or below 10% of its launch speed it's guaranteed.
     */
    private void tryCatch() {
        if (catchCooldown > 0) return;

        double speed = getDeltaMovement().length();
        // With a launch speed of 1.2 and a current speed of 0.6, frac is 0.5, which gives a 50%
        // catch chance.
        double frac = maxSpeed <= 1.0E-4 ? 0.0 : speed / maxSpeed;

        AABB pickupBox = getBoundingBox().inflate(0.25);
        List<Player> players = level().getEntitiesOfClass(Player.class, pickupBox,
                p -> !p.isSpectator());
        // Only the first player found gets an attempt; the loop always returns after one.
        for (Player player : players) {
            boolean caught;
            if (frac <= GUARANTEED_CATCH_FRACTION) {
                caught = true;
            } else {
                double chance = Mth.clamp(1.0 - frac, 0.0, 1.0);
                caught = random.nextDouble() < chance;
            }
            if (caught) {
                retrieveInto(player);
            } else {
                // A miss blocks every catch for 12 ticks. Without it, the chance would be
                // re-rolled on each tick of contact.
                catchCooldown = CATCH_MISS_COOLDOWN;
                level().playSound(null, getX(), getY(), getZ(),
                        SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.2f, 0.6f);
            }
            return;
        }
    }

    private void retrieveInto(Player player) {
        // A catch always returns exactly one ball. An empty stack falls back to the default white
        // ball.
        ItemStack pickedUp = getItem().copyWithCount(1);
        if (pickedUp.isEmpty()) {
            pickedUp = new ItemStack(getDefaultItem());
        }
        // When the inventory is full, the ball is dropped at the player instead.
        if (!player.addItem(pickedUp)) {
            player.drop(pickedUp, false);
        }
        level().playSound(null, getX(), getY(), getZ(),
                SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.6f, 1.6f);
        discard();
    }

    private void playBounceSound(double impactSpeed) {
        // Impacts below 0.1 are silent. Volume is 0.15 + 0.3 × speed, so 0.5 gives 0.3, capped at
        // 0.6 from speed 1.5 up.
        if (level().isClientSide() || impactSpeed < 0.1) return;
        float volume = (float) Math.min(0.6, 0.15 + impactSpeed * 0.3);
        float pitch = 1.3f + random.nextFloat() * 0.3f;
        level().playSound(null, getX(), getY(), getZ(),
                SoundEvents.STONE_HIT, SoundSource.NEUTRAL, volume, pitch);
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Players are handled by picking-up, never by bouncing off.
        if (!super.canHitEntity(entity)) return false;
        // Only non-player living entities are bounced off; all other entities are passed through.
        return !(entity instanceof Player) && entity instanceof LivingEntity;
    }

    @Override
    protected double getDefaultGravity() {
        return GRAVITY;
    }

    @Override
    protected Entity.MovementEmission getMovementEmission() {
        return Entity.MovementEmission.NONE;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // The cooldowns are not saved and restart at 0 after a reload.
        output.putDouble("MaxSpeed", maxSpeed);
        output.putBoolean("CapturedMax", capturedMaxSpeed);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Missing keys read as 0 and false, so the launch speed is recaptured from the velocity at
        // the first tick after loading.
        maxSpeed = input.getDoubleOr("MaxSpeed", 0.0);
        capturedMaxSpeed = input.getBooleanOr("CapturedMax", false);
    }
}
