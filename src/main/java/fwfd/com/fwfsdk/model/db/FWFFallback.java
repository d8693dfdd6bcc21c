package fwfd.com.fwfsdk.model.db;

/**
 * What a flag answers when it cannot be evaluated: the given value, or (FROM_DB) the last
 * variation stored for it, with the value when there is none.
 */
public class FWFFallback {
    public enum FallbackTypes {
        FROM_VALUE, FROM_DB
    }

    private final Object value;
    private final FallbackTypes type;

    public FWFFallback(Object value, FallbackTypes type) {
        this.value = value;
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public FallbackTypes getType() {
        return type;
    }
}
