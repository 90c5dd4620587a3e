/*
 * Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served here): the banner
 * events the app listens to. The stand-in AdView calls onAdLoaded when it is asked to load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdLoaded is here; Google's AdListener also has failure, open and close callbacks.
     */
    public void onAdLoaded() {
    }
}
