/*
 * Binds the Home screen's views from fragment_home. bind looks up each child by id under the given
 * root, stops with an exception at the first id it cannot find, and casts the found views into the
 * private constructor in id order. The final fields are then read by the Home observers, such as
 * the status, connect button and speed observers.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import fast.peak.android.R;

/**
 * View binding of fragment_home: the views the Home screen and its observers use.
 */
public final class HomeBinding {
    public final CoordinatorLayout root;
    public final AdView adView;
    public final AppCompatImageView connectBtnImg;
    public final AppCompatTextView connectBtnText;
    public final LinearLayout countryList;
    public final NestedScrollView countryListBottomSheet;
    public final AppCompatTextView downloadSpeed;
    public final LinearLayout selectedCountryContainer;
    public final AppCompatTextView selectedCountryName;
    public final AppCompatTextView statusText;
    public final AppCompatTextView uploadSpeed;

    /**
     * Private, so instances come only from bind, which has already checked that no view is null.
     */
    private HomeBinding(CoordinatorLayout root, AdView adView, AppCompatImageView connectBtnImg,
            AppCompatTextView connectBtnText, LinearLayout countryList, NestedScrollView countryListBottomSheet,
            AppCompatTextView downloadSpeed, LinearLayout selectedCountryContainer,
            AppCompatTextView selectedCountryName, AppCompatTextView statusText, AppCompatTextView uploadSpeed) {
        this.root = root;
        this.adView = adView;
        this.connectBtnImg = connectBtnImg;
        this.connectBtnText = connectBtnText;
        this.countryList = countryList;
        this.countryListBottomSheet = countryListBottomSheet;
        this.downloadSpeed = downloadSpeed;
        this.selectedCountryContainer = selectedCountryContainer;
        this.selectedCountryName = selectedCountryName;
        this.statusText = statusText;
        this.uploadSpeed = uploadSpeed;
    }

    /**
     * rootView must itself be the CoordinatorLayout at the top of fragment_home; otherwise the
     * cast in the return throws ClassCastException.
     */
    public static HomeBinding bind(View rootView) {
        // This id order must match the cast order in the return: views[0] is adView and views[9]
        // is uploadSpeed. Reordering one list without the other puts views into the wrong fields
        // or fails a cast.
        int[] ids = {R.id.adView, R.id.connectBtnImg, R.id.connectBtnText, R.id.countryList,
                R.id.countryListBottomSheet, R.id.downloadSpeed, R.id.selectedCountryContainer,
                R.id.selectedCountryName, R.id.statusText, R.id.uploadSpeed};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches below rootView and gives null when no child carries the
            // id.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message names the missing view by its resource name in the "package:id/name"
                // form, so the failing id shows up readably in the crash.
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new HomeBinding((CoordinatorLayout) rootView, (AdView) views[0], (AppCompatImageView) views[1],
                (AppCompatTextView) views[2], (LinearLayout) views[3], (NestedScrollView) views[4],
                (AppCompatTextView) views[5], (LinearLayout) views[6], (AppCompatTextView) views[7],
                (AppCompatTextView) views[8], (AppCompatTextView) views[9]);
    }
}
