/*
 * Checked exception that DreamYaml throws when a file repeats a key inside one map.
 */
package jalnolio.pluginutils.file.yaml.exceptions;

public final class DuplicateKeyException extends Exception {

    public DuplicateKeyException(String message) {
        super(message);
    }

}
