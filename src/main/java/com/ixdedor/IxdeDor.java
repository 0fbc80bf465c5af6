package com.ixdedor;

import com.ixdedor.client.IxdeDorClient;
import com.ixdedor.registry.ModCreativeTabs;
import com.ixdedor.registry.ModEntities;
import com.ixdedor.registry.ModItems;
import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * The constructor receives the mod event bus and the physical side as parameters.
 */
@Mod(IxdeDor.MOD_ID)
public class IxdeDor {
    public static final String MOD_ID = "ixdedor";
    public static final Logger LOGGER = LogUtils.getLogger();

    public IxdeDor(IEventBus modBus, Dist dist) {
        // Register all mod content. This registers event listeners on the
        // mod bus which is why the main class takes a mod bus in.
        ModItems.ITEMS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);

        // Renderer hookup runs only on the physical client, so a dedicated server never loads the
        // client class.
        if (dist == Dist.CLIENT) {
            IxdeDorClient.init(modBus);
        }

        // BALLS is filled when ModItems is loaded, so the count here is one per dye colour.
        LOGGER.info("Bouncy Ball Mod loaded ({} colours ready to bounce)", ModItems.BALLS.size());
    }
}
