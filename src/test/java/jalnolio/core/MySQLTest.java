/*
 * Runs the economy against a real MySQL database named by environment variables and checks the
 * economy table directly over JDBC. Balances are written when the server stops, read back by a new
 * server on the same folder, and updated in place; BetterMySQL's update is then checked against an
 * existing and a missing column.
 */
package jalnolio.core;

import static jalnolio.core.TestServer.assertSent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalnolio.pluginutils.sql.BetterMySQL;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfEnvironmentVariable;
import org.junit.jupiter.api.io.TempDir;

/** Needs a MySQL or MariaDB server on localhost:3306; .ci/run starts one and sets the variables. */
@EnabledIfEnvironmentVariable(named = "MYSQL_TEST_DATABASE", matches = ".+")
class MySQLTest {

    /**
     * Database, user and password are read once from the environment; the class is skipped unless
     * the database variable is set.
     */
    private static final String DATABASE = System.getenv("MYSQL_TEST_DATABASE");
    private static final String USER = System.getenv("MYSQL_TEST_USER");
    private static final String PASSWORD = System.getenv("MYSQL_TEST_PASSWORD");

    @Test
    void balancesAreKeptInTheEconomyTable(@TempDir File folder) throws IOException, SQLException {
        try (Connection connection = connect()) {
            // Drops the table left by earlier runs so rows() sees only this test's data.
            connection.createStatement().execute("DROP TABLE IF EXISTS economy");
        }
        TestServer server = TestServer.withoutDelay(folder, "activated: false", "activated: true", "database: ultimatecore",
                "database: " + DATABASE, "username: root", "username: " + USER, "password: ''", "password: '" + PASSWORD + "'");
        server.run("join Alice", "join Bob", "op Alice", "op Bob", "Alice /setmoney 12.5", "Alice /setmoney 3 Bob");
        // The UUIDs are taken before stop, since they key the table's rows.
        String alice = server.server().player("Alice").getUniqueId().toString();
        String bob = server.server().player("Bob").getUniqueId().toString();
        server.run("stop");
        // Coins are read back as strings, so the balance 3 shows as 3.0.
        assertEquals(Map.of(alice, "12.5", bob, "3.0"), rows());

        server = new TestServer(folder);
        List<String> out = server.run("join Alice", "join Bob", "op Alice", "op Bob", "Alice /money", "Bob /money",
                "Alice /setmoney 20", "stop");

        assertSent(out, "[Alice] §3You currently have 12.5$.", "[Bob] §3You currently have 3.0$.");
        // Setting Alice to 20 must change her row, not add one; rows() fails on a second row for
        // the same UUID.
        assertEquals(Map.of(alice, "20.0", bob, "3.0"), rows());

        // Reads the same mysql section of the plugin's config that the server used.
        BetterMySQL sql = new BetterMySQL(new File(folder, "plugins/UltimateCore/config.yml"), "mysql");
        sql.connect();
        // coins exists, so the update runs and returns true; money is no column of the table, so
        // that statement fails and update returns false.
        assertTrue(sql.update("economy", List.of(new BetterMySQL.KeyValue("coins", "1")), "UUID", alice));
        assertFalse(sql.update("economy", List.of(new BetterMySQL.KeyValue("money", "1")), "UUID", alice));
        sql.disconnect();
    }

    private static Connection connect() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/" + DATABASE, USER, PASSWORD);
    }

    /** Every row of the economy table; a row inserted twice would make the map fail. */
    private static Map<String, String> rows() throws SQLException {
        Map<String, String> rows = new HashMap<>();
        try (Connection connection = connect();
             ResultSet result = connection.createStatement().executeQuery("SELECT UUID, coins FROM economy")) {
            while (result.next()) {
                // put returns the previous value stored for that UUID, so a duplicate row fails
                // this assertion.
                assertNull(rows.put(result.getString("UUID"), result.getString("coins")));
            }
        }
        return rows;
    }

}
