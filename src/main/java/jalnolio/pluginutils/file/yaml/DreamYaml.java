/*
 * Reads a YAML file into flat modules, one for each leaf key path, and writes them back. The
 * constructor loads at once: nested maps are walked depth-first into loaded, and lists must hold
 * only plain values. get and put move modules into inEdit, where changes live. save rebuilds
 * nested maps from the modules and writes them in block style, with or without what the file now
 * holds.
 */
package jalnolio.pluginutils.file.yaml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jalnolio.pluginutils.file.yaml.exceptions.DYReaderException;
import jalnolio.pluginutils.file.yaml.exceptions.DYWriterException;
import jalnolio.pluginutils.file.yaml.exceptions.DuplicateKeyException;
import jalnolio.pluginutils.file.yaml.exceptions.IllegalKeyException;
import jalnolio.pluginutils.file.yaml.exceptions.IllegalListException;
import jalnolio.pluginutils.file.yaml.exceptions.NotLoadedException;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public final class DreamYaml {

    private final File file;
    /**
     * Every leaf path from the most recent successful parse. Each load clears it and fills it
     * again.
     */
    private final List<DYModule> loaded = new ArrayList<>();
    /**
     * The modules handed out by get or put. save always writes these, and they replace any loaded
     * module with the same path.
     */
    private final List<DYModule> inEdit = new ArrayList<>();
    private boolean isLoaded = false;
    private boolean debug = false;
    private boolean autoLoad = false;

    /**
     * Loads a yaml file as modules, one for each key path
     * @param file The file, an empty one holds no modules
     */
    public DreamYaml(File file) throws DuplicateKeyException, DYReaderException, IllegalListException, IOException {
        this.file = file;
        load();
    }

    private void load() throws DuplicateKeyException, DYReaderException, IllegalListException, IOException {
        LoaderOptions options = new LoaderOptions();
        options.setAllowDuplicateKeys(false);

        Object root;
        // A missing file throws FileNotFoundException, an IOException that goes to the caller, so
        // constructing needs an existing file.
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = new Yaml(options).load(reader);
        } catch (org.yaml.snakeyaml.constructor.DuplicateKeyException e) {
            throw new DuplicateKeyException(file.getName() + ": " + e.getMessage());
        } catch (YAMLException e) {
            throw new DYReaderException(file.getName() + ": " + e.getMessage());
        }

        // loaded is cleared only after parsing succeeds, so a parse error keeps the old modules.
        // An IllegalListException from read can leave loaded partly filled.
        loaded.clear();
        // A document whose top level is a list or a scalar has no key paths and is rejected.
        if (root instanceof Map) {
            read(new ArrayList<>(), (Map<?, ?>) root);
        } else if (root != null) {
            throw new DYReaderException(file.getName() + " holds no keys.");
        }
        isLoaded = true;
    }

    /**
     * Walks the map depth-first. For example, {a: {b: 1, c: [x, y]}} gives module [a, b] with "1"
     * and module [a, c] with "x" and "y". Keys pass through String.valueOf, so a number key 5
     * becomes "5".
     */
    private void read(List<String> keys, Map<?, ?> map) throws IllegalListException {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            List<String> path = new ArrayList<>(keys);
            path.add(String.valueOf(entry.getKey()));

            if (entry.getValue() instanceof Map) {
                read(path, (Map<?, ?>) entry.getValue());
                continue;
            }

            // A null value, as in "key:" with nothing after it, still gives a module, but one that
            // holds no values.
            DYModule module = new DYModule(path);
            if (entry.getValue() instanceof List) {
                List<DYValue> values = new ArrayList<>();
                for (Object item : (List<?>) entry.getValue()) {
                    // A nested map or list inside a list has no flat form here, so the whole load
                    // fails.
                    if (item instanceof Map || item instanceof List) {
                        throw new IllegalListException("The list " + String.join(".", path) + " holds more than plain values.");
                    }
                    values.add(new DYValue(item));
                }
                module.setValues(values.toArray(new DYValue[0]));
            } else if (entry.getValue() != null) {
                module.setValues(new DYValue(entry.getValue()));
            }
            loaded.add(module);
            debug("Read", module);
        }
    }

    /**
     * Any failure of an automatic load is wrapped in NotLoadedException, so callers handle one
     * checked type.
     */
    private void loadIfNeeded() throws NotLoadedException {
        if (isLoaded) {
            return;
        }
        if (!autoLoad) {
            throw new NotLoadedException(file.getName() + " is not loaded.");
        }
        try {
            load();
        } catch (Exception e) {
            throw new NotLoadedException(e.getMessage());
        }
    }

    /**
     * A linear search that compares whole key lists, so [a, b] matches neither [a] nor [a, b, c].
     */
    private DYModule find(List<DYModule> modules, List<String> keys) {
        for (DYModule module : modules) {
            if (module.getKeys().equals(keys)) {
                return module;
            }
        }
        return null;
    }

    /**
     * Returns the module of the key path, which is in edit from then on
     * @param keys The key path
     * @return .DYModule, null if the file has no such key path
     */
    public DYModule get(String... keys) {
        // A load failure returns null, the same result as an unknown key path.
        try {
            loadIfNeeded();
        } catch (NotLoadedException e) {
            return null;
        }

        // Modules already in edit are checked first, so repeated calls return the same object and
        // its changes last until save.
        List<String> path = Arrays.asList(keys);
        DYModule module = find(inEdit, path);
        if (module == null) {
            module = find(loaded, path);
            if (module != null) {
                // Moving a loaded module into inEdit means save writes it even with overwrite set
                // to true.
                inEdit.add(module);
            }
        }
        return module;
    }

    /**
     * Returns the module in edit for the key path, a new empty one if the file has none
     * @param keys The key path
     * @return .DYModule
     */
    public DYModule put(String... keys) throws NotLoadedException, IllegalKeyException {
        if (keys == null || keys.length == 0) {
            throw new IllegalKeyException("No keys given.");
        }
        for (String key : keys) {
            if (key == null || key.isEmpty()) {
                throw new IllegalKeyException("Empty key in " + Arrays.toString(keys));
            }
        }
        loadIfNeeded();

        // get already moves an existing module into inEdit, so only a path found in neither list
        // needs a new empty module.
        DYModule module = get(keys);
        if (module == null) {
            module = new DYModule(Arrays.asList(keys));
            inEdit.add(module);
        }
        return module;
    }

    /**
     * Writes the file
     * @param overwrite true: the file holds the modules in edit only; false: the loaded ones too
     */
    @SuppressWarnings("unchecked")
    public void save(boolean overwrite) throws IOException, DuplicateKeyException, DYReaderException, IllegalListException, DYWriterException {
        // With overwrite false the file is read again first, which keeps keys written there since
        // the last load. Loaded modules whose path is also in edit are skipped, so the edited
        // version wins.
        List<DYModule> modules = new ArrayList<>();
        if (!overwrite) {
            load();
            for (DYModule module : loaded) {
                if (find(inEdit, module.getKeys()) == null) {
                    modules.add(module);
                }
            }
        }
        modules.addAll(inEdit);

        Map<String, Object> root = new LinkedHashMap<>();
        for (DYModule module : modules) {
            Map<String, Object> map = root;
            List<String> keys = module.getKeys();
            // Every key but the last names a map, which is created when missing or when a scalar
            // sits there. For example, [a, b, c] yields {a: {b: {c: ...}}}. A later module ending
            // at that key replaces the whole map.
            for (String key : keys.subList(0, keys.size() - 1)) {
                if (!(map.get(key) instanceof Map)) {
                    map.put(key, new LinkedHashMap<String, Object>());
                }
                map = (Map<String, Object>) map.get(key);
            }
            List<String> values = module.asStringList();
            // One value is written as a scalar and any other count as a list. So an empty module
            // becomes [], and a one-item list is written back as a plain value.
            map.put(keys.get(keys.size() - 1), values.size() == 1 ? values.get(0) : values);
            debug("Wrote", module);
        }

        DumperOptions options = new DumperOptions();
        // Block style puts nested maps and lists on indented lines instead of inline brackets.
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Errors while opening the file or dumping it reach the caller as DYWriterException with
        // the file name. The IOException that save declares comes from load.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, writer);
        } catch (IOException | YAMLException e) {
            throw new DYWriterException(file.getName() + ": " + e.getMessage());
        }
    }

    public void setDebugEnabled(boolean debug) {
        this.debug = debug;
    }

    public void setAutoLoadEnabled(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /**
     * Prints only after setDebugEnabled(true). A line shows the dotted path and the values, for
     * example "[DreamYaml] Read a.c: [x, y]".
     */
    private void debug(String action, DYModule module) {
        if (debug) {
            System.out.println("[DreamYaml] " + action + " " + String.join(".", module.getKeys()) + ": " + module.asStringList());
        }
    }

}
