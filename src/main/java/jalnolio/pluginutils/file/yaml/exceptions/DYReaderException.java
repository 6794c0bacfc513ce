/*
 * Checked exception that DreamYaml throws when a file cannot be parsed or has no keys at its top.
 */
package jalnolio.pluginutils.file.yaml.exceptions;

public final class DYReaderException extends Exception {

    public DYReaderException(String message) {
        super(message);
    }

}
