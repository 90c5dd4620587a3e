/*
 * Stand-in name: androidx.viewbinding.ViewBindings.findChildViewById, as generated view bindings
 * call it: the first view with the id among the root's children (the root itself is not matched).
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewGroup;

public final class n_2 {
    private n_2() {
    }

    public static View a(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
