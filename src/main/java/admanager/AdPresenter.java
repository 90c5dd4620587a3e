package admanager;

import android.app.Activity;

import mobileads.AppOpenAd;

/** Shows the app-open ad on an activity (through the ads stand-in). */
public final class AdPresenter {
    private AdPresenter() {
    }

    /**
     * The ad is shown on this activity; callers decide when.
     */
    public static void present(Activity activity) {
        AppOpenAd.show(activity);
    }
}
