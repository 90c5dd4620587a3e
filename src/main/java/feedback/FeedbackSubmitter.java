package feedback;

import app.core.NetUtil;

import com.lorlanor.vpn.ui.feedback.FeedbackFragment;

import databinding.FeedbackBinding;

import fast.peak.android.R;

import functions.Func1;

import internal.LambdaBase;

import kotlin.Unit;

/**
 * The feedback button: reads the email and the feedback text; when either is empty the user is
 * told and nothing is sent, otherwise both go to the API through the fragment's view model.
 */
public final class FeedbackSubmitter extends LambdaBase implements Func1 {
    private final FeedbackBinding binding;
    private final FeedbackFragment fragment;

    public FeedbackSubmitter(FeedbackBinding binding, FeedbackFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        String email = String.valueOf(binding.emailContent.getText());
        String content = String.valueOf(binding.feedbackContent.getText());
        // Only zero length counts as empty, so text made of spaces is sent.
        if (email.isEmpty() || content.isEmpty()) {
            NetUtil.showToast(fragment.getString(R.string.feedback_empty));
        } else {
            // Both fields go together. The answer arrives later through the view model's result.
            fragment.viewModel.submit(email, content);
        }
        // Returns Unit because a Kotlin one-argument function is expected. The click wrappers
        // ignore the value.
        return Unit.INSTANCE;
    }
}
