package click;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The app's click wrapper: a View.OnClickListener that runs action with the clicked view.
 */
public class ActionClickListener implements View.OnClickListener {
    private final Function1<? super View, ?> action;

    public ActionClickListener(Function1<? super View, ?> action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Whatever the action returns is ignored.
        action.invoke(view);
    }
}
