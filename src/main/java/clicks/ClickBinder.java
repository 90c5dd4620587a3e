package clicks;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The app's one click helper: runs action with the clicked view.
 */
public final class ClickBinder {
    private ClickBinder() {
    }

    public static void setOnClick(View view, Function1<? super View, ?> action) {
        // This replaces any listener already on the view, and the action's result is dropped.
        view.setOnClickListener(action::invoke);
    }
}
