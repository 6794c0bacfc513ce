package jalnolio.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import standin.StandInServer;

/** The stand-in server in-process, with the plug-in loaded from target/classes as the server loads a jar. */
final class TestServer {

    private final File folder;
    private final StandInServer server;

    TestServer(File folder) {
        this.folder = folder;
        this.server = new StandInServer(folder);
        server.load(new File("target/classes"));
    }

    /** Starts a server whose config.yml has no command delay, so that lines need no waits between them. */
    static TestServer withoutDelay(File folder) throws IOException {
        config(folder, "delay-in-seconds: 1", "delay-in-seconds: -1");
        return new TestServer(folder);
    }

    /** Writes the plug-in's config.yml into the data folder with one text replaced. */
    static void config(File folder, String text, String replacement) throws IOException {
        File config = new File(folder, "plugins/UltimateCore/config.yml");
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), Files.readString(new File("target/classes/config.yml").toPath()).replace(text, replacement));
    }

    /** Hands the lines to the server and answers what they printed. */
    List<String> run(String... lines) {
        int start = server.output().size();
        for (String line : lines) {
            server.handle(line);
        }
        return server.output().subList(start, server.output().size());
    }

    StandInServer server() {
        return server;
    }

    /** A file of the plug-in's data folder. */
    String file(String name) throws IOException {
        return Files.readString(new File(folder, "plugins/UltimateCore/" + name).toPath());
    }

}
