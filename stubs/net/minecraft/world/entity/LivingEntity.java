// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public float getHealth() { return health; }

    /**
     * Unlike Minecraft, this always subtracts the full amount and returns true, with no armor or
     * invulnerability checks.
     */
    @Override
    public boolean hurtOrSimulate(DamageSource source, float amount) {
        health -= amount;
        System.out.println("mob hurt by " + source.type() + ": " + amount + ", health " + health);
        return true;
    }
}
