/*
 * Drives the warp commands through TestServer with console lines, player-prefixed lines and lines
 * such as join, move, tab and stop, then searches the printed output. assertSent checks only that
 * each expected line occurs, not their order or repeats. The second test reuses one folder for
 * three servers in turn, so warps must survive on disk.
 */
package jalnolio.core;

import static jalnolio.core.TestServer.assertSent;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WarpTest {

    @Test
    void warpsAreSetListedUsedAndDeleted(@TempDir File folder) throws IOException {
        // Warp a is set where Alice stood before the move, so the later teleport to 0.0, 64.0, 0.0
        // shows that the second /setwarp a left it unchanged.
        List<String> out = TestServer.withoutDelay(folder).run("join Alice", "op Alice", "Alice /warps", "/warps",
                "Alice /setwarp", "Alice /setwarp a", "move Alice 7 64 7", "Alice /setwarp b", "Alice /setwarp a",
                "Alice /warp", "Alice /warp zz", "Alice tab /warp ", "Alice tab /deletewarp ", "Alice /warps", "/warps",
                "Alice /warp a", "wait 5", "/deletewarp", "/deletewarp zz", "/deletewarp b", "stop");

        // Players get the warp list joined with commas, the console with spaces.
        assertSent(out, "[Alice] §3There are no warps set yet.", "[console] §3There are no warps set yet.",
                "[Alice] §3Please use /setwarp <Name>", "[Alice] §3You successfully set the Warp a to your location.",
                "[Alice] §3The Warp a already exists.", "[Alice] §3Please use /warp <Name>", "[Alice] §3The warp zz doesn't exist.",
                "[Alice] * tab: a, b", "[Alice] §7Existing warps: §3a, b", "[console] §7Existing warps: §3a b",
                "[Alice] * teleport world 0.0, 64.0, 0.0", "[Alice] §3You teleported to the warp a.",
                "[console] §3Please use /deletewarp <Name>", "[console] §3The warp zz doesn't exist.",
                "[console] §3You deleted the warp b.");
    }

    @Test
    void warpsAreKeptAcrossARestartUntilDeleted(@TempDir File folder) throws IOException {
        // Warp b is deleted before the stop, so after the restart only a is listed, and it still
        // points into w2.
        TestServer.withoutDelay(folder).run("join Alice", "op Alice", "/createworld w2", "Alice /teleportworld w2",
                "Alice /setwarp a", "Alice /setwarp b", "/deletewarp b", "stop");

        List<String> out = new TestServer(folder).run("join Alice", "op Alice", "/warps", "Alice /warp a", "wait 5", "/deletewarp a", "stop");
        assertSent(out, "[console] §7Existing warps: §3a", "[Alice] * teleport w2 0.0, 64.0, 0.0");

        out = new TestServer(folder).run("/warps");
        assertSent(out, "[console] §3There are no warps set yet.");
    }

}
