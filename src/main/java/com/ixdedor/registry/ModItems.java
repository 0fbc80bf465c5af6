/*
 * Registers one ball item per dye colour in a static block and keeps them in an EnumMap keyed by
 * colour. The creative tab, the entity's default item and the startup log count all read this map.
 */
package com.ixdedor.registry;

import com.ixdedor.IxdeDor;
import com.ixdedor.item.BouncyBallItem;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.DyeColor;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(IxdeDor.MOD_ID);

    /**
     * One registered bouncy-ball item per dye colour, keyed by that colour.
     */
    public static final Map<DyeColor, DeferredItem<BouncyBallItem>> BALLS = new EnumMap<>(DyeColor.class);

    static {
        for (DyeColor color : DyeColor.values()) {
            // Each colour yields a name such as "red_bouncy_ball", and every ball stacks to at
            // most 16.
            BALLS.put(color, ITEMS.registerItem(
                    color.getName() + "_bouncy_ball",
                    properties -> new BouncyBallItem(properties, color),
                    properties -> properties.stacksTo(16)));
        }
    }

    private ModItems() {}
}
