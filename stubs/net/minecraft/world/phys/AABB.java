// Minecraft stand-in.
package net.minecraft.world.phys;

/**
 * Unlike Minecraft, the corners are kept as given rather than sorted so that each min is below its
 * max.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    public AABB expandTowards(Vec3 v) {
        return new AABB(minX + Math.min(v.x, 0), minY + Math.min(v.y, 0), minZ + Math.min(v.z, 0),
                maxX + Math.max(v.x, 0), maxY + Math.max(v.y, 0), maxZ + Math.max(v.z, 0));
    }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    public double min(int axis) { return axis == 0 ? minX : axis == 1 ? minY : minZ; }
    public double max(int axis) { return axis == 0 ? maxX : axis == 1 ? maxY : maxZ; }
}
