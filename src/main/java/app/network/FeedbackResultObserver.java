/*
 * Turns each feedback outcome into a toast on the Feedback screen. A nonzero error code is shown
 * as "code: msg". Code 0 counts as success: it shows the sent message and empties both input
 * fields through the fragment's binding.
 */
package app.network;

import androidx.lifecycle.Observer;

import app.core.NetUtil;

import com.lorlanor.vpn.ui.feedback.FeedbackFragment;
import com.my.proxy.entity.BaseRespError;

import databinding.FeedbackBinding;

import fast.peak.android.R;

/**
 * Shows the feedback result: on success a thank-you and the fields are cleared; on an error
 * "code: msg".
 */
public final class FeedbackResultObserver implements Observer<BaseRespError> {
    private final FeedbackFragment fragment;

    public FeedbackResultObserver(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(BaseRespError error) {
        // Code 0 is taken as success; returning early on any other code leaves the typed text in
        // place for another try.
        if (error.getErrorCode() != 0) {
            NetUtil.showToast(error.getErrorCode() + ": " + error.getMsg());
            return;
        }
        NetUtil.showToast(fragment.getString(R.string.feedback_sent));
        FeedbackBinding binding = fragment.binding;
        // The fields are cleared only after a success, so the next submission starts from empty
        // fields.
        binding.emailContent.setText("");
        binding.feedbackContent.setText("");
    }
}
