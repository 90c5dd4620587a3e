/*
 * When told the app has come to the foreground, looks up the activity VpnApp last recorded as
 * resumed. If the app instance exists and that activity has not been collected, it is passed to
 * AdPresenter.present.
 */
package com.lorlanor.vpn;

import android.app.Activity;

import java.lang.ref.Reference;

import admanager.AdPresenter;
import admanager.ForegroundNotifier;

public final class ForegroundActivityCallback implements ForegroundNotifier.Callback {
    @Override
    public final void onForeground() {
        VpnApp instance = VpnApp.instance;
        // Stays null when VpnApp.onCreate has not run, no activity has resumed yet, or the weak
        // reference was cleared; in each case nothing is presented.
        Activity activity = null;
        if (instance != null) {
            Reference activityRef = instance.currentActivity;
            if (activityRef != null) {
                activity = (Activity) activityRef.get();
            }
        }
        if (activity != null) {
            AdPresenter.present(activity);
        }
    }
}
