package databinding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.core.ViewPair;

/**
 * View binding of activity_main: the drawer root, the included app bar (app_bar_main) and the
 * navigation view.
 */
public final class MainBinding {
    public final DrawerLayout root;
    public final ViewPair appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    /**
     * Stored as given. root and drawerLayout are separate parameters, and nothing here ties them
     * to the same view.
     */
    public MainBinding(DrawerLayout root, ViewPair appBarMain, DrawerLayout drawerLayout, NavigationView navView) {
        this.root = root;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
