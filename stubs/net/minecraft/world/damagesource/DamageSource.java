// Stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public record DamageSource(String msgId) {
    /**
     * Ignores the entity and returns the bare key as text, not a translated message.
     */
    public Component getLocalizedDeathMessage(LivingEntity entity) {
        return Component.literal("death.attack." + msgId);
    }
}
