/*
 * Registers one creative tab that lists a bouncy ball of every dye colour, using a deferred
 * register that the mod's main constructor attaches to the mod bus. The tab's icon is a vanilla
 * snowball, and its title comes from a translation key.
 */
package com.ixdedor.registry;

import com.ixdedor.IxdeDor;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, IxdeDor.MOD_ID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BOUNCY_BALL_TAB =
            CREATIVE_MODE_TABS.register("bouncy_ball_mod", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.ixdedor.bouncy_ball_mod"))
                    .icon(() -> new ItemStack(Items.SNOWBALL))
                    .displayItems((parameters, output) -> {
                        // Walking DyeColor.values() puts the balls in the tab in enum order, and
                        // it covers each colour that ModItems registered.
                        for (DyeColor color : DyeColor.values()) {
                            // The display lambda runs when the tab contents are built, after
                            // registration, so resolving each deferred item here is valid.
                            output.accept(ModItems.BALLS.get(color).get());
                        }
                    })
                    .build());

    private ModCreativeTabs() {}
}
