package jalnolio.pluginutils.file.yaml;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DYModule {

    private final List<String> keys;
    private final List<DYValue> values = new ArrayList<>();

    /**
     * A key path of a yaml file with its values (one for a scalar, several for a list)
     * @param keys The keys, 'a.b.c' being [a, b, c]
     */
    public DYModule(List<String> keys) {
        this.keys = keys;
    }

    public List<String> getKeys() {
        return keys;
    }

    public DYModule setValues(DYValue... values) {
        this.values.clear();
        this.values.addAll(Arrays.asList(values));
        return this;
    }

    public DYModule setValues(String... values) {
        this.values.clear();
        for (String value : values) {
            this.values.add(new DYValue(value));
        }
        return this;
    }

    public String asString() {
        return values.isEmpty() ? null : values.get(0).asString();
    }

    /**
     * Returns the first value as a whole number
     * @return .int, -1 if it is no whole number
     */
    public int asInt() {
        try {
            return Integer.parseInt(asString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public double asDouble() {
        return Double.parseDouble(asString());
    }

    public Boolean asBoolean() {
        return values.isEmpty() ? null : Boolean.valueOf(asString());
    }

    public List<String> asStringList() {
        List<String> list = new ArrayList<>();
        for (DYValue value : values) {
            list.add(value.asString());
        }
        return list;
    }

}
