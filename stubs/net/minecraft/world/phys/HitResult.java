// Minecraft stand-in.
package net.minecraft.world.phys;

/**
 * Unlike Minecraft, there is no BLOCK type, and a plain instance stands for a miss.
 */
public class HitResult {
    public enum Type { MISS, ENTITY }

    public Type getType() { return Type.MISS; }
}
