/*
 * Stand-in for the item listener that androidx.navigation.ui.NavigationUI.setupWithNavController
 * (navigation-ui) gives a NavigationView: a chosen item navigates to the destination of the same id
 * (above the start destination, not twice on top) and closes the drawer holding the view.
 */
package navui;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.customview.widget.Openable;

import com.google.android.material.navigation.NavigationView;

import java.util.Collections;

import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavigationController;

import shared.DestinationMatcher;

public final class NavItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    private final NavigationController navController;
    private final NavigationView navigationView;

    public NavItemSelectedListener(NavigationController navController, NavigationView navigationView) {
        this.navController = navController;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (navController.findDestination(navController.getGraph(), id) == null) {
            return false;
        }
        // Popped destinations are dropped; NavigationUI saves their state and restores it when the
        // item is chosen again.
        navController.popUpTo(DestinationGraph.Companion.findStartDestination(navController.getGraph()).id);
        Destination current = navController.getCurrentDestination();
        if (current.id != id) {
            navController.navigate(id);
        }
        boolean handled = DestinationMatcher.matches(navController.getCurrentDestination(), Collections.singleton(id));
        ViewParent parent = navigationView.getParent();
        if (handled && parent instanceof Openable) {
            ((Openable) parent).close();
        }
        return handled;
    }
}
