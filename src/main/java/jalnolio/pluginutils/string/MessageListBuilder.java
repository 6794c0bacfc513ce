package jalnolio.pluginutils.string;

import java.util.List;

public final class MessageListBuilder {

    private List<String> list;

    public MessageListBuilder(List<String> list){
        this.list = list;
    }

    /**
     * Replaces every occurrence of the Argument in the List
     * @param key The Argument
     * @param value The Replacement
     */
    public MessageListBuilder replace(String key, String value) {
        // Edits the caller's list in place, so an immutable list throws
        // UnsupportedOperationException and build() returns that same list.
        list.replaceAll(s -> s.replace(key, value));
        return this;
    }

    /**
     * Returns the staged list
     * @return .List<String> list
     */
    public List<String> build() {
        return list;
    }
}
