/*
 * Checked exception that DreamYaml throws when its file is not loaded and cannot be loaded
 * automatically.
 */
package jalnolio.pluginutils.file.yaml.exceptions;

public final class NotLoadedException extends Exception {

    public NotLoadedException(String message) {
        super(message);
    }

}
