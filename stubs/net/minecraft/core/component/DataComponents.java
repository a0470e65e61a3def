// Stand-in; also the component type.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.ItemLore;

/**
 * Here one record is both the constant holder and the component type, unlike Minecraft's
 * DataComponentType.
 */
public record DataComponents<T>(String name) {
    public static final DataComponents<Component> CUSTOM_NAME = new DataComponents<>("custom_name");
    public static final DataComponents<ItemLore> LORE = new DataComponents<>("lore");
}
