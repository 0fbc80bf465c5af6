// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;

public final class Registries {
    public static final ResourceKey<Item> ITEM = key("item");
    public static final ResourceKey<EntityType<?>> ENTITY_TYPE = key("entity_type");
    public static final ResourceKey<CreativeModeTab> CREATIVE_MODE_TAB = key("creative_mode_tab");

    /**
     * Keeps only the location, without the parent registry that Minecraft's keys record.
     */
    private static <T> ResourceKey<T> key(String path) { return new ResourceKey<>(new Identifier("minecraft", path)); }
}
