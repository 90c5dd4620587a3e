/*
 * Stand-in for androidx.navigation.ui.ActionBarOnDestinationChangedListener (navigation-ui, internal
 * to it): the action bar's title follows the destination's label; at a top-level destination with a
 * drawer the home button is the drawer icon, below the top level the Up arrow.
 */
package navui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import fast.peak.android.R;

import navigation.Destination;
import navigation.NavigationController;

import shared.DestinationMatcher;

/**
 * Sets the action bar's title and home icon on each destination change; unlike navigation-ui, the
 * label is shown as is, with no {argument} placeholders filled, and the drawer arrow jumps rather
 * than animating.
 */
public final class ActionBarDestinationListener implements NavigationController.OnDestinationChangedListener {
    private final AppCompatActivity activity;
    private final AppBarConfig configuration;

    public ActionBarDestinationListener(AppCompatActivity activity, AppBarConfig configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavigationController controller, Destination destination, Bundle arguments) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            throw new IllegalStateException("Activity " + activity + " does not have an ActionBar set via setSupportActionBar()");
        }
        if (destination.label != null) {
            actionBar.setTitle(destination.label);
        }
        boolean topLevel = DestinationMatcher.matches(destination, configuration.topLevelDestinations);
        if (configuration.openableLayout == null && topLevel) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            return;
        }
        ActionBarDrawerToggle.Delegate delegate = activity.getDrawerToggleDelegate();
        DrawerArrowDrawable icon = new DrawerArrowDrawable(delegate.getActionBarThemedContext());
        icon.setProgress(topLevel ? 0f : 1f);
        delegate.setActionBarUpIndicator(icon, topLevel ? R.string.nav_open_drawer : R.string.nav_navigate_up);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
