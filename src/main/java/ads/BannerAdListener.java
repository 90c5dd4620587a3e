package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * The Home screen's banner listener: logs that the banner loaded.
 */
public final class BannerAdListener extends AdListener {
    /**
     * Only load success is logged; failures fall to AdListener's empty defaults.
     */
    @Override
    public void onAdLoaded() {
        Log.i("BannerAd", "Banner ad loaded");
    }
}
