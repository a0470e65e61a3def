// Stand-in.
package net.minecraft.world.entity.player;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record Player(GameProfile getGameProfile, Level level, BlockPos blockPosition, CompoundTag getPersistentData,
        Inventory getInventory, ArrayList<ItemStack> dropped) implements LivingEntity {
    public Player(String name, Level level, BlockPos blockPosition) {
        this(new GameProfile(name), level, blockPosition, new CompoundTag(), new Inventory(), new ArrayList<>());
    }

    public ItemStack.RegistryAccess registryAccess() {
        return new ItemStack.RegistryAccess();
    }

    /**
     * Only records the stack in dropped, whereas Minecraft spawns an item entity and honours
     * throwRandomly.
     */
    public void drop(ItemStack stack, boolean throwRandomly) {
        dropped.add(stack);
    }

    public record GameProfile(String getName) {}

    public static class Inventory extends ArrayList<ItemStack> {
        public boolean add(ItemStack stack) {
            // Caps the inventory at 36 stacks and never merges them, unlike the real inventory.
            return size() < 36 && super.add(stack);
        }
    }
}
