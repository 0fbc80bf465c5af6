// Minecraft stand-in.
package net.minecraft.world.level.storage;

import java.util.Map;

public record ValueInput(Map<String, Object> map) {
    /**
     * Unlike Minecraft, a stored value of another type throws here instead of giving the fallback.
     */
    public double getDoubleOr(String key, double fallback) { return (double) map.getOrDefault(key, fallback); }
    public boolean getBooleanOr(String key, boolean fallback) { return (boolean) map.getOrDefault(key, fallback); }
}
