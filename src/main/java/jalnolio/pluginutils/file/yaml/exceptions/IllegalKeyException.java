/*
 * Checked exception that DreamYaml.put throws for a missing key list or a null or empty key.
 */
package jalnolio.pluginutils.file.yaml.exceptions;

public final class IllegalKeyException extends Exception {

    public IllegalKeyException(String message) {
        super(message);
    }

}
