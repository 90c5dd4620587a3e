/* Stand-in for Google Mobile Ads' initialisation-path flags; both off unless set. */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class InitFlags {
    public static final AtomicReference<Boolean> backgroundInit = new AtomicReference<>(Boolean.FALSE);
    public static final AtomicReference<Boolean> serialInit = new AtomicReference<>(Boolean.FALSE);

    private InitFlags() {
    }
}
