// Minecraft stand-in: slot 0 is the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final ItemStack[] inventory = new ItemStack[36];

    public Player(Level level) { super(new EntityType<>(null, 0.6f, 1.8f), level); }

    public boolean isSpectator() { return false; }
    /**
     * Ignores the hand argument.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return inventory[0]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory[0] = stack; }
    /**
     * Only prints the stack; no item entity is spawned, unlike Minecraft.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) { System.out.println("Player drops " + stack); }

    public boolean addItem(ItemStack stack) {
        for (boolean merge : new boolean[] {true, false}) {
            for (int i = 0; i < inventory.length && !stack.isEmpty(); i++) {
                ItemStack slot = inventory[i];
                boolean empty = slot == null || slot.isEmpty();
                if (merge == empty || merge && slot.getItem() != stack.getItem()) continue;
                if (!merge) inventory[i] = slot = stack.copyWithCount(0);
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.consume(moved, this);
            }
        }
        return stack.isEmpty();
    }
}
