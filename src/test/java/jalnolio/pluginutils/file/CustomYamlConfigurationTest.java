/*
 * Tests the load, set, read and save round trip of CustomYamlConfiguration on files in a temporary
 * folder, reading each written value back from a fresh load.
 */
package jalnolio.pluginutils.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import jalnolio.pluginutils.file.yaml.DYValue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomYamlConfigurationTest {

    @Test
    void filesThatCannotBeReadGiveNoConfiguration(@TempDir File folder) throws IOException {
        // The same file is rewritten for each text: a repeated key, a list holding a map, an
        // unclosed flow list and a bare scalar.
        for (String text : List.of("a: 1\na: 2\n", "list:\n- a: 1\n", "a: [b\n", "just text\n")) {
            File file = new File(folder, "bad.yml");
            Files.writeString(file.toPath(), text);
            assertNull(CustomYamlConfiguration.loadConfiguration(file), text);
        }
    }

    @Test
    void valuesAreReadAsWritten(@TempDir File folder) {
        File file = new File(folder, "data.yml");
        // A file that does not exist still loads, as an empty configuration rather than null.
        CustomYamlConfiguration yaml = CustomYamlConfiguration.loadConfiguration(file);
        // A path with an empty segment makes set answer null.
        assertNull(yaml.set("a..b"));
        yaml.set("a.b").setValues(new DYValue(2.5));
        yaml.set("a.c").setValues("x", "y");
        yaml.set("d").setValues("text");
        yaml.set("e").setValues("true");
        yaml.save();

        CustomYamlConfiguration read = CustomYamlConfiguration.loadConfiguration(file);
        assertEquals(2.5, read.get("a.b").asDouble());
        assertEquals(List.of("x", "y"), read.get("a.c").asStringList());
        // d holds text, so getInteger falls back to -1.
        assertEquals(-1, read.getInteger("d"));
        // a has only child keys, so isSet reports false for it.
        assertFalse(read.isSet("a"));
        assertEquals(true, read.getBoolean("e"));
    }

    @Test
    void saveOverwritesOrKeepsTheLoadedValues(@TempDir File folder) throws IOException {
        File file = new File(folder, "data.yml");
        Files.writeString(file.toPath(), "a: 1\nb: 2\n");

        CustomYamlConfiguration keep = CustomYamlConfiguration.loadConfiguration(file);
        keep.set("b").setValues("3");
        // save(false) keeps the loaded a, and values that were loaded as numbers come back quoted
        // as strings.
        keep.save(false);
        assertEquals("a: '1'\nb: '3'\n", Files.readString(file.toPath()));

        CustomYamlConfiguration overwrite = CustomYamlConfiguration.loadConfiguration(file);
        overwrite.set("b").setValues("4");
        // save() writes only the keys set on this object, so a is dropped.
        overwrite.save();
        assertEquals("b: '4'\n", Files.readString(file.toPath()));
    }

}
