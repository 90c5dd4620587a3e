/*
 * Stand-in for the destination listener that androidx.navigation.ui.NavigationUI.setupWithNavController
 * (navigation-ui) adds for a NavigationView: the item of the current destination is checked. It holds
 * the view weakly and leaves the controller once the view is gone.
 */
package navui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import navigation.Destination;
import navigation.NavigationController;

import shared.DestinationMatcher;

public final class NavViewDestinationListener implements NavigationController.OnDestinationChangedListener {
    private final WeakReference<NavigationView> weakReference;
    private final NavigationController navController;

    public NavViewDestinationListener(WeakReference<NavigationView> weakReference, NavigationController navController) {
        this.weakReference = weakReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavigationController controller, Destination destination, Bundle arguments) {
        NavigationView view = weakReference.get();
        if (view == null) {
            navController.removeListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setChecked(DestinationMatcher.matches(destination, Collections.singleton(item.getItemId())));
        }
    }
}
