// Minecraft stand-in.
package net.minecraft.sounds;

public final class SoundEvents {
    /**
     * Sounds are bare id strings here, not Minecraft's sound event objects.
     */
    public static final String SNOWBALL_THROW = "entity.snowball.throw";
    public static final String SLIME_SQUISH = "entity.slime.squish";
    public static final String ITEM_PICKUP = "entity.item.pickup";
    public static final String STONE_HIT = "block.stone.hit";
}
