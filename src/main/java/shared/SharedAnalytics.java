package shared;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics instance, published by MainActivity.onCreate for every screen.
 */
public final class SharedAnalytics {
    /**
     * Null until assigned, and shared by every screen.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    private SharedAnalytics() {
    }
}
