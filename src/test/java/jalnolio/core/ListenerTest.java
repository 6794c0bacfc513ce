/*
 * Checks the join and quit listeners, the per-player command delay, permission and player-only
 * checks, and debug output to permitted players and the log file. The helper players strips
 * console lines so the join tests can compare the players' messages as an exact list in order.
 */
package jalnolio.core;

import static jalnolio.core.TestServer.assertSent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ListenerTest {

    @Test
    void joinAndQuitMessages(@TempDir File folder) throws IOException {
        TestServer server = TestServer.withoutDelay(folder);

        // First joins say "for the first time" and greet with Welcome; Bob's second join uses the
        // plain join line and Welcome back. The count in brackets is online players out of 20, and
        // the quitting player also receives the leave line.
        List<String> out = players(server.run("join Alice", "join Bob", "quit Bob", "join Bob"));

        assertEquals(List.of("[Alice] §3Alice §7joined the server for the first time! §8(1/20)", "[Alice] §7Welcome to the server!",
                "[Alice] §3Bob §7joined the server for the first time! §8(2/20)", "[Bob] §3Bob §7joined the server for the first time! §8(2/20)",
                "[Bob] §7Welcome to the server!", "[Alice] §3Bob §7left the server.", "[Bob] §3Bob §7left the server.",
                "[Alice] §3Bob §7joined the server. §8(2/20)", "[Bob] §3Bob §7joined the server. §8(2/20)", "[Bob] §7Welcome back!"), out);
    }

    @Test
    void switchedOffMessagesAreNotSent(@TempDir File folder) throws IOException {
        // With these config lines only Alice's view of Bob's first join remains; Alice's own join
        // line, the welcome lines and the leave lines are all absent.
        TestServer server = TestServer.withoutDelay(folder, "send-message-to-joined-player: true", "send-message-to-joined-player: false",
                "msg-player:\n    activated: true", "msg-player:\n    activated: false", "msg:\n    activated: true", "msg:\n    activated: false");

        List<String> out = players(server.run("join Alice", "join Bob", "quit Bob"));

        assertEquals(List.of("[Alice] §3Bob §7joined the server for the first time! §8(2/20)"), out);
    }

    private static List<String> players(List<String> out) {
        return out.stream().filter(line -> !line.startsWith("[console]")).toList();
    }

    @Test
    void aSecondCommandWithinTheDelayIsRefused(@TempDir File folder) {
        // Built without withoutDelay, so the command delay applies here.
        TestServer server = new TestServer(folder);
        server.run("join Alice", "op Alice");

        // The second /money comes at once and is refused, so the balance line appears exactly
        // once.
        List<String> out = server.run("Alice /money", "Alice /money");
        assertEquals(1, out.stream().filter("[Alice] §3You currently have 0.0$."::equals).count());
        assertSent(out, "[Alice] §3Woah! Wait a bit, until you can type in a command again.");

        // Waiting 1.2 seconds is enough for the next command to be accepted.
        out = server.run("wait 1.2", "Alice /money");
        assertSent(out, "[Alice] §3You currently have 0.0$.");
    }

    @Test
    void permissionAndPlayerOnlyAreChecked(@TempDir File folder) throws IOException {
        // Bob has no op and no money permission; the console is refused because /money needs a
        // player.
        List<String> out = TestServer.withoutDelay(folder).run("join Bob", "Bob /money", "/money");

        assertSent(out, "[Bob] §3You don't have the permission to execute that command: ultimatecore.money",
                "[console] §3This is a player-only command.");
    }

    @Test
    void debugLinesGoToPermittedPlayersAndTheLog(@TempDir File folder) throws IOException {
        TestServer server = TestServer.withoutDelay(folder);

        // Only Alice holds the debug permission, so she gets debug lines for both heals and Bob
        // gets none; stop comes before the log file is read.
        List<String> out = server.run("join Alice", "join Bob", "perm Alice ultimatecore.debug", "perm Alice ultimatecore.heal",
                "perm Bob ultimatecore.heal", "Alice /heal", "Bob /heal", "stop");

        assertSent(out, "[Alice] §8[§3Debug§8] §rAlice healed himself.", "[Alice] §8[§3Debug§8] §rBob healed himself.");
        assertFalse(out.stream().anyMatch(line -> line.startsWith("[Bob] §8[§3Debug")), out::toString);
        // The first file in the logs folder is taken; the server test expects exactly one there.
        File log = new File(folder, "plugins/UltimateCore/logs").listFiles()[0];
        assertTrue(Files.readString(log.toPath()).contains("Bob healed himself."));
    }

}
