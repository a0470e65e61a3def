// Plays NeoForge's part: the loader, the server and the mod list.
package dev.talvimex.derinfo;

import java.io.PrintStream;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Stages one death and respawn on the event bus and prints what the mod handed back to the new
 * player.
 */
public class Example {
    public static void main(String[] args) {
        run(System.out);
    }

    /**
     * Prints the paper's custom name, then each lore line indented by two spaces, then the screen
     * the config factory builds. DerinfoTest matches this output line by line.
     */
    static void run(PrintStream out) {
        // The mod is set up before any event is posted, because die and respawn reach it only
        // through posted events.
        ModContainer container = load();
        Player steve = steve(false);
        die(steve);
        // The new player starts with an empty inventory, so get(0) only succeeds if a respawn
        // listener added an item.
        var paper = respawn(steve, steve(false)).getInventory().get(0);
        out.println(paper.get(DataComponents.CUSTOM_NAME).getString());
        paper.get(DataComponents.LORE).lines().forEach(line -> out.println("  " + line.getString()));
        out.println(container.getCustomExtension(IConfigScreenFactory.class).createScreen(container, new Screen()));
    }

    static ModContainer load() {
        ModContainer container = new ModContainer();
        // Derinfo gets a freshly built bus of its own, separate from NeoForge.EVENT_BUS, which die
        // and respawn post to.
        new Derinfo(BusBuilder.builder().build(), container);
        new DerinfoClient(container);
        return container;
    }

    static Player steve(boolean clientSide) {
        // Each call builds a new player with empty persistent data and inventory at 10, 64, -3 in
        // minecraft:overworld. clientSide sets the level's side.
        return new Player("Steve", new Level(new Level.ResourceKey<>("minecraft:overworld"), clientSide), new BlockPos(10, 64, -3));
    }

    static void die(LivingEntity entity) {
        // The "fall" msgId is what becomes "death.attack.fall" in the printed reason.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(entity, new DamageSource("fall")));
    }

    static Player respawn(Player dead, Player next) {
        // Clone's arguments are (new player, original), so next is the player being built and dead
        // is the one being replaced. Clone is posted before the respawn event.
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(next, dead));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(next));
        return next;
    }
}
