/*
 * Stand-in for androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
 * with the NavHostFragment behind it (navigation-runtime, navigation-fragment): the app's calls had the
 * host id inlined. The first lookup reads the graph (res/xml/mobile_navigation.xml, in the form of a
 * navigation graph resource) and makes the controller of the host container; later lookups find it
 * on the container.
 */
package navlookup;

import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import fast.peak.android.R;

import java.util.ArrayDeque;
import java.util.Deque;

import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavigationController;

import org.xmlpull.v1.XmlPullParser;

/**
 * Looks up the activity's navigation controller as a tag on the host view and, on the first call,
 * builds it from the graph resource; unlike androidx.navigation's findNavController, which never
 * creates a controller and throws IllegalStateException when none is set, this stub always returns
 * one.
 */
public final class NavLookup {
    private NavLookup() {
    }

    public static NavigationController findNavController(FragmentActivity activity) {
        View host = activity.findViewById(R.id.nav_host_fragment_content_main);
        if (host == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        NavigationController controller = (NavigationController) host.getTag(R.id.nav_host_fragment_content_main);
        if (controller == null) {
            controller = new NavigationController(activity, host.getId(), inflateGraph(activity, R.xml.mobile_navigation));
            host.setTag(R.id.nav_host_fragment_content_main, controller);
        }
        return controller;
    }

    /** Reads navigation, fragment and deepLink elements: android:id, android:name, android:label, app:startDestination, app:uri. */
    private static DestinationGraph inflateGraph(FragmentActivity activity, int graphId) {
        try (XmlResourceParser parser = activity.getResources().getXml(graphId)) {
            Deque<DestinationGraph> graphs = new ArrayDeque<>();
            DestinationGraph root = null;
            Destination last = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG && parser.getName().equals("navigation")) {
                    graphs.pop();
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("deepLink")) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if (parser.getAttributeNameResource(i) == R.attr.uri) {
                            last.deepLinks.add(Uri.parse(parser.getAttributeValue(i)));
                        }
                    }
                    continue;
                }
                // Every element other than navigation and deepLink becomes a plain destination
                // here, argument and action elements included, whereas NavInflater reads those
                // into their enclosing destination; deep links keep only app:uri.
                Destination destination = parser.getName().equals("navigation") ? new DestinationGraph() : new Destination();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    int name = parser.getAttributeNameResource(i);
                    if (name == android.R.attr.id) {
                        destination.id = parser.getAttributeResourceValue(i, 0);
                    } else if (name == android.R.attr.name) {
                        destination.className = parser.getAttributeValue(i);
                    } else if (name == android.R.attr.label) {
                        int label = parser.getAttributeResourceValue(i, 0);
                        destination.label = label != 0 ? activity.getText(label) : parser.getAttributeValue(i);
                    } else if (name == R.attr.startDestination) {
                        ((DestinationGraph) destination).startDestinationId = parser.getAttributeResourceValue(i, 0);
                    }
                }
                if (graphs.isEmpty()) {
                    root = (DestinationGraph) destination;
                } else {
                    graphs.peek().addDestination(destination);
                }
                if (destination instanceof DestinationGraph) {
                    graphs.push((DestinationGraph) destination);
                }
                last = destination;
            }
            return root;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        }
    }
}
