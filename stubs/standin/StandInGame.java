// Stand-in for the game, doing the host's part.
package standin;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import com.ixdedor.IxdeDor;
import com.ixdedor.entity.ThrownBouncyBall;
import com.ixdedor.registry.*;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInGame {
    public static void main(String[] args) {
        // Defaults are client side, a red ball and zero rotation; each given argument replaces the
        // default at its position.
        String[] a = {"client", "red", "0", "0"};
        System.arraycopy(args, 0, a, 0, Math.min(args.length, 4));
        boolean client = !a[0].equals("server");
        IEventBus modBus = BusBuilder.builder().build();
        new IxdeDor(modBus, client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        // One event binds every deferred entry here, whereas the game fires one per registry.
        modBus.post(new RegisterEvent());
        if (client) modBus.post(new EntityRenderersEvent.RegisterRenderers()).getRenderers().forEach((type, provider) -> System.out.println(
                "renderer for " + type.key().location() + ": " + provider.create(new EntityRendererProvider.Context()).getClass().getSimpleName()));
        CreativeModeTab tab = ModCreativeTabs.BOUNCY_BALL_TAB.get();
        System.out.println("tab " + tab.getDisplayName().key() + ": " + tab.getDisplayItems());

        Level level = new Level(false);
        level.fill(-5, 0, -5, 5, 6, 5, true);
        level.fill(-4, 1, -4, 4, 5, 4, null);
        LivingEntity mob = new LivingEntity(EntityType.ZOMBIE, level);
        mob.setPos(new Vec3(0.5, 1, 3.5));
        Player player = new Player(level);
        player.setPos(new Vec3(0.5, 1, 0.5));
        player.setRot(Float.parseFloat(a[2]), Float.parseFloat(a[3]));
        level.addFreshEntity(mob);
        level.addFreshEntity(player);
        ItemStack hand = new ItemStack(ModItems.BALLS.get(DyeColor.valueOf(a[1].toUpperCase())).get(), 16);
        player.setItemInHand(MAIN_HAND, hand);
        hand.getItem().use(level, player, MAIN_HAND);
        ThrownBouncyBall ball = level.getEntitiesOfClass(ThrownBouncyBall.class, player.getBoundingBox(), b -> true).get(0);
        for (int tick = 1; tick <= 600 && ball.isAlive(); tick++) {
            level.tick();
            // A live ball with zero speed counts as resting; the player is moved onto it so that
            // the loop can end with it caught.
            if (ball.isAlive() && ball.getDeltaMovement().length() == 0) {
                System.out.println("tick " + tick + ": the ball rests; the player walks onto it");
                player.setPos(ball.position());
            }
        }
        System.out.println((ball.isAlive() ? "not caught" : "caught") + "; hand holds " + hand + ", mob health " + mob.getHealth());
    }
}
