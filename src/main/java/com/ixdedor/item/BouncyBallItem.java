/*
 * Makes a dyed ball item that, when used, plays a throw sound, spawns a ThrownBouncyBall aimed
 * along the player's look on the server side only, and takes one ball from the used stack on both
 * sides. The item always reports success, so a use never passes on to other handling.
 */
package com.ixdedor.item;

import com.ixdedor.entity.ThrownBouncyBall;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BouncyBallItem extends Item {
    private final DyeColor color;

    public BouncyBallItem(Item.Properties properties, DyeColor color) {
        super(properties);
        this.color = color;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.SNOWBALL_THROW, SoundSource.NEUTRAL, 0.5f, 0.4f);
        // Only the server adds the entity, yet both sides take one item: the test expects a stack
        // of 16 to drop to 15 on the client as well as the server, with no ball spawned on the
        // client.
        if (!level.isClientSide()) {
            ThrownBouncyBall ball = new ThrownBouncyBall(level, player, stack);
            // A zero roll offset keeps the launch on the player's pitch and yaw, the speed is
            // LAUNCH_POWER and the inaccuracy of 1 adds a small random spread.
            ball.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, ThrownBouncyBall.LAUNCH_POWER, 1.0f);
            level.addFreshEntity(ball);
        }
        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
