/*
 * Declares the entity type for the thrown bouncy ball through a deferred register that the main
 * constructor hooks to the mod bus. The ball's constructors and the client renderer registration
 * both read the THROWN_BOUNCY_BALL holder.
 */
package com.ixdedor.registry;

import com.ixdedor.IxdeDor;
import com.ixdedor.entity.ThrownBouncyBall;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, IxdeDor.MOD_ID);

    public static final DeferredHolder<EntityType<?>, EntityType<ThrownBouncyBall>> THROWN_BOUNCY_BALL =
            ENTITY_TYPES.register("thrown_bouncy_ball", id -> EntityType.Builder
                    .<ThrownBouncyBall>of(ThrownBouncyBall::new, MobCategory.MISC)
                    .sized(0.25f, 0.25f)
                    .clientTrackingRange(6)
                    .updateInterval(2)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, id)));

    private ModEntities() {}
}
