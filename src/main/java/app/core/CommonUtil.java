/* Stands in for the two members of ExoPlayer's Util that the metadata frames use. */
package app.core;

import android.os.Build;

import java.util.Objects;

public final class CommonUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private CommonUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
