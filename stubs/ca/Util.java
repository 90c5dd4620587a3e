/* Stand-in name for okhttp3.internal.Util (parseHexDigit, EMPTY_BYTE_ARRAY), as the code calls it; hands on to OkHttp. */
package ca;

public final class Util {
    public static final byte[] BYTE_ARRAY = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;

    private Util() {
    }

    /** The value of an ASCII hex digit, or -1. */
    public static int parseHexDigit(char c) {
        return okhttp3.internal.Util.parseHexDigit(c);
    }
}
