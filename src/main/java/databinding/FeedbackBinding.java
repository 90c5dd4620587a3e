/*
 * Holds the Feedback screen's views from fragment_feedback as final fields set once by the
 * constructor. FeedbackSubmitter reads the two edit texts and FeedbackResultObserver clears them
 * after a success, so both must be the fields the user types into.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_feedback: the views the Feedback screen uses.
 */
public final class FeedbackBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText emailContent;
    /**
     * emailLine and feedbackLine are typed only as View, and nothing in this code reads them.
     */
    public final View emailLine;
    public final AppCompatTextView feedbackBtn;
    public final AppCompatEditText feedbackContent;
    public final View feedbackLine;

    public FeedbackBinding(ConstraintLayout root, AppCompatEditText emailContent, View emailLine,
            AppCompatTextView feedbackBtn, AppCompatEditText feedbackContent, View feedbackLine) {
        this.root = root;
        this.emailContent = emailContent;
        this.emailLine = emailLine;
        this.feedbackBtn = feedbackBtn;
        this.feedbackContent = feedbackContent;
        this.feedbackLine = feedbackLine;
    }
}
