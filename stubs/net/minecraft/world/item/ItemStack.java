// Stand-in.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;

public record ItemStack(CompoundTag tag) {
    public static final ItemStack EMPTY = new ItemStack(new CompoundTag());

    public ItemStack(Items item) {
        this(new CompoundTag());
        tag.put("id", item);
    }

    public boolean isEmpty() {
        return tag.isEmpty();
    }

    public <T> void set(DataComponents<T> type, T value) {
        tag.put(type.name(), value);
    }

    public <T> T get(DataComponents<T> type) {
        return (T) tag.get(type.name());
    }

    public CompoundTag save(RegistryAccess registries) {
        return (CompoundTag) tag.clone();
    }

    /**
     * Accepts any tag that has an id key and ignores registries, whereas the real parse validates
     * the whole item.
     */
    public static Optional<ItemStack> parse(RegistryAccess registries, CompoundTag tag) {
        return tag.contains("id") ? Optional.of(new ItemStack((CompoundTag) tag.clone())) : Optional.empty();
    }

    public record RegistryAccess() {}
}
