/*
 * Records where and how a player died and hands it back as a paper note after respawn. On a
 * server-side death, constructInfo builds a named paper with three lore lines, which is serialized
 * into the player's persistent data under "DI-" plus the player name. The clone handler copies
 * that tag onto the new player entity so that the respawn handler can find it. The respawn handler
 * then parses the tag back into an item, gives it to the player or drops it, and deletes the key.
 */
package dev.talvimex.derinfo;

import com.mojang.logging.LogUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.slf4j.Logger;

@Mod(Derinfo.MODID)
public class Derinfo {
    public static final String MODID = "derinfo";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Derinfo(IEventBus modEventBus, ModContainer modContainer) {
        // Registering the class object binds only the static @SubscribeEvent handlers below.
        NeoForge.EVENT_BUS.register(Derinfo.class);
    }

    @SubscribeEvent
    private static void onPlayerClone(PlayerEvent.Clone event) {


        Player oldPlayer = event.getOriginal();
        Player newPlayer = event.getEntity();

        String playerName = oldPlayer.getGameProfile().getName();

        // This key must match the one built in the death and respawn handlers, or the note is lost
        // between entities.
        String formattedPlayerDataName = "DI-" + playerName;

        CompoundTag oldData = oldPlayer.getPersistentData();

        // Carry the stored death info over to the respawned player entity
        if (oldData.contains(formattedPlayerDataName)) {
            // The contains check above means get is expected to return a value, so requireNonNull
            // only guards that assumption.
            newPlayer.getPersistentData().put(formattedPlayerDataName, Objects.requireNonNull(oldData.get(formattedPlayerDataName)));
        }
    }

    @SubscribeEvent
    private static void onDyingPlayer(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Only the server side stores the note, which keeps a client copy of the event from
            // writing data.
            if(player.level().isClientSide()) {
                return;
            }
            BlockPos blockPos = player.blockPosition();
            // For example, a block position of (10, 64, -5) becomes "10, 64, -5".
            String pos = String.format("%d, %d, %d", blockPos.getX(), blockPos.getY(), blockPos.getZ());
            String dimension = player.level().dimension().location().toString();
            Component deathMessage = event.getSource().getLocalizedDeathMessage(player);

            String playerName = player.getGameProfile().getName();


            LocalDateTime now = LocalDateTime.now();
            // The time and date come from the clock and time zone of the machine running the
            // handler.
            String formattedTime = now.format(DateTimeFormatter.ofPattern("HH:mm"));
            String formattedDate = now.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

            ItemStack paperWithInfo = constructInfo(pos, deathMessage, playerName, formattedTime, dimension, formattedDate);
            String formattedPlayerDataName = "DI-" + playerName;

            // save turns the whole stack, including its name and lore components, into a tag that
            // ItemStack.parse can rebuild on respawn.
            player.getPersistentData().put(formattedPlayerDataName, paperWithInfo.save(player.registryAccess()));
        }
    }

    @SubscribeEvent
    private static void onRespawningPlayer(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        if(player.level().isClientSide()) {
            return;
        }
        String playerName = player.getGameProfile().getName();
        String formattedPlayerDataName = "DI-" + playerName;

        if (!player.getPersistentData().contains(formattedPlayerDataName)) {
            return;
        }

        CompoundTag tag = player.getPersistentData().getCompound(formattedPlayerDataName);

        // A tag that fails to parse gives EMPTY, so no item is handed out but the key is still
        // removed below.
        ItemStack paperWithInfo = ItemStack.parse(player.registryAccess(), tag).orElse(ItemStack.EMPTY);

        // add returns false when the stack does not fully fit, and the item is then dropped at the
        // player's position.
        if (!paperWithInfo.isEmpty() && !player.getInventory().add(paperWithInfo)) {
            player.drop(paperWithInfo, false);
        }

        // Removing the key makes each death give at most one note, even if respawn fires again.
        player.getPersistentData().remove(formattedPlayerDataName);
    }

    private static ItemStack constructInfo(String playerDeathPosition, Component playerDeathMessage, String playerName, String formattedTime, String dimensionName, String formattedDate) {
        ItemStack paperWithInfo = new ItemStack(Items.PAPER);
        // The name reads like "<name> (minecraft:overworld): 10, 64, -5", using the dimension's
        // resource location.
        Component itemName = Component.literal(playerName + " (" + dimensionName + "): " + playerDeathPosition);
        paperWithInfo.set(DataComponents.CUSTOM_NAME, itemName);


        Component line1 = Component.literal("Player: " + playerName + " | Died in: " + dimensionName)
                .withStyle(style -> style.withColor(0xAAAAAA));

        Component line2 = Component.literal("Reason: ").withStyle(style -> style.withColor(0xAAAAAA)).append(
                playerDeathMessage.copy().withStyle(style -> style.withColor(0xAA0A0A).withBold(true))
        );

        Component line3 = Component.literal("At: " + playerDeathPosition + " | " + formattedTime + " / " + formattedDate)
                .withStyle(style -> style.withColor(0xAAAAAA));

        ItemLore itemLore = new ItemLore(List.of(line1, line2, line3));

        // The lore holds three lines: who died and where, the death reason, then the coordinates
        // with time and date.
        paperWithInfo.set(DataComponents.LORE, itemLore);
        return paperWithInfo;
    }
}
