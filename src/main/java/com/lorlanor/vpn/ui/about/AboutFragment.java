/*
 * Inflates the about screen, checks that each required child view is present, and wraps the kept
 * views in an AboutBinding. It then sets the version text and attaches click listeners to the
 * rate, center2 and policy views. The binding exists only between onCreateView and onDestroyView.
 * If any required view is absent, onCreateView throws with that view's resource name instead of
 * returning a view.
 */
package com.lorlanor.vpn.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import about.CenterClickListener;
import about.PolicyClickListener;
import about.RateClickListener;

import checks.NullChecks;

import clicks.ClickBinder;

import databinding.AboutBinding;

/**
 * Holds the view binding only while the fragment's view exists; onDestroyView() sets it back to null.
 */
public final class AboutFragment extends Fragment {

    /**
     * Non-null only while the view hierarchy exists: assigned in onCreateView and cleared in
     * onDestroyView.
     */
    public AboutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View root = inflater.inflate(fast.peak.android.R.layout.fragment_about, container, false);
        // id always holds the ID currently being looked up, so when a lookup fails the exception
        // at the end names exactly that view.
        int id = fast.peak.android.R.id.appLogo;
        // appLogo and appName are only checked for presence; they are not stored in the binding.
        if (ViewBindings.findChildViewById(root, id) != null) {
            id = fast.peak.android.R.id.appName;
            if (ViewBindings.findChildViewById(root, id) != null) {
                id = fast.peak.android.R.id.appVersion;
                AppCompatTextView appVersion = ViewBindings.findChildViewById(root, id);
                if (appVersion != null) {
                    id = fast.peak.android.R.id.center1;
                    View center1 = ViewBindings.findChildViewById(root, id);
                    if (center1 != null) {
                        id = fast.peak.android.R.id.center2;
                        View center2 = ViewBindings.findChildViewById(root, id);
                        if (center2 != null) {
                            id = fast.peak.android.R.id.policy;
                            AppCompatTextView policy = ViewBindings.findChildViewById(root, id);
                            if (policy != null) {
                                id = fast.peak.android.R.id.rate;
                                AppCompatTextView rate = ViewBindings.findChildViewById(root, id);
                                if (rate != null) {
                                    id = fast.peak.android.R.id.terms;
                                    AppCompatTextView terms = ViewBindings.findChildViewById(root, id);
                                    if (terms != null) {
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout; any other root type would throw
                                        // ClassCastException here.
                                        binding = new AboutBinding(
                                                (ConstraintLayout) root, appVersion, center1, center2, policy, rate, terms);
                                        appVersion.setText("Version: 5.0.0");
                                        // Each listener gets this fragment rather than the
                                        // binding. After onDestroyView() runs, binding is null, so a listener
                                        // must not reach through it.
                                        ClickBinder.setOnClick(binding.rate, new RateClickListener(this));
                                        ClickBinder.setOnClick(binding.center2, new CenterClickListener(this));
                                        ClickBinder.setOnClick(binding.policy, new PolicyClickListener(this));

                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; for example, if the policy view is
        // missing, id equals R.id.policy and the message names that resource.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed views so they are not kept alive while the fragment
        // itself survives, for example on the back stack.
        binding = null;
    }
}
