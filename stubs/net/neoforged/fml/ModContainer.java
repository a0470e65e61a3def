// Stand-in.
package net.neoforged.fml;

import java.util.HashMap;

public class ModContainer {
    private final HashMap<Class<?>, Object> extensions = new HashMap<>();

    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        extensions.put(point, extension);
    }

    /**
     * Returns the extension or null, whereas NeoForge returns an Optional.
     */
    public <T> T getCustomExtension(Class<T> point) {
        return point.cast(extensions.get(point));
    }
}
