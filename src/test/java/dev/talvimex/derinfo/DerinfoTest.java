/*
 * Checks the mod end to end through Example's helpers, with load() run first in each test. The
 * tests cover the printed paper and config screen, that the paper is handed back only once and is
 * dropped when the inventory is full, and that client-side deaths, non-player deaths and an
 * unreadable record produce no paper.
 */
package dev.talvimex.derinfo;

import static dev.talvimex.derinfo.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class DerinfoTest {
    @Test
    void deathIsHandedBackAsPaperAndConfigButtonOpensConfigurationScreen() {
        var out = new ByteArrayOutputStream();
        run(new PrintStream(out));
        // The fourth line is matched as a regex because the time and date vary. The pipe is
        // escaped so it matches literally, and assertLinesMatch tries exact equality before regex.
        assertLinesMatch(List.of("Steve (minecraft:overworld): 10, 64, -3",
                "  Player: Steve | Died in: minecraft:overworld",
                "  Reason: death.attack.fall",
                "  At: 10, 64, -3 \\| \\d\\d:\\d\\d / \\d\\d/\\d\\d/\\d{4}",
                "net.neoforged.neoforge.client.gui.ConfigurationScreen@.*"), out.toString().lines().toList());
    }

    @Test
    void paperIsHandedBackOnceOrDroppedWhenTheInventoryIsFull() {
        load();
        var dead = steve(false);
        die(dead);
        var respawned = respawn(dead, steve(false));
        var paper = respawned.getInventory().get(0);
        // A second respawn from the already respawned player yields an empty inventory, so the
        // paper comes only once per death.
        assertTrue(respawn(respawned, steve(false)).getInventory().isEmpty());
        var full = steve(false);
        // The inventory refuses stacks after 36, so add returns false and the loop stops with the
        // inventory full.
        while (full.getInventory().add(paper)) {}
        die(respawned);
        // After the new death, the paper cannot fit, so it goes to dropped instead.
        assertEquals(1, respawn(respawned, full).dropped().size());
    }

    @Test
    void clientSideOrNonPlayerDeathOrUnparsableRecordGivesNothing() {
        load();
        var client = steve(true);
        die(client);
        // An anonymous LivingEntity is not a Player, so it must be ignored.
        die(new LivingEntity() {});
        assertTrue(client.getPersistentData().isEmpty());
        // Stores a plain String under DI-Steve instead of a tag. The assertion below expects no
        // paper and no copied data from it.
        client.getPersistentData().put("DI-Steve", "torn");
        var respawned = respawn(client, steve(false));
        assertTrue(respawned.getInventory().isEmpty() && respawned.getPersistentData().isEmpty());
    }
}
