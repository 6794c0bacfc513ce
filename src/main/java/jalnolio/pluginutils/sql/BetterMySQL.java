/*
 * Wraps one JDBC connection to a MySQL server whose host, port, database and credentials come from
 * a yaml file. connect must succeed before any table method, since every statement goes through
 * prepare, which refuses to run without a connection. Table and column names are written into the
 * SQL text inside backticks, while every value is bound as a string parameter. Each public
 * operation reports failure by printing the SQLException message and returning false, an empty
 * list or null instead of throwing.
 */
package jalnolio.pluginutils.sql;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import jalnolio.pluginutils.file.CustomYamlConfiguration;

public final class BetterMySQL {

    private final String host;
    private final int port;
    private final String database;
    private final String username;
    private final String password;

    /**
     * Null until connect succeeds and again after disconnect; prepare turns null into an
     * SQLException, so calls made while disconnected fail like any other SQL error.
     */
    private Connection connection;

    /**
     * Reads the connection from the keys host, port, database, username and password under the path
     * @param configFile The yaml file
     * @param path The path of the keys
     */
    public BetterMySQL(File configFile, String path) {
        CustomYamlConfiguration yamlConfiguration = CustomYamlConfiguration.loadConfiguration(configFile);

        this.host = yamlConfiguration.getString(path + ".host");
        this.port = yamlConfiguration.getInteger(path + ".port");
        this.database = yamlConfiguration.getString(path + ".database");
        this.username = yamlConfiguration.getString(path + ".username");
        this.password = yamlConfiguration.getString(path + ".password");
    }

    /**
     * @return .boolean, false if the connection failed
     */
    public boolean connect() {
        try {
            // If getConnection throws, the assignment never happens and the field keeps its
            // earlier value, which is null on a first call.
            connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
            return true;
        } catch (SQLException e) {
            System.out.println("Could not connect to the MySQL server: " + e.getMessage());
        }
        return false;
    }

    public void disconnect() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            System.out.println("Could not disconnect from the MySQL server: " + e.getMessage());
        }
        // Cleared even when close throws, so the instance counts as disconnected either way and
        // connect can be called again.
        connection = null;
    }

    public boolean createTableIfNotExists(String table, List<Data> columns) {
        List<String> definitions = new ArrayList<>();
        for (Data column : columns) {
            // Each column becomes its backticked name, the enum constant's name and the length,
            // e.g. Data("UUID", VARCHAR, 36) gives `UUID` VARCHAR(36).
            definitions.add("`" + column.name + "` " + column.type.name() + "(" + column.length + ")");
        }
        return execute("CREATE TABLE IF NOT EXISTS `" + table + "` (" + String.join(", ", definitions) + ")", Collections.emptyList());
    }

    public boolean isSet(String table, String column, String value) {
        // Any matching row makes this true; a failed query also yields an empty list and so reads
        // as false.
        return !query("SELECT `" + column + "` FROM `" + table + "` WHERE `" + column + "` = ?", Arrays.asList(value)).isEmpty();
    }

    public boolean update(String table, List<KeyValue> values, String whereColumn, String whereValue) {
        List<String> sets = new ArrayList<>();
        List<String> parameters = new ArrayList<>();
        for (KeyValue keyValue : values) {
            sets.add("`" + keyValue.key + "` = ?");
            parameters.add(keyValue.value);
        }
        // The where value goes last because its placeholder follows all the SET placeholders: for
        // one pair coins=1 and UUID=x the SQL is UPDATE `t` SET `coins` = ? WHERE `UUID` = ? with
        // parameters [1, x]. The result is true whenever the statement runs, even if no row
        // matched.
        parameters.add(whereValue);
        return execute("UPDATE `" + table + "` SET " + String.join(", ", sets) + " WHERE `" + whereColumn + "` = ?", parameters);
    }

    public boolean insertEntry(String table, List<KeyValue> values) {
        List<String> columns = new ArrayList<>();
        List<String> parameters = new ArrayList<>();
        for (KeyValue keyValue : values) {
            columns.add("`" + keyValue.key + "`");
            parameters.add(keyValue.value);
        }
        // One placeholder per column, so two pairs give (`a`, `b`) VALUES (?, ?), bound in list
        // order.
        return execute("INSERT INTO `" + table + "` (" + String.join(", ", columns) + ") VALUES (" + String.join(", ", Collections.nCopies(columns.size(), "?")) + ")", parameters);
    }

    /**
     * Returns the column of every row
     * @return .List<Object>, empty on an error
     */
    public List<Object> getEverythingInTable(String table, String column) {
        return query("SELECT `" + column + "` FROM `" + table + "`", Collections.emptyList());
    }

    /**
     * Returns the column of the first row where whereColumn holds whereValue
     * @return .String, null if there is no such row
     */
    public String getString(String table, String column, String whereColumn, String whereValue) {
        List<Object> result = query("SELECT `" + column + "` FROM `" + table + "` WHERE `" + whereColumn + "` = ? LIMIT 1", Arrays.asList(whereValue));
        // Objects.toString with a null default keeps an SQL NULL as null instead of the text
        // "null", so null covers no row, a NULL cell and a failed query alike.
        return result.isEmpty() ? null : Objects.toString(result.get(0), null);
    }

    private PreparedStatement prepare(String sql, List<String> parameters) throws SQLException {
        if (connection == null) {
            throw new SQLException("Not connected to the MySQL server.");
        }
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < parameters.size(); i++) {
            // JDBC parameter indexes start at 1; every value is bound with setString, whatever the
            // column type.
            statement.setString(i + 1, parameters.get(i));
        }
        return statement;
    }

    /**
     * @return .boolean, false if the statement failed
     */
    private boolean execute(String sql, List<String> parameters) {
        // try-with-resources closes the statement on both paths; the update count is ignored.
        try (PreparedStatement statement = prepare(sql, parameters)) {
            statement.executeUpdate();
            return true;
        } catch (SQLException e) {
            System.out.println("MySQL error: " + e.getMessage());
        }
        return false;
    }

    private List<Object> query(String sql, List<String> parameters) {
        List<Object> result = new ArrayList<>();
        try (PreparedStatement statement = prepare(sql, parameters);
             ResultSet resultSet = statement.executeQuery()) {
            while (resultSet.next()) {
                // Only the first selected column is read, and every caller selects exactly one. If
                // reading fails midway, the rows gathered so far are still returned.
                result.add(resultSet.getObject(1));
            }
        } catch (SQLException e) {
            System.out.println("MySQL error: " + e.getMessage());
        }
        return result;
    }

    /**
     * Column description for createTableIfNotExists; its private fields are read directly by the
     * outer class.
     */
    public static final class Data {

        public enum Types {
            /**
             * The constant's name is written as the SQL type, followed by the length in brackets.
             */
            VARCHAR
        }

        private final String name;
        private final Types type;
        private final int length;

        public Data(String name, Types type, int length) {
            this.name = name;
            this.type = type;
            this.length = length;
        }

    }

    /**
     * A column name and its value for update and insertEntry; the key is written into the SQL text
     * and the value is bound as a string parameter.
     */
    public static final class KeyValue {

        private final String key;
        private final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

    }

}
