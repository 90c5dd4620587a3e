/* Stand-in for Google Mobile Ads' executors: a background pool and a serial (one-thread) executor. */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newCachedThreadPool();
    public static final Executor serial = Executors.newSingleThreadExecutor();

    private AdExecutors() {
    }
}
