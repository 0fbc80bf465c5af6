// NeoForge stand-in.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

public final class EventHooks {
    public static boolean onProjectileImpact(Projectile projectile, HitResult ray) {
        // The hit result is not passed into the event here.
        return NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(projectile)).isCanceled();
    }
}
