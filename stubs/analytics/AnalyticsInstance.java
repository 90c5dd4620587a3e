/*
 * Stand-in for the cached instance behind firebase-analytics-ktx's Firebase.analytics (kept private
 * there): the instance, once made, and the lock that guards its making.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsInstance {
    public static volatile FirebaseAnalytics analytics;
    public static final Object lock = new Object();

    private AnalyticsInstance() {
    }
}
