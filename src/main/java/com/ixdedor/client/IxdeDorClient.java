package com.ixdedor.client;

import com.ixdedor.registry.ModEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-only registration. Kept in its own class so that merely
 * constructing {@link com.ixdedor.IxdeDor} on the dedicated server
 * never loads client render classes.
 */
public final class IxdeDorClient {
    private IxdeDorClient() {}

    public static void init(IEventBus modBus) {
        // Renderer registration is a mod-bus event, so this listener must be added during mod
        // construction, before that event fires.
        modBus.addListener(IxdeDorClient::onRegisterRenderers);
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Draws the ball as its item stack, so each colour shows its own item sprite.
        event.registerEntityRenderer(ModEntities.THROWN_BOUNCY_BALL.get(), ThrownItemRenderer::new);
    }
}
