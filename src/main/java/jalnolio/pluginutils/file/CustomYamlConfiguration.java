/*
 * Wraps a DreamYaml document behind dotted-path getters and setters and returns null instead of
 * throwing when loading fails. loadConfiguration creates the file if needed and then parses it.
 * get and set split a path such as "a.b.c" into the keys ["a", "b", "c"]. save and set print
 * failures and signal them with false or null.
 */
package jalnolio.pluginutils.file;

import java.io.File;
import java.io.IOException;

import jalnolio.pluginutils.file.yaml.DYModule;
import jalnolio.pluginutils.file.yaml.DreamYaml;
import jalnolio.pluginutils.file.yaml.exceptions.DYReaderException;
import jalnolio.pluginutils.file.yaml.exceptions.DYWriterException;
import jalnolio.pluginutils.file.yaml.exceptions.DuplicateKeyException;
import jalnolio.pluginutils.file.yaml.exceptions.IllegalKeyException;
import jalnolio.pluginutils.file.yaml.exceptions.IllegalListException;
import jalnolio.pluginutils.file.yaml.exceptions.NotLoadedException;

import org.apache.commons.lang.Validate;

public final class CustomYamlConfiguration {

    private DreamYaml yaml;

    /**
     * Returns null if parsing fails, so callers must check the result; with a null description the
     * full stack trace is printed instead of one line.
     */
    public static CustomYamlConfiguration loadConfiguration(File file, String errorDescription) {
        Validate.notNull(file);

        // The file is created empty first so that DreamYaml always has a file to read.
        FileUtilities.createFileIfNotExists(file);
        try {
            return new CustomYamlConfiguration(file);
        } catch (DuplicateKeyException | DYReaderException | IllegalListException | IOException e) {
            if (errorDescription != null)
                System.out.println(errorDescription + ": " + e.getMessage());
            else
                e.printStackTrace();
        }

        return null;
    }

    public static CustomYamlConfiguration loadConfiguration(File file) {
        // Supplies a default description naming the file, so failures print a one-line message
        // instead of a stack trace.
        return loadConfiguration(file, "While loading the file '" + file.getName() + "' an error appeared");
    }

    private CustomYamlConfiguration(File file) throws DuplicateKeyException, DYReaderException, IllegalListException, IOException {
        this.yaml = new DreamYaml(file);
    }

    public CustomYamlConfiguration setDebugMode(boolean toggle) {
        this.yaml.setDebugEnabled(toggle);
        return this;
    }

    public CustomYamlConfiguration setAutoLoad(boolean toggle) {
        this.yaml.setAutoLoadEnabled(toggle);
        return this;
    }

    public DYModule get(String keys) {
        String[] splitted = keys.split("\\.");
        return this.yaml.get(splitted);
    }

    /**
     * Returns the module for the path so a value can be chained onto it; returns null if the put
     * fails.
     */
    public DYModule set(String keys) {
        String[] splitted = keys.split("\\.");

        try {
            return this.yaml.put(splitted);
        } catch (NotLoadedException | IllegalKeyException e) {
            e.printStackTrace();
        }

        return null;
    }

    public boolean save() {
        // Defaults to overwriting the file with the in-memory document.
        return this.save(true);
    }

    public boolean save(boolean overwrite) {
        try {
            this.yaml.save(overwrite);
            return true;
        } catch (IOException | DuplicateKeyException | DYReaderException | IllegalListException | DYWriterException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * A null module from get means the path is not present.
     */
    public boolean isSet(String path) {
        return get(path) != null;
    }

    public boolean isString(String path) {
        return isSet(path) && get(path).asString() != null;
    }

    public String getString(String path) {
        // Callers should check isString or isSet first, since a null module from get would throw
        // here.
        return get(path).asString();
    }

    public boolean isInteger(String path) {
        return isSet(path) && get(path).asInt() != -1;
    }

    public Integer getInteger(String path) {
        return get(path).asInt();
    }

    public boolean isBoolean(String path) {
        return isSet(path) && get(path).asBoolean() != null;
    }

    public Boolean getBoolean(String path) {
        return get(path).asBoolean();
    }

    public DreamYaml asDreamYaml() {
        return this.yaml;
    }

}
