/*
 * Stand-in for Google Mobile Ads' AppOpenAd: show(activity) shows nothing; it records and logs the
 * activity it was asked to show an app-open ad on.
 */
package mobileads;

import android.app.Activity;

import app.core.AdLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppOpenAd {
    public static final List<Activity> shownOn = new CopyOnWriteArrayList<>();

    private AppOpenAd() {
    }

    public static void show(Activity activity) {
        shownOn.add(activity);
        AdLog.debug("app-open ad asked on " + activity);
    }
}
