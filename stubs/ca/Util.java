/* Stand-in name: okhttp3.internal.Util (parseHexDigit, EMPTY_BYTE_ARRAY); OkHttp is not a dependency. */
package ca;

public final class Util {
    public static final byte[] BYTE_ARRAY = new byte[0];

    private Util() {
    }

    /** The value of an ASCII hex digit, or -1. */
    public static int parseHexDigit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }
}
