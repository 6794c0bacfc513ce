/*
 * Drives world creation, teleporting and deletion through TestServer, checking both the chat
 * output and the world folders on disk. The first test keeps one server for the create and delete
 * rounds, then starts another on the same folder to see which worlds come back. The second test
 * names the main world lobby and checks that its folder still survives.
 */
package jalnolio.core;

import static jalnolio.core.TestServer.assertSent;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jalnolio.core.manager.WorldManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldTest {

    @Test
    void worldsAreCreatedVisitedAndDeleted(@TempDir File folder) throws IOException {
        TestServer server = TestServer.withoutDelay(folder);

        // w4 is tried twice but fails first on the environment and then on the type, so it never
        // shows up in the later tab list of world, w2 and w3.
        List<String> out = server.run("join Alice", "join Bob", "op Alice", "Alice /createworld", "Alice /createworld w2",
                "Alice /createworld w3 NETHER LARGEBIOMES", "Alice /createworld w4 hell", "Alice /createworld w4 default bogus",
                "Alice /createworld w2", "Alice tab /createworld x ", "Alice tab /createworld x NORMAL ",
                "Alice /teleportworld", "Alice /teleportworld zz", "Alice /teleportworld w2", "Alice tab /teleportworld ");
        assertSent(out, "[Alice] §3Please use /createworld <Name> [Environment, default] [Type, default]",
                "[Alice] §3There is no environment called hell.", "[Alice] §3There is no world-type called bogus.",
                "[Alice] §3The world w2 is already created.", "[Alice] * tab: NORMAL, NETHER, THE_END",
                "[Alice] * tab: DEFAULT, AMPLIFIED, FLAT, LARGEBIOMES", "[Alice] §3Please use /teleportworld <Name>",
                "[Alice] §3The World zz doesn't exist.", "[Alice] * teleport w2 0.0, 64.0, 0.0",
                "[Alice] §3You teleported to the World w2", "[Alice] * tab: world, w2, w3");
        // The input LARGEBIOMES is reported as LARGE_BIOMES, and startsWith leaves whatever
        // follows that sentence unchecked.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[Alice] §3You created the world w3 with the environment NETHER and the type LARGE_BIOMES.")));
        assertTrue(new File(folder, "w2").isDirectory());

        // Alice is still in w2 from the teleport above, so deleting w2 must first move her to the
        // main world.
        out = server.run("/deleteworld", "/deleteworld zz", "/deleteworld world", "/deleteworld w2");
        assertSent(out, "[console] §3Please use /deleteworld <Name>", "[console] §3The world zz doesn't exist.",
                "[console] §3You can't delete the world 'world' as it is the default world.",
                "[Alice] * teleport world 0.0, 64.0, 0.0", "[Alice] §3You got teleported out of the world w2 because it was deleted.",
                "[console] §3You deleted the world w2.");
        // Bob never left the main world, so the deletion must neither message nor move him.
        assertFalse(out.stream().anyMatch(line -> line.startsWith("[Bob] ")), out::toString);
        assertFalse(new File(folder, "w2").exists());

        // The manager itself, not only /deleteworld, must leave the main world's folder in place.
        WorldManager.getManager().deleteWorld("world");
        assertTrue(new File(folder, "world").isDirectory());
        server.run("stop");

        // After the restart w3 is loaded again, and the deleted w2 stays gone.
        out = new TestServer(folder).run("join Alice", "op Alice", "Alice tab /teleportworld ");
        assertSent(out, "[Alice] * tab: world, w3");
    }

    @Test
    void theMainWorldIsKeptWhateverItsName(@TempDir File folder) throws IOException {
        TestServer server = new TestServer(folder, "lobby");

        List<String> out = server.run("join Alice", "op Alice", "/createworld w2", "Alice /teleportworld w2", "/deleteworld w2",
                "/deleteworld lobby", "Alice tab /deleteworld ");

        // Once w2 is gone only the main world is left, and the empty tab line shows that
        // /deleteworld does not offer it.
        assertSent(out, "[Alice] * teleport lobby 0.0, 64.0, 0.0", "[console] §3You deleted the world w2.",
                "[console] §3You can't delete the world 'world' as it is the default world.", "[Alice] * tab: ");
        assertTrue(new File(folder, "lobby").isDirectory());
    }

}
