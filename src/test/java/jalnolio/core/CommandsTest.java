/*
 * Drives the scripted test server through /changelog, /gamemode, /heal and the two broadcast
 * commands and checks the messages each recipient receives. A script line that names a player
 * before a command sends it as that player, a line starting with a slash comes from the console,
 * and tab asks for completions.
 */
package jalnolio.core;

import static jalnolio.core.TestServer.assertSent;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {

    @Test
    void changelogShowsAVersion(@TempDir File folder) throws IOException {
        // Without an argument the player gets the current version, V0.6; the console asks for 0.3
        // and for 9.9, which has no entry. The trailing space requests completions for an empty
        // first argument, which list every known version.
        List<String> out = TestServer.withoutDelay(folder).run("join Alice", "op Alice", "Alice /changelog",
                "/changelog 0.3", "/changelog 9.9", "Alice tab /changelog ");

        assertSent(out, "[Alice] §8---§3 Changelog of V0.6 §8---", "[Alice] §8§l- §7New command: /teleportworld",
                "[console] §8---§3 Changelog of V0.3 §8---", "[console] §8§l- §7Entire home system",
                "[console] §3There is no changelog for the version V9.9.", "[Alice] * tab: 0.1, 0.2, 0.3, 0.4, 0.5, 0.6");
    }

    @Test
    void gameModeAndHeal(@TempDir File folder) throws IOException {
        // Covers the missing argument, a number, an upper-case name, a lower-case name and 0 for
        // survival; 4 is outside the listed options and no message is expected for it here.
        List<String> out = TestServer.withoutDelay(folder).run("join Alice", "op Alice", "Alice /gamemode",
                "Alice /gamemode 1", "Alice /gamemode ADVENTURE", "Alice /gamemode spectator", "Alice /gamemode 0",
                "Alice /gamemode 4", "Alice tab /gamemode ", "Alice /heal");

        assertSent(out, "[Alice] §3Please use /gamemode <0, survival, 1, creative, 2, adventure, 3, spectator>",
                "[Alice] * game mode CREATIVE", "[Alice] §3You switched into the creative mode.",
                "[Alice] * game mode ADVENTURE", "[Alice] §3You switched into the adventure mode.",
                "[Alice] * game mode SPECTATOR", "[Alice] §3You switched into the spectator mode.",
                "[Alice] * game mode SURVIVAL", "[Alice] §3You switched into the survival mode.",
                "[Alice] * tab: survival, creative, adventure, spectator",
                "[Alice] * health 20.0", "[Alice] * food level 20", "[Alice] §3You successfully healed yourself.");
    }

    @Test
    void broadcastsReachEveryoneOrTheWorld(@TempDir File folder) throws IOException {
        TestServer server = TestServer.withoutDelay(folder);
        // Carl is moved to the new world w2 so that the world broadcast sent later from Alice's
        // world can be checked not to reach him.
        server.run("join Alice", "join Bob", "join Carl", "op Alice", "op Carl", "/createworld w2", "Carl /teleportworld w2");

        List<String> out = server.run("Alice /broadcast", "Alice /broadcast &ahi all", "/broadcast from console",
                "Alice /broadcastworld", "Alice /broadcastworld hi world");

        // The &a in the message arrives as §a after the §r of the prefix.
        assertSent(out, "[Alice] §3Please use /broadcast <Message>", "[Alice] §3§lBroadcast §8| §r§ahi all",
                "[Bob] §3§lBroadcast §8| §r§ahi all", "[Carl] §3§lBroadcast §8| §r§ahi all", "[console] §3§lBroadcast §8| §r§ahi all",
                "[Bob] §3§lBroadcast §8| §rfrom console", "[console] §3§lBroadcast §8| §rfrom console",
                "[Alice] §3Please use /broadcastworld <Message>", "[Alice] §3§lWorld-Broadcast §8| §rhi world",
                "[Bob] §3§lWorld-Broadcast §8| §rhi world");
        assertFalse(out.contains("[Carl] §3§lWorld-Broadcast §8| §rhi world"));
    }

}
