/*
 * Stand-in for com.google.firebase.FirebaseApp (firebase-common, not served on Maven Central): the
 * default app of this process, holding the application context (common.AppHolder.app, which the
 * application sets first thing in onCreate, where FirebaseInitProvider would make the real one).
 */
package firebase;

import android.content.Context;

import common.AppHolder;

public final class AppInstance {
    public final Context context;

    private AppInstance(Context context) {
        this.context = context;
    }

    public static AppInstance getInstance() {
        if (AppHolder.app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        // New object per call, unlike FirebaseApp's single default app.
        return new AppInstance(AppHolder.app);
    }

    /** This stand-in app is never deleted, so there is nothing to refuse. */
    public void checkNotDeleted() {
    }
}
