package listener;

import android.view.View;

import click.ActionClickListener;

import kotlin.jvm.functions.Function1;

/**
 * The same click wrapper as click.ActionClickListener, under the name the Feedback screen uses.
 */
public class ClickAdapter extends ActionClickListener {
    /**
     * Adds nothing: a click runs the action with the clicked view.
     */
    public ClickAdapter(Function1<? super View, ?> action) {
        super(action);
    }
}
