/*
 * Stand-in for Google Mobile Ads' banner AdView (play-services-ads is not served here): a plain
 * view usable in a layout. loadAd serves no ad from anywhere; it records and prints the request,
 * shows that it holds a placeholder ad and tells its listener that the ad loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener adListener;
    private AdRequest lastRequest;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Loads at once with no size or unit ID, unlike Google's asynchronous load.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
        System.out.println("AdView stand-in: loadAd " + request);
        setText("Ad (stand-in banner)");
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
