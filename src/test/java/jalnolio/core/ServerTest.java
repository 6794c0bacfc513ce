package jalnolio.core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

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

}
