/*
 * Checks helper classes against the test server: version comparison in UpdateChecker, a failing
 * update check during boot, the three teleport forms of TeleportManager, paging in
 * MultiPageInventory, unset paths in CustomYamlConfiguration and MessageListBuilder's replace.
 * Tests that inspect output record its size first and compare only the lines added after that
 * point.
 */
package jalnolio.core;

import static jalnolio.core.TestServer.assertSent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import jalnolio.core.manager.TeleportManager;
import jalnolio.pluginutils.bukkit.inventory.MultiPageInventory;
import jalnolio.pluginutils.bukkit.item.ItemBuilder;
import jalnolio.pluginutils.file.CustomYamlConfiguration;
import jalnolio.pluginutils.string.MessageListBuilder;
import jalnolio.pluginutils.web.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LibraryTest {

    @Test
    void isLowerComparesUpToThreeParts() {
        // Parts compare from the left and the first difference decides, and a version that is a
        // prefix of the other is lower: 0.6 is below 0.6.1, while 1.3 is not below 1.2.9 because 3
        // beats 2 in the second part.
        assertFalse(UpdateChecker.isLower("0.6", "0.6"));
        assertFalse(UpdateChecker.isLower("1.2.3", "1.2.3"));
        assertTrue(UpdateChecker.isLower("0.6", "0.6.1"));
        assertTrue(UpdateChecker.isLower("0.6", "1"));
        assertTrue(UpdateChecker.isLower("1.2.3", "1.3"));
        assertFalse(UpdateChecker.isLower("1.2.4", "1.2.3"));
        assertFalse(UpdateChecker.isLower("2", "1.9.9"));
        assertFalse(UpdateChecker.isLower("1.3", "1.2.9"));
    }

    @Test
    void bootGoesOnWhenTheUpdateCheckFails(@TempDir File folder) throws IOException {
        List<String> logged = new ArrayList<>();
        // Captures every message logged under UltimateCore so the failed update check can be seen
        // after boot.
        Logger.getLogger("UltimateCore").addHandler(new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        });

        List<String> out = TestServer.withoutDelay(folder).run("join Alice");

        // The boot must log the check's error and still reach the version message, with null where
        // the newest version would be.
        assertTrue(logged.stream().anyMatch(message -> message.startsWith("Error while checking for newest Version: ")), logged::toString);
        assertSent(out, "[console] §7You got the newest Version. (§a0.6§7/§cnull§7)");
    }

    @Test
    void teleportManagerMovesToPlayersLocationsAndCoordinates(@TempDir File folder) throws IOException {
        TestServer server = TestServer.withoutDelay(folder);
        server.run("join Alice", "join Bob", "move Bob 5 64 5");
        Player alice = server.server().player("Alice");
        // Output size before the teleports, so the sublist holds exactly the three teleport lines.
        int start = server.server().output().size();

        // The three overloads take a player as target, a Location, and a world name with
        // coordinates; each shows up as one teleport line with the coordinates as doubles.
        TeleportManager.getManager().teleport(alice, server.server().player("Bob"));
        TeleportManager.getManager().teleport(alice, new Location(Bukkit.getWorld("world"), 1, 2, 3));
        TeleportManager.getManager().teleport(alice, "world", 7, 8, 9);

        assertEquals(List.of("[Alice] * teleport world 5.0, 64.0, 5.0", "[Alice] * teleport world 1.0, 2.0, 3.0",
                "[Alice] * teleport world 7.0, 8.0, 9.0"), server.server().output().subList(start, start + 3));
    }

    @Test
    void multiPageInventoryTurnsPages(@TempDir File folder) throws IOException {
        TestServer server = TestServer.withoutDelay(folder);
        server.run("join Alice");
        Player alice = server.server().player("Alice");
        ArrayList<ItemStack> items = new ArrayList<>();
        // Fifty items give two pages.
        for (int i = 0; i < 50; i++) {
            // each its own name: Bukkit stacks equal items in one slot
            items.add(new ItemBuilder(new ItemStack(Material.PLAYER_HEAD)).setDisplayName("Head " + i).build());
        }
        int start = server.server().output().size();

        MultiPageInventory inventory = new MultiPageInventory(items, "Heads", alice);
        Bukkit.getPluginManager().registerEvents(inventory, server.plugin());
        // Next, next, back: the first click goes to page 1, the second finds no further page and
        // stays there, and the back click returns to 0, which the currPage assertion confirms.
        server.server().callEvent(new InventoryClickEvent(alice, MultiPageInventory.getNextPage().build()));
        server.server().callEvent(new InventoryClickEvent(alice, MultiPageInventory.getNextPage().build()));
        server.server().callEvent(new InventoryClickEvent(alice, MultiPageInventory.getPrevPage().build()));

        assertEquals(2, inventory.pages.size());
        assertEquals(0, inventory.currPage);
        assertEquals(List.of("[Alice] * inventory opened: Heads", "[Alice] * inventory opened: Heads",
                "[Alice] * inventory opened: Heads"), server.server().output().subList(start, server.server().output().size()));
    }

    @Test
    void customYamlConfigurationTellsAnUnsetPath(@TempDir File folder) throws IOException {
        File file = new File(folder, "a.yml");
        Files.writeString(file.toPath(), "a: text\n");
        // Only a is written to the file; b is unset, and every type check must report false for it
        // rather than fail.
        CustomYamlConfiguration yaml = CustomYamlConfiguration.loadConfiguration(file);

        assertTrue(yaml.isString("a"));
        assertFalse(yaml.isString("b"));
        assertFalse(yaml.isInteger("b"));
        assertFalse(yaml.isBoolean("b"));
    }

    @Test
    void messageListBuilderReplacesInEveryLine() {
        // Every occurrence is replaced, including two in one line, and a line without the
        // placeholder stays as it is.
        List<String> list = new MessageListBuilder(new ArrayList<>(Arrays.asList("Hi %p", "%p, %p!", "none")))
                .replace("%p", "Alice").build();

        assertEquals(List.of("Hi Alice", "Alice, Alice!", "none"), list);
    }

}
