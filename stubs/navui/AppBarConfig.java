/*
 * Stand-in for androidx.navigation.ui.AppBarConfiguration (navigation-ui), under the name the app
 * uses, with its members as fields (the real ones are private): the top-level destinations, the
 * drawer Up opens at them, and the listener asked when Up cannot navigate.
 */
package navui;

import androidx.customview.widget.Openable;

import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppBarConfig {
    public final Set<Integer> topLevelDestinations;
    public final Openable openableLayout;
    public final NavigateUpListener fallbackListener;

    public interface NavigateUpListener {
        boolean onNavigateUp();
    }

    /** The form Kotlin's default-argument constructor takes; the marker is unused. */
    public AppBarConfig(Set<Integer> topLevelDestinations, Openable openableLayout,
            NavigateUpListener fallbackListener, DefaultConstructorMarker marker) {
        this.topLevelDestinations = topLevelDestinations;
        this.openableLayout = openableLayout;
        this.fallbackListener = fallbackListener;
    }
}
