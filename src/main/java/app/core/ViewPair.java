package app.core;

import android.view.View;

/**
 * View binding of a layout made of a root and one child view, as app_bar_main is (its
 * CoordinatorLayout and the toolbar); layout tells which layout's binding this is.
 */
public final class ViewPair {
    public final View root;
    public final View child;
    public final int layout;

    public ViewPair(View root, View child, int layout) {
        this.root = root;
        this.child = child;
        // layout names the layout resource; nothing checks that root and child came from it.
        this.layout = layout;
    }
}
