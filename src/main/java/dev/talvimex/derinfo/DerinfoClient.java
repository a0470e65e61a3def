/*
 * Client-only entry point that gives the mod's entry in the mod list a configuration screen built
 * by NeoForge's generic ConfigurationScreen.
 */
package dev.talvimex.derinfo;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = Derinfo.MODID, dist = Dist.CLIENT)
public class DerinfoClient {
    public DerinfoClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
