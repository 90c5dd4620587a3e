/*
 * Stand-in for androidx.navigation.NavGraph (navigation-common): a destination holding others,
 * one of them its start destination.
 */
package navigation;

import java.util.ArrayList;
import java.util.List;

public class DestinationGraph extends Destination {
    public static final Companion Companion = new Companion();
    public int startDestinationId;
    public final List<Destination> nodes = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        /** Follows start destinations down through nested graphs to the one that is shown. */
        public Destination findStartDestination(DestinationGraph graph) {
            Destination start = graph;
            while (start instanceof DestinationGraph) {
                DestinationGraph nested = (DestinationGraph) start;
                start = nested.findNode(nested.startDestinationId);
            }
            return start;
        }
    }

    public void addDestination(Destination destination) {
        destination.parent = this;
        nodes.add(destination);
    }

    /** The destination with this id: this graph, a node or a node of a nested graph; else null. */
    public Destination findNode(int destinationId) {
        if (id == destinationId) {
            return this;
        }
        for (Destination node : nodes) {
            Destination found = node instanceof DestinationGraph
                    ? ((DestinationGraph) node).findNode(destinationId)
                    : node.id == destinationId ? node : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public DeepLinkMatch matchDeepLink(DeepLinkRequest request) {
        DeepLinkMatch match = super.matchDeepLink(request);
        // Takes the first match, this graph before its nodes in order; NavGraph picks the best of
        // all matches.
        for (int i = 0; match == null && i < nodes.size(); i++) {
            match = nodes.get(i).matchDeepLink(request);
        }
        return match;
    }
}
