/*
 * Checked exception that DreamYaml.save throws when opening, writing or dumping the file fails.
 */
package jalnolio.pluginutils.file.yaml.exceptions;

public final class DYWriterException extends Exception {

    public DYWriterException(String message) {
        super(message);
    }

}
