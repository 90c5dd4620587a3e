/*
 * Stand-in name: kotlin.internal.PlatformImplementations (Kotlin-internal there) with its instance
 * (PlatformImplementationsKt.IMPLEMENTATIONS). The instance is the app's own JDK 7 strategy,
 * app.compat.SuppressingStrategy.
 */
package g9;

import app.compat.SuppressingStrategy;
import kotlin.internal.PlatformImplementations;

public class PlatformHelper extends PlatformImplementations {
    public static final PlatformHelper INSTANCE = new SuppressingStrategy();
}
