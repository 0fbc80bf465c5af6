/*
 * Runs the mod against the Minecraft and NeoForge classes under stubs and checks what it prints
 * and how its entities move. load() builds the mod once on a client bus and posts registration
 * before any holder is read. JUnit gives each test a fresh server-side level and player. tick()
 * advances that level and returns only that tick's output (sounds, damage, drops) for string
 * checks. The tests cover registration, throwing, wall and ground bounces, mob hits, catching and
 * saved launch data.
 */
package com.ixdedor.entity;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.ixdedor.IxdeDor;
import com.ixdedor.registry.*;

import java.io.*;
import java.util.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.junit.jupiter.api.Test;

class BouncyBallModTest {
    /**
     * System.out is redirected into this buffer for the whole run; tick() resets it so each call
     * sees only its own tick.
     */
    static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();
    static final IEventBus MOD_BUS = BusBuilder.builder().build();
    /**
     * Static fields initialize in source order, so MOD_BUS must stay above this line because
     * load() posts to it.
     */
    static final Item RED = load();
    /**
     * JUnit makes a new instance per test method, so every test starts with an empty server-side
     * level.
     */
    final Level level = new Level(false);
    final Player player = new Player(level);

    static Item load() {
        System.setOut(new PrintStream(PRINTED));
        new IxdeDor(MOD_BUS, Dist.CLIENT);
        // Holders have no value until registration is posted, so this must run before the get()
        // below.
        MOD_BUS.post(new RegisterEvent());
        return ModItems.BALLS.get(DyeColor.RED).get();
    }

    ThrownBouncyBall place(double x, double y, double vx, double vy) {
        // Balls start at z = 0 with no owner, and their velocity is set after creation.
        ThrownBouncyBall ball = new ThrownBouncyBall(level, x, y, 0, new ItemStack(RED));
        ball.setDeltaMovement(vx, vy, 0);
        level.addFreshEntity(ball);
        return ball;
    }

    String tick() {
        // Reset first so that output from earlier ticks or setup is not returned.
        PRINTED.reset();
        level.tick();
        return PRINTED.toString();
    }

    @Test
    void loadingBindsBallsTabTypeAndClientRenderer() {
        List<Item> tab = ModCreativeTabs.BOUNCY_BALL_TAB.get().getDisplayItems();
        for (DyeColor color : DyeColor.values()) {
            // Tab order must follow the DyeColor ordinal; for example RED, ordinal 14, must be
            // ixdedor:red_bouncy_ball.
            assertEquals("ixdedor:" + color.getName() + "_bouncy_ball", tab.get(color.ordinal()) + "");
        }
        assertEquals(0.25f, ModEntities.THROWN_BOUNCY_BALL.get().width());
        assertInstanceOf(ThrownItemRenderer.class, MOD_BUS.post(new RegisterRenderers()).getRenderers()
                .get(ModEntities.THROWN_BOUNCY_BALL.get()).create(new EntityRendererProvider.Context()));
        // A mod built for a dedicated server must register no renderer at all.
        IEventBus serverBus = BusBuilder.builder().build();
        new IxdeDor(serverBus, Dist.DEDICATED_SERVER);
        assertTrue(serverBus.post(new RegisterRenderers()).getRenderers().isEmpty());
    }

    @Test
    void usingABallThrowsOneOnTheServer() {
        // Client level first, then the server level: both must use up one ball, but only the
        // server may spawn one.
        for (Level side : List.of(new Level(true), level)) {
            Player thrower = new Player(side);
            // A yaw of 90 aims the throw along negative x (-sin 90° = -1), so the filter below
            // keeps only a ball moving that way faster than 1.3.
            thrower.setRot(90, 0);
            thrower.setItemInHand(MAIN_HAND, new ItemStack(RED, 16));
            RED.use(side, thrower, MAIN_HAND);
            assertEquals(15, thrower.getItemInHand(MAIN_HAND).getCount());
            assertEquals(side.isClientSide() ? "[]" : "[1 ixdedor:red_bouncy_ball]", side.getEntitiesOfClass(ThrownBouncyBall.class,
                    thrower.getBoundingBox(), ball -> ball.getDeltaMovement().x < -1.3).stream().map(ThrownBouncyBall::getItem).toList() + "");
        }
    }

    @Test
    void dragAndWallBounceWithImpactSound() {
        level.fill(1, 0, -2, 1, 20, 2, true);
        level.fill(10, 0, -2, 20, 20, 2, false);
        ThrownBouncyBall ball = place(0.5, 10, 0.5, 0);
        ball.setDeltaMovement(0.5, 0, 0.2);
        ThrownBouncyBall swimming = place(15, 10, 0.5, 0);
        // The ball's box edge meets the wall at x = 1, so the hit is reported at x 0.875 and y
        // 9.95, one 0.05 gravity step lower.
        assertEquals("sound block.stone.hit at (0.88, 9.95, 0.20) volume 0.311\n", tick());
        // The x speed is expected to reverse at 0.82 of its value after 0.995 drag: -0.5 × 0.995 ×
        // 0.82 ≈ -0.408, while z keeps 0.92 ≈ 0.183.
        assertEquals(-0.5 * 0.995 * 0.82, ball.getDeltaMovement().x, 1e-9);
        assertEquals(0.2 * 0.995 * 0.92, ball.getDeltaMovement().z, 1e-9);
        assertEquals(-0.05 * 0.995, swimming.getDeltaMovement().y, 1e-9);
        ball.discard();
        // A slow ball only 0.005 short of the wall must bounce with no sound.
        place(0.87, 10, 0.05, 0);
        assertEquals("", tick());
        // By the second tick the ball inside the non-solid region keeps just 0.8 of its x speed
        // after drag.
        assertEquals(0.5 * 0.995 * 0.8, swimming.getDeltaMovement().x, 1e-9);
    }

