/*
 * Checks the home commands end to end: the slot limit, error messages, teleport, tab completion,
 * the bypass permission and reloading after a restart.
 */
package jalnolio.core;

import static jalnolio.core.TestServer.assertSent;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HomeTest {

    @Test
    void homesAreLimitedUsedAndKept(@TempDir File folder) throws IOException {
        TestServer server = TestServer.withoutDelay(folder);
        server.run("join Alice", "perm Alice ultimatecore.sethome", "perm Alice ultimatecore.home",
                "perm Alice ultimatecore.homes", "perm Alice ultimatecore.deletehome");

        // A is refused after a because names are compared without case; a, b and c fill the slots
        // and d is refused, so three is the limit without homes.bypass. Home a was set before the
        // move, so /home a lands at 0, 64, 0 after the five-second wait. With bypass, d and e are
        // accepted beyond that limit.
        List<String> out = server.run("Alice /homes", "Alice /sethome", "Alice /sethome a", "Alice /sethome A",
                "move Alice 3 64 3", "Alice /sethome b", "Alice /sethome c", "Alice /sethome d", "Alice /home",
                "Alice /home zz", "Alice /deletehome", "Alice /deletehome zz", "Alice /deletehome c", "Alice /homes",
                "Alice tab /home ", "Alice /home a", "wait 5", "perm Alice ultimatecore.homes.bypass",
                "Alice /sethome d", "Alice /sethome e", "stop");

        assertSent(out, "[Alice] §3You have no homes created yet.", "[Alice] §3Please use /sethome <Name>",
                "[Alice] §3You set the Home a.", "[Alice] §3A already exists.", "[Alice] §3You don't have any home slots anymore.",
                "[Alice] §3Please use /home <Name>", "[Alice] §3You didn't create a home that is called zz.",
                "[Alice] §3Please use /deletehome <Name>", "[Alice] §3The home zz doesn't exist.",
                "[Alice] §3You deleted the Home c.", "[Alice] §7Your Homes: §3a, b", "[Alice] * tab: a, b",
                "[Alice] * teleport world 0.0, 64.0, 0.0", "[Alice] §3You teleported to the Home a.",
                "[Alice] §3You set the Home e.");

        // The list a, b, d, e shows that deleting c and both bypass homes were saved across the
        // restart.
        out = new TestServer(folder).run("join Alice", "perm Alice ultimatecore.homes", "Alice /homes");

        assertSent(out, "[Alice] §7Your Homes: §3a, b, d, e");
    }

}
