// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    /**
     * Both entities are ignored; Minecraft's source records the projectile and owner.
     */
    public DamageSource thrown(Entity projectile, Entity owner) { return new DamageSource("thrown"); }
}
