/*
 * A one-argument click callback tied to an AboutFragment. invoke points a VIEW intent at the store
 * entry of the running app's own package and starts it from the fragment.
 */
package about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.core.NetUtil;

import com.lorlanor.vpn.ui.about.AboutFragment;

import fast.peak.android.R;

import functions.Func1;

import internal.LambdaBase;

import kotlin.Unit;

/**
 * Opens this app's store page for rating; without an app to open it the user is told.
 */
public final class RateClickListener extends LambdaBase implements Func1 {
    private final AboutFragment fragment;

    public RateClickListener(AboutFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        Uri page = Uri.parse("market://details?id=" + fragment.requireContext().getPackageName());
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            NetUtil.showToast(fragment.getString(R.string.no_app_to_open));
        }
        // Unit is the empty result of the callback.
        return Unit.INSTANCE;
    }
}
