/*
 * Stand-in for androidx.navigation.NavDestination (navigation-common), whose id, parent and
 * deep-link members the app reads as fields. A destination of the graph: its id, its parent graph,
 * its label (the screen title), the fragment class it shows and the deep-link URIs it answers.
 */
package navigation;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Destination {
    public int id;
    public DestinationGraph parent;
    public CharSequence label;
    public String className;
    public final List<Uri> deepLinks = new ArrayList<>();

    /** A destination that answers a deep link, with the arguments the link gives it. */
    public static final class DeepLinkMatch {
        public final Destination destination;
        public final Bundle arguments;

        public DeepLinkMatch(Destination destination, Bundle arguments) {
            this.destination = destination;
            this.arguments = arguments;
        }
    }

    /** The destination's default arguments (the graph declares none) overlaid with args. */
    public Bundle addDefaultArguments(Bundle args) {
        Bundle merged = new Bundle();
        if (args != null) {
            merged.putAll(args);
        }
        return merged;
    }

    /** This destination when one of its deep links is the request's URI, else null. */
    public DeepLinkMatch matchDeepLink(DeepLinkRequest request) {
        // Needs exact URI equality and gives empty arguments; NavDestination matches URI patterns
        // and fills arguments from them.
        if (request.uri != null && deepLinks.contains(request.uri)) {
            return new DeepLinkMatch(this, new Bundle());
        }
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ") " + label;
    }
}
