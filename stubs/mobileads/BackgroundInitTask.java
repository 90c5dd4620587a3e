/* Stand-in for Google Mobile Ads' background initialisation task: runs the manager's initialize. */
package mobileads;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public BackgroundInitTask(AdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
