/*
 * Lazily inflates the main activity layout into a MainBinding and also keeps the app bar
 * configuration that MainController builds. A factory passed to LazyKt.lazy builds the binding on
 * the first getBinding call, and every later call returns that same MainBinding. The factory looks
 * up the app bar, its toolbar and the navigation view in turn. If one is missing, it throws a
 * NullPointerException naming the first missing id.
 */
package app.mainui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import checks.Checks;

import com.google.android.material.navigation.NavigationView;
import com.lorlanor.vpn.ui.main.MainActivity;

import databinding.MainBinding;

import fast.peak.android.R;

import functions.Func0;

import internal.LambdaBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import navui.AppBarConfig;

import app.core.ViewPair;

public final class MainBinder {
    public AppBarConfig appBarConfig;
    public MainActivity activity;
    public final Lazy binding;

    public MainBinder(final MainActivity mainActivity) {
        super();
        Checks.checkParameter(mainActivity, "mainActivity");
        this.activity = mainActivity;
        final class BindingFactory extends LambdaBase implements Func0 {
            @Override
            public final Object invoke() {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                // Inflated with no parent; the root is later passed to setContentView and is cast
                // to DrawerLayout below.
                View root = layoutInflater.inflate(R.layout.activity_main, null, false);
                final int appBarId = R.id.app_bar_main;
                View view = ViewBindings.findChildViewById(root, R.id.app_bar_main);
                if (view != null) {
                    final int toolbarId = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar == null) {
                        String resourceName = view.getResources().getResourceName(toolbarId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // The app bar's CoordinatorLayout and its toolbar are wrapped together as one
                    // pair; MainController later reads the toolbar back from the pair's child
                    // field.
                    final ViewPair appBarMain = new ViewPair((CoordinatorLayout) view, toolbar, 6);
                    DrawerLayout drawerLayout = (DrawerLayout) root;
                    final int navViewId = R.id.nav_view;
                    NavigationView view2 = ViewBindings.findChildViewById(root, R.id.nav_view);
                    if (view2 != null) {
                        // The drawer layout is passed twice, once as the binding root and once as
                        // its drawerLayout field.
                        return new MainBinding(drawerLayout, appBarMain, drawerLayout, view2);
                    }
                    String resourceName2 = root.getResources().getResourceName(navViewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                }
                String resourceName3 = root.getResources().getResourceName(appBarId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
            
            BindingFactory() {
                super(0);
            }
        }
        BindingFactory bindingFactory = new BindingFactory();
        // lazy without a mode argument is synchronized, so concurrent first calls still inflate
        // the layout only once.
        this.binding = LazyKt.lazy(bindingFactory);
    }

    public final MainBinding getBinding() {
        return (MainBinding) this.binding.getValue();
    }
}
