/* Stands in for the member of ExoPlayer's Util that the metadata frames use. */
package app.core;

import java.util.Objects;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Null-safe: two nulls are equal, a null and a non-null are not.
        return Objects.equals(a, b);
    }
}
