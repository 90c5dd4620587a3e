package app.util;

public final class StatusNames {
    /**
     * Values are concatenated with no separator, so distinct inputs can give the same text.
     */
    public static String joinPair(String name, int id, String status, int value) {
        return name + id + status + value;
    }

    public static String getHomeLabel(int id) {
        // Only value 1 is defined; any other value throws a NullPointerException.
        if (id != 1) {
            throw null;
        }
        return "Home";
    }

    /**
     * Only 1 and 2 have names.
     */
    public static String getStatusName(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        // Unknown values yield the literal text "null".
        return "null";
    }
}
