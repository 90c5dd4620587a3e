/*
 * Holds the About screen's views from fragment_about as final fields, each set once by the
 * constructor. Nothing is looked up here, so the caller must pass every view already found.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_about: the views the About screen uses.
 */
public final class AboutBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView appVersion;
    /**
     * center1 and center2 are typed only as View, so they need a cast before any text or image
     * call.
     */
    public final View center1;
    public final View center2;
    public final AppCompatTextView policy;
    public final AppCompatTextView rate;
    public final AppCompatTextView terms;

    public AboutBinding(ConstraintLayout root, AppCompatTextView appVersion, View center1, View center2,
            AppCompatTextView policy, AppCompatTextView rate, AppCompatTextView terms) {
        this.root = root;
        this.appVersion = appVersion;
        this.center1 = center1;
        this.center2 = center2;
        this.policy = policy;
        this.rate = rate;
        this.terms = terms;
    }
}
