// Minecraft stand-in.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Projectile {
    private ItemStack item;

    protected ThrowableItemProjectile(EntityType<?> type, Level level) { super(type, level); }

    protected ThrowableItemProjectile(EntityType<?> type, LivingEntity owner, Level level, ItemStack stack) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, stack);
        setOwner(owner);
    }

    protected ThrowableItemProjectile(EntityType<?> type, double x, double y, double z, Level level, ItemStack stack) {
        this(type, level);
        setPos(new Vec3(x, y, z));
        setItem(stack);
    }

    protected abstract Item getDefaultItem();

    /**
     * Unlike Minecraft, which keeps the item in synced entity data, this reads a plain field and
     * builds a fresh default stack on each call while it is null.
     */
    public ItemStack getItem() { return item != null ? item : new ItemStack(getDefaultItem()); }
    public void setItem(ItemStack stack) { item = stack.copyWithCount(1); }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) { output.map().put("Item", getItem()); }

    @Override
    protected void readAdditionalSaveData(ValueInput input) { item = (ItemStack) input.map().get("Item"); }
}
