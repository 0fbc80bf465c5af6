// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(ResourceKey<EntityType<?>> key, float width, float height) {
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>(null, 0.6f, 1.95f);

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public record Builder<T extends Entity>(float width, float height) {
        /**
         * Ignores the factory and category, so types built here cannot create entities.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(0.6f, 1.8f); }
        public Builder<T> sized(float width, float height) { return new Builder<>(width, height); }
        public Builder<T> clientTrackingRange(int chunks) { return this; }
        public Builder<T> updateInterval(int ticks) { return this; }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(key, width, height); }
    }
}
