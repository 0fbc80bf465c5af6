// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void grow(int amount) { count += amount; }
    /**
     * The entity is ignored; Minecraft skips the shrink for entities with infinite materials.
     */
    public void consume(int amount, LivingEntity entity) { count -= amount; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public int getMaxStackSize() { return item.properties.maxStackSize(); }
    public ItemStack copyWithCount(int count) { return new ItemStack(item, count); }

    @Override
    public String toString() { return count + " " + item; }
}
