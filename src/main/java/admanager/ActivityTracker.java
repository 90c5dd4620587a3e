/*
 * Keeps a running count of started activities to notice a return from the background. Only start
 * and stop events change state; the other lifecycle callbacks are empty. It must be registered
 * with the Application to receive any calls.
 */
package admanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities. When the count rises from zero after the app had gone to the
 * background (every activity stopped), it tells ForegroundNotifier.callback.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * This is the number of activities started and not yet stopped.
     */
    private int started;
    private boolean wentToBackground;

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old count, so only a move from 0 to 1 can notify. The first
        // launch does not notify, since wentToBackground starts false.
        if (started++ == 0 && wentToBackground) {
            wentToBackground = false;
            ForegroundNotifier.Callback callback = ForegroundNotifier.callback;
            if (callback != null) {
                callback.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard stops a stop without a matching start from driving the count below zero.
        if (started > 0 && --started == 0) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
