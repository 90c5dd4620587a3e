/*
 * Builds the feedback screen. It obtains a FeedbackViewModel scoped to the fragment, inflates the
 * layout, verifies every required child view and wraps the kept ones in a FeedbackBinding. The
 * submit button is wired to a FeedbackSubmitter that receives both the binding and the fragment.
 * The view model's result LiveData is observed by a FeedbackResultObserver tied to the view
 * lifecycle. A missing view makes onCreateView throw with that view's resource name, and
 * onDestroyView clears the binding.
 */
package com.lorlanor.vpn.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import checks.NullChecks;

import databinding.FeedbackBinding;

import feedback.FeedbackSubmitter;
import feedback.FeedbackViewModel;

import listener.ClickAdapter;

import app.network.FeedbackResultObserver;

public final class FeedbackFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; code running outside that window sees
     * null.
     */
    public FeedbackBinding binding;
    public FeedbackViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // ViewModelProvider(this) returns the existing instance for this fragment when one is
        // already stored, so recreating the view does not reset pending results.
        this.viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container.
        View root = inflater.inflate(fast.peak.android.R.layout.fragment_feedback, container, false);
        // id tracks the view currently being looked up, so the exception at the end reports the
        // resource name of the first missing view.
        int id = fast.peak.android.R.id.emailContainer;
        // The containers, titles and textCount are only checked for presence and are not kept in
        // the binding.
        if (ViewBindings.findChildViewById(root, id) != null) {
            id = fast.peak.android.R.id.emailContent;
            AppCompatEditText emailContent = ViewBindings.findChildViewById(root, id);
            if (emailContent != null) {
                id = fast.peak.android.R.id.email_line;
                View emailLine = ViewBindings.findChildViewById(root, id);
                if (emailLine != null) {
                    id = fast.peak.android.R.id.email_title;
                    if (ViewBindings.findChildViewById(root, id) != null) {
                        id = fast.peak.android.R.id.feedbackBtn;
                        AppCompatTextView feedbackBtn = ViewBindings.findChildViewById(root, id);
                        if (feedbackBtn != null) {
                            id = fast.peak.android.R.id.feedbackContainer;
                            if (ViewBindings.findChildViewById(root, id) != null) {
                                id = fast.peak.android.R.id.feedback_content;
                                AppCompatEditText feedbackContent = ViewBindings.findChildViewById(root, id);
                                if (feedbackContent != null) {
                                    id = fast.peak.android.R.id.feedback_line;
                                    View feedbackLine = ViewBindings.findChildViewById(root, id);
                                    if (feedbackLine != null) {
                                        id = fast.peak.android.R.id.feedback_title;
                                        if (ViewBindings.findChildViewById(root, id) != null) {
                                            id = fast.peak.android.R.id.textCount;
                                            if (ViewBindings.findChildViewById(root, id) != null) {
                                                // The cast requires the layout root to be a
                                                // ConstraintLayout.
                                                binding = new FeedbackBinding(
                                                        (ConstraintLayout) root, emailContent, emailLine, feedbackBtn, feedbackContent, feedbackLine);

                                                // Created only after the binding is built, so the
                                                // submitter never receives a null binding.
                                                FeedbackSubmitter listener = new FeedbackSubmitter(binding, this);
                                                feedbackBtn.setOnClickListener(new ClickAdapter(listener));
                                                // Reads the field once into a local so the null
                                                // check and the use below see the same value.
                                                FeedbackViewModel viewModel = this.viewModel;
                                                if (viewModel != null) {
                                                    LiveData response = viewModel.result;
                                                    // If result is null, no observer is registered and
                                                    // submission results never reach this screen.
                                                    if (response != null) {
                                                        // Observes with getViewLifecycleOwner() as the owner rather
                                                        // than this. This matches the pattern of registering
                                                        // on each onCreateView.
                                                        response.observe(getViewLifecycleOwner(), new FeedbackResultObserver(this));
                                                    }
                                                }
                                                return binding.root;
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; id still holds that view's ID, so getResourceName
        // reports it.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy; the view model and its LiveData outlive this and
        // are observed again on the next onCreateView.
        binding = null;
    }

    public static final int DEFAULT_STATE = 0;
}
