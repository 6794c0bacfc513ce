/*
 * Boots full test servers on a temporary folder and checks the startup message, the data files
 * written on boot and on stop, and that an edited language file is used after a restart.
 */
package jalnolio.core;

import static jalnolio.core.TestServer.assertSent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import jalnolio.core.helper.Messages;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerTest {

    @Test
    void loadsAndAnswersMoney(@TempDir File folder) {
        TestServer server = new TestServer(folder);

        List<String> out = server.run("join Alice", "op Alice", "Alice /money", "stop");

        assertTrue(out.contains("[console] §7Loaded V0.6 coded by Quillfern"), out::toString);
        assertTrue(out.contains("[Alice] §3You currently have 0.0$."), out::toString);
    }

    @Test
    void bootAndStopWriteTheDataFiles(@TempDir File folder) throws IOException {
        TestServer server = new TestServer(folder);
        // config.yml is written unchanged from the bundled resource, and language.yml holds a key
        // for every public field of Messages.
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), server.file("config.yml"));
        for (Field field : Messages.class.getFields()) {
            assertTrue(server.file("language.yml").contains(field.getName() + ":"), field.getName());
        }

        // The wait of 1.1 seconds lets /setwarp pass the command delay this server keeps after
        // /setmoney.
        server.run("join Alice", "op Alice", "Alice /setmoney 5", "wait 1.1", "Alice /setwarp w", "stop");

        assertTrue(server.file("economy.yml").contains("coins: '5.0'"));
        assertTrue(server.file("locations.yml").contains("w:"));
        assertTrue(server.file("worlds.yml").contains("worlds: world"));
        // Exactly one log file is expected, and it must hold the logged command.
        File[] logs = new File(folder, "plugins/UltimateCore/logs").listFiles();
        assertEquals(1, logs.length);
        assertTrue(Files.readString(logs[0].toPath()).contains("Alice executes the command /setwarp w"));
    }

    @Test
    void anEditedMessageIsShownAfterARestart(@TempDir File folder) throws IOException {
        new TestServer(folder).run("stop");
        Path language = folder.toPath().resolve("plugins/UltimateCore/language.yml");
        // The first run writes language.yml; the money message is swapped before the second boot,
        // and the expected line shows &2 turned into §2 and %money% filled in.
        Files.writeString(language, Files.readString(language).replace("'&3You currently have %money%$.'", "'&2Balance: %money%'"));

        List<String> out = new TestServer(folder).run("join Alice", "op Alice", "Alice /money");

        assertSent(out, "[Alice] §2Balance: 0.0");
    }

}
