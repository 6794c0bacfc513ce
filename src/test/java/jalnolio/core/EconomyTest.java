/*
 * Checks /pay argument handling and that balances set with /setmoney survive a server restart on
 * the same folder.
 */
package jalnolio.core;

import static jalnolio.core.TestServer.assertSent;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EconomyTest {

    @Test
    void payChecksItsArguments(@TempDir File folder) throws IOException {
        TestServer server = TestServer.withoutDelay(folder);

        // Alice pays before she has money, so the transfer of 10 fails at 0.0 of 10.0; after
        // /setmoney 50 the same payment leaves her 40.0 and Bob 10.0. Zero and negative amounts
        // get the same message as text.
        List<String> out = server.run("join Alice", "join Bob", "op Alice", "perm Bob ultimatecore.money",
                "Alice /pay Bob", "Alice /pay Carl 5", "Alice /pay Bob abc", "Alice /pay Bob 0", "Alice /pay Bob -2",
                "Alice /pay Bob 10", "Alice /setmoney 50", "Alice /pay Bob 10", "Bob /money", "Alice /money");

        assertSent(out, "[Alice] §3Please use /pay <Player> <Amount>", "[Alice] §3Carl is offline.",
                "[Alice] §3You have to use a number and not abc!", "[Alice] §3You have to use a number and not 0!",
                "[Alice] §3You have to use a number and not -2!", "[Alice] §3You don't have enough money. 0.0$/10.0$",
                "[Alice] §3You set your money to 50.0$.", "[Alice] §3You payed Bob 10$.", "[Bob] §3Alice payed you 10$.",
                "[Bob] §3You currently have 10.0$.", "[Alice] §3You currently have 40.0$.");
    }

    @Test
    void balancesAreKeptAcrossARestart(@TempDir File folder) throws IOException {
        // The amount comes before the optional player name; stop ends this run so the second
        // server starts from the saved data.
        List<String> out = TestServer.withoutDelay(folder).run("join Alice", "join Bob", "op Alice",
                "Alice /setmoney", "Alice /setmoney x", "Alice /setmoney 3 Carl", "Alice /setmoney 12.5", "Alice /setmoney 3 Bob", "stop");
        assertSent(out, "[Alice] §3Please use /setmoney <amount> [Player]", "[Alice] §3You have to use a number and not x!",
                "[Alice] §3Carl is offline.", "[Alice] §3You set the money of Bob to 3.0$.");

        // A fresh server on the same folder must report 12.5 and 3.0, which it can only have read
        // back from the saved files.
        out = new TestServer(folder).run("join Alice", "join Bob", "op Alice", "op Bob", "Alice /money", "Bob /money");

        assertSent(out, "[Alice] §3You currently have 12.5$.", "[Bob] §3You currently have 3.0$.");
    }

}
