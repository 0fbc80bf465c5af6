// Minecraft stand-in: blocks are unit cubes.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<List<Integer>, Boolean> blocks = new HashMap<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }
    /**
     * Always adds the entity and returns true, with no duplicate check as in Minecraft.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> type.isInstance(e) && e.isAlive() && e.getBoundingBox().intersects(box))
                .map(type::cast).filter(filter).toList();
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) if (entity.isAlive()) entity.tick();
        entities.removeIf(e -> !e.isAlive());
    }

    public void fill(int x0, int y0, int z0, int x1, int y1, int z1, Boolean block) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) blocks.put(List.of(x, y, z), block);
    }

    public List<List<Integer>> blocks(AABB box, boolean solid) {
        AABB inner = box.inflate(-1.0E-7);
        return blocks.keySet().stream().filter(p -> Boolean.valueOf(solid).equals(blocks.get(p))
                && inner.intersects(new AABB(p.get(0), p.get(1), p.get(2), p.get(0) + 1, p.get(1) + 1, p.get(2) + 1))).toList();
    }

    /**
     * Prints instead of playing, and ignores the player and pitch; Minecraft leaves out the given
     * player.
     */
    public void playSound(Player player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        System.out.printf(Locale.ROOT, "sound %s at (%.2f, %.2f, %.2f) volume %.3f%n", sound, x, y, z, volume);
    }
}
