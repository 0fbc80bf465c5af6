// Minecraft stand-in: looks at entities only.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
    /**
     * Unlike Minecraft, this picks the entity whose position is nearest, not the first one the
     * path hits.
     */
    public static HitResult getHitResultOnMoveVector(Entity entity, Predicate<Entity> filter) {
        AABB swept = entity.getBoundingBox().expandTowards(entity.getDeltaMovement());
        return entity.level().getEntitiesOfClass(Entity.class, swept, e -> e != entity && filter.test(e)).stream()
                .min(Comparator.comparingDouble(e -> e.position().subtract(entity.position()).lengthSqr()))
                .<HitResult>map(EntityHitResult::new).orElse(new HitResult());
    }
}
