/* Stand-in for Google Mobile Ads' serial-executor initialisation task: runs the manager's initialize. */
package mobileads;

import android.content.Context;

public final class SerialInitTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public SerialInitTask(AdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
