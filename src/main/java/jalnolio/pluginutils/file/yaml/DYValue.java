package jalnolio.pluginutils.file.yaml;

public final class DYValue {

    private final String value;

    /**
     * One value of a module, kept as its text
     * @param value The value
     */
    public DYValue(Object value) {
        this.value = String.valueOf(value);
    }

    public String asString() {
        return value;
    }

}
