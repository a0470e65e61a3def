// Stand-in.
package net.minecraft.world.level;

public record Level(ResourceKey<Level> dimension, boolean isClientSide) {
    /**
     * Holds only a location string; Minecraft's key also carries a registry name.
     */
    public record ResourceKey<T>(String location) {}
}
