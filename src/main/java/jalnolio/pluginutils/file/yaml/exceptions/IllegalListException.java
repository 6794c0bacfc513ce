/*
 * Checked exception that DreamYaml throws when a list holds maps or lists instead of plain values.
 */
package jalnolio.pluginutils.file.yaml.exceptions;

public final class IllegalListException extends Exception {

    public IllegalListException(String message) {
        super(message);
    }

}
