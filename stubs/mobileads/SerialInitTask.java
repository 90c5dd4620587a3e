/* Stand-in for Google Mobile Ads' serial-executor initialisation task: runs the manager's initialize. */
package mobileads;

import android.content.Context;

public final class SerialInitTask extends BackgroundInitTask {
    public SerialInitTask(AdsSettingManager manager, Context context) {
        super(manager, context);
    }
}
