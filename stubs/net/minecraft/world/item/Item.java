// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    final Properties properties;

    /**
     * Unlike Minecraft, whose constructor throws when the properties lack an id, this accepts a
     * null id.
     */
    public Item(Properties properties) { this.properties = properties; }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public String toString() { return properties.id().location().toString(); }

    public record Properties(int maxStackSize, ResourceKey<Item> id) {
        public Properties() { this(64, null); }
        public Properties stacksTo(int maxStackSize) { return new Properties(maxStackSize, id); }
        public Properties setId(ResourceKey<Item> id) { return new Properties(maxStackSize, id); }
    }
}
