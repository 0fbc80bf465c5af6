// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class ThrownItemRenderer<T extends Entity> extends EntityRenderer<T> {
    /**
     * Only calls super; Minecraft's renderer also sets up its item rendering and scale from the
     * context.
     */
    public ThrownItemRenderer(EntityRendererProvider.Context context) { super(context); }
}
