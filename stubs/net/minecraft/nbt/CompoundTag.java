// Stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Any Object can be stored, whereas a real CompoundTag only holds Tag values.
 */
public class CompoundTag extends HashMap<String, Object> {
    public boolean contains(String key) {
        return containsKey(key);
    }

    public CompoundTag getCompound(String key) {
        return get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
