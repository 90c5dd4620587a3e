/*
 * Stand-in for Google Mobile Ads' flag registry: initialize registers the client flags with their
 * defaults (background initialisation off); backgroundInitFlag is that flag's name.
 */
package app.core;

import android.content.Context;

import mobileads.ClientFlags;

public final class AdFlags {
    public static final String backgroundInitFlag = "backgroundInit";

    private AdFlags() {
    }

    public static void initialize(Context context) {
        ClientFlags.INSTANCE.flagStore.putIfAbsent(backgroundInitFlag, Boolean.FALSE);
    }
}