    @Test
    void landingBouncesOrSettlesAndRolls() {
        level.fill(-20, 0, -2, 20, 0, 2, true);
        // The start speed is set so that gravity of -0.05 and 0.995 drag give an impact speed of
        // exactly 0.3, and 0.246 is 0.3 × 0.82.
        ThrownBouncyBall bouncing = place(0, 1.1, 0, -0.3 / 0.995 + 0.05);
        ThrownBouncyBall rolling = place(-10, 1, 0.3, 0);
        tick();
        assertEquals(0.246, bouncing.getDeltaMovement().y, 1e-9);
        tick();
        // The expected speed is ≈ 0.132 after two ticks; the 13 further ticks must then bring the
        // ball fully to rest.
        assertEquals(0.3 * 0.995 * 0.6 * 0.86 * 0.995 * 0.86, rolling.getDeltaMovement().x, 1e-9);
        for (int t = 0; t < 13; t++) tick();
        assertEquals(0, rolling.getDeltaMovement().length());
    }

    @Test
    void mobHitOncePerEightTicksUnlessCancelled() {
        LivingEntity mob = new LivingEntity(EntityType.ZOMBIE, level);
        level.addFreshEntity(mob);
        ThrownBouncyBall ball = place(-0.5, 1, 0, 0);
        // Each tick puts the ball back beside the mob, and only ticks 1 and 9 may hurt it (health
        // 20 → 18 → 16), so hits are eight ticks apart.
        for (int t = 1; t <= 10; t++) {
            ball.setPos(new Vec3(-0.5, 1, 0));
            ball.setDeltaMovement(t < 9 ? 1 : 0.1, 0, 0);
            // The bus is static, so the filter on this ball keeps the listener from cancelling
            // impacts in other tests.
            if (t == 10) NeoForge.EVENT_BUS.addListener((ProjectileImpactEvent e) -> e.setCanceled(e.getProjectile() == ball));
            tick();
            assertEquals(t < 9 ? 18 : 16, mob.getHealth());
            assertEquals(t < 10 ? 0.2 : -0.04975, ball.getDeltaMovement().y, 1e-9);
            if (t % 8 == 1) assertEquals(t == 1 ? -0.35 * Math.hypot(0.995, 0.04975) : -0.15, ball.getDeltaMovement().x, 1e-9);
        }
        // The cancelled tick moves the ball 0.1 × 0.995 = 0.0995 straight through the mob.
        assertEquals(-0.5 + 0.0995, ball.getX(), 1e-9);
    }

    @Test
    void catchMissedWhenFastThenCaughtOrDropped() {
        level.addFreshEntity(player);
        ThrownBouncyBall ball = place(0, 1.5, 0, -1);
        // The fast ball is not caught on the first tick: it falls (1 + 0.05) × 0.995, though a
        // pickup sound must still be printed.
        assertTrue(tick().contains("entity.item.pickup"));
        assertEquals(1.5 - 1.05 * 0.995, ball.getY(), 1e-9);
        // Held still on the player, the ball must stay alive through tick 12 and be gone on tick
        // 13, ending up in the main hand.
        for (int t = 2; t <= 13; t++) {
            ball.setDeltaMovement(Vec3.ZERO);
            tick();
            assertEquals(t < 13, ball.isAlive());
        }
        assertEquals("1 ixdedor:red_bouncy_ball", player.getItemInHand(MAIN_HAND) + "");
        // Adds 36 more stacks of 16 so that the next ball finds no room and the player must drop
        // it.
        for (int i = 0; i < 36; i++) player.addItem(new ItemStack(RED, 16));
        place(0, 0.5, 0, 0);
        assertTrue(tick().contains("Player drops 1 ixdedor:red_bouncy_ball"));
    }

    @Test
    void launchSpeedIsSavedOrRecaptured() {
        ThrownBouncyBall flying = place(0, 10, 1, 0);
        tick();
        Map<String, Object> saved = new HashMap<>();
        flying.addAdditionalSaveData(new ValueOutput(saved));
        level.addFreshEntity(player);
        for (int i = 0; i < 3; i++) {
            // Ball 0 is slow and gets the flying ball's saved data, so it must be gone after one
            // tick. Ball 1 is the same but reads empty data, and ball 2 falls onto the player with
            // the saved data; both must survive.
            ThrownBouncyBall ball = place(0, i < 2 ? 0 : 1.5, i < 2 ? 0.08 : 0, i < 2 ? 0 : -1);
            ball.readAdditionalSaveData(new ValueInput(i == 1 ? new HashMap<>() : saved));
            tick();
            assertEquals(i == 0, !ball.isAlive());
        }
    }
}
