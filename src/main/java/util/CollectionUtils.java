package util;

/** Reads a setting's value as a boolean. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A Boolean as it is, a string "true"/"false" (any case) as it says; anything else, or none, gives [fallback]. */
    public static boolean toBoolean(Object value, boolean fallback) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.equalsIgnoreCase("true")) {
                return true;
            }
            if (text.equalsIgnoreCase("false")) {
                return false;
            }
        }
        return fallback;
    }
}
