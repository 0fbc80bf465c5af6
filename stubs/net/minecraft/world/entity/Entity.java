// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    public enum MovementEmission { NONE, ALL }

    protected final Random random = new Random();
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float xRot, yRot;
    private boolean onGround, inWater, removed;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public Level level() { return level; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getEyeY() { return position.y + type.height() * 0.85; }
    public void setPos(Vec3 position) { this.position = position; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
    public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
    public boolean onGround() { return onGround; }
    public boolean isInWater() { return inWater; }
    /**
     * Always false here, where Minecraft reads the entity's no-gravity flag.
     */
    public boolean isNoGravity() { return false; }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; }
    public DamageSources damageSources() { return new DamageSources(); }
    public boolean hurtOrSimulate(DamageSource source, float amount) { return false; }
    protected double getDefaultGravity() { return 0; }
    protected MovementEmission getMovementEmission() { return MovementEmission.ALL; }
    protected void applyEffectsFromBlocks() {}
    protected void addAdditionalSaveData(ValueOutput output) {}
    protected void readAdditionalSaveData(ValueInput input) {}
    public void tick() { baseTick(); }
    /**
     * Only refreshes the water flag from non-solid blocks; Minecraft's base tick also handles
     * fire, air, portals and more.
     */
    public void baseTick() { inWater = !level.blocks(getBoundingBox(), false).isEmpty(); }

    public AABB getBoundingBox() {
        double w = type.width() / 2.0;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.height(), getZ() + w);
    }

    /**
     * Clips Y, then X, then Z against solid unit blocks, with no step-up, entity collision or
     * block effects as in Minecraft.
     */
    public void move(MoverType moverType, Vec3 movement) {
        double[] d = {movement.x, movement.y, movement.z};
        for (int a : new int[] {1, 0, 2}) {
            Vec3 axis = new Vec3(a == 0 ? 1 : 0, a == 1 ? 1 : 0, a == 2 ? 1 : 0);
            AABB box = getBoundingBox();
            for (List<Integer> block : level.blocks(box.expandTowards(axis.scale(d[a])), true)) {
                double gap = d[a] > 0 ? block.get(a) - box.max(a) : block.get(a) + 1 - box.min(a);
                if (gap * d[a] > -1.0E-7 && Math.abs(gap) < Math.abs(d[a])) d[a] = gap;
            }
            position = position.add(axis.scale(d[a]));
        }
        onGround = d[1] > movement.y;
    }
}
