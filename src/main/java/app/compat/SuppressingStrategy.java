/*
 * Attaches a suppressed exception to a cause. When the platform SDK level is 19 or higher, or
 * cannot be determined, it uses Throwable.addSuppressed; otherwise it defers to the PlatformHelper
 * base implementation.
 */
package app.compat;

import checks.Checks;

import g9.PlatformHelper;

public class SuppressingStrategy extends PlatformHelper {
    public static final class SdkVersionHolder {
        public static final Integer sdkInt;
        static {
            Integer num;
            Object value;
            try {
                // Read reflectively so the class also loads away from Android; any failure, a
                // non-Integer value, or a value of zero or less leaves sdkInt null.
                value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                num = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable e) {
                num = null;
            }
            sdkInt = (num == null || !(num.intValue() > 0)) ? null : num;
        }
    }

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Checks.checkParameter(cause, "cause");
        Checks.checkParameter(exception, "exception");
        Integer num = SdkVersionHolder.sdkInt;
        if (num == null || num.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
