package jalnolio.core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import standin.StandInServer;

import org.bukkit.plugin.java.JavaPlugin;

/** The stand-in server in-process, with the plug-in loaded from target/classes as the server loads a jar. */
final class TestServer {

    private final File folder;
    private final StandInServer server;
    private final JavaPlugin plugin;

    TestServer(File folder) {
        this(folder, "world");
    }

    TestServer(File folder, String mainWorld) {
        this.folder = folder;
        this.server = new StandInServer(folder, mainWorld);
        // The plug-in comes from the build output, which must be built first.
        this.plugin = server.load(new File("target/classes"));
    }

    /** Starts a server whose config.yml has no command delay, so that lines need no waits between them. */
    static TestServer withoutDelay(File folder, String... replacements) throws IOException {
        // Only the exact text "delay-in-seconds: 1" is changed; a config.yml that spells the delay
        // otherwise keeps its delay.
        String config = Files.readString(new File("target/classes/config.yml").toPath()).replace("delay-in-seconds: 1", "delay-in-seconds: -1");
        // Pairs of old and new text, applied in order; an odd count throws on the last.
        for (int i = 0; i < replacements.length; i += 2) {
            config = config.replace(replacements[i], replacements[i + 1]);
        }
        File file = new File(folder, "plugins/UltimateCore/config.yml");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), config);
        return new TestServer(folder);
    }

    /** Hands the lines to the server and answers what they printed. */
    List<String> run(String... lines) {
        // Only what is printed from here on is answered, so output of earlier runs can't satisfy
        // an assertion.
        int start = server.output().size();
        for (String line : lines) {
            server.handle(line);
        }
        return server.output().subList(start, server.output().size());
    }

    /** Asserts that the output holds each of the lines. */
    static void assertSent(List<String> out, String... lines) {
        for (String line : lines) {
            assertTrue(out.contains(line), () -> "missing " + line + " in " + out);
        }
    }

    StandInServer server() {
        return server;
    }

    JavaPlugin plugin() {
        return plugin;
    }

    /** A file of the plug-in's data folder. */
    String file(String name) throws IOException {
        return Files.readString(new File(folder, "plugins/UltimateCore/" + name).toPath());
    }

}
