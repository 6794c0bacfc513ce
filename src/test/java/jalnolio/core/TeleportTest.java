/*
 * Checks the delayed teleports of /spawn, /warp and /home, their cancellation on moving to another
 * block, and which players /teleport and /tphere move.
 */
package jalnolio.core;

import static jalnolio.core.TestServer.assertSent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TeleportTest {

    private static final String MOVED = "[Alice] §3You moved! Teleportation canceled.";

    @Test
    void spawnTeleportsAfterFiveSeconds(@TempDir File folder) throws IOException {
        TestServer server = TestServer.withoutDelay(folder);
        // The spawn is set at 10, 64, 10, then Alice moves away and calls /spawn twice; each call
        // starts its wait, and after 4.5 seconds nothing has been teleported.
        List<String> out = server.run("join Alice", "op Alice", "Alice /spawn", "move Alice 10 64 10", "Alice /setspawn",
                "move Alice 20 64 20", "Alice /spawn", "Alice /spawn", "wait 4.5");
        assertSent(out, "[Alice] §3The spawn isn't set yet.", "[Alice] §3You successfully set the spawn!");
        assertEquals(2, out.stream().filter("[Alice] §3Teleportation started, don't move for 5 seconds!"::equals).count());
        assertFalse(out.contains("[Alice] §3You teleported to the spawn!"));

        // By 5.5 seconds the teleport happens, and with debug lines removed only one arrival line
        // and one teleport line are left despite the two calls.
        out = server.run("wait 1");

        assertEquals(List.of("[Alice] §3You teleported to the spawn!", "[Alice] * teleport world 10.0, 64.0, 10.0"),
                out.stream().filter(line -> !line.contains("Debug")).toList());
    }

    @Test
    void movingABlockCancelsTheWaitingTeleports(@TempDir File folder) throws IOException {
        TestServer server = TestServer.withoutDelay(folder);
        server.run("join Alice", "op Alice", "Alice /setspawn", "Alice /setwarp w", "Alice /sethome h", "move Alice 5 64 5");

        // The move stays inside block 5, 64, 5, so no waiting teleport is canceled.
        List<String> out = server.run("Alice /spawn", "Alice /warp w", "Alice /home h", "move Alice 5.9 64.5 5.1");
        assertFalse(out.contains(MOVED), out::toString);

        // Entering another block cancels the three waiting teleports with a single message, and
        // none of them runs after 5.5 seconds.
        out = server.run("move Alice 6 64 5", "move Alice 7 64 5", "wait 5.5");

        assertEquals(1, out.stream().filter(MOVED::equals).count(), out::toString);
        assertFalse(out.stream().anyMatch(line -> line.startsWith("[Alice] * teleport")), out::toString);
    }

    @Test
    void teleportAndTeleportHereMoveTheRightPlayers(@TempDir File folder) throws IOException {
        TestServer server = TestServer.withoutDelay(folder);
        server.run("join Alice", "join Bob", "join Carl", "op Alice", "move Bob 10 64 0", "move Carl 20 64 0");

        // Zed is offline; /teleport Bob moves Alice to Bob, /teleport Carl Bob moves Carl, and
        // /tphere Bob pulls Bob to Alice at 30, 64, 0.
        List<String> out = server.run("Alice /teleport", "Alice /teleport Zed", "Alice /teleport Bob Zed", "Alice /teleport Bob",
                "Alice /teleport Carl Bob", "move Alice 30 64 0", "Alice /tphere", "Alice /tphere Zed", "Alice /tphere Bob");
        assertSent(out, "[Alice] §3Please use /teleport <Player> [PlayerTeleportedTo]", "[Alice] §3Zed is offline.",
                "[Alice] * teleport world 10.0, 64.0, 0.0", "[Alice] §3You teleported yourself to Bob.",
                "[Carl] * teleport world 10.0, 64.0, 0.0", "[Alice] §3You teleported Carl to Bob.",
                "[Alice] §3Please use /teleporthere <Player, @a>", "[Bob] * teleport world 30.0, 64.0, 0.0",
                "[Alice] §3You teleported Bob to you.", "[Bob] §3You got teleported to Alice.");

        // @a pulls every other player to Alice's new place at 40, 64, 0.
        out = server.run("move Alice 40 64 0", "Alice /tphere @a");

        assertSent(out, "[Bob] * teleport world 40.0, 64.0, 0.0", "[Carl] * teleport world 40.0, 64.0, 0.0",
                "[Carl] §3You got teleported to Alice.", "[Alice] §3You teleported everyone to you!");
    }

}
