/*
 * Stand-in for androidx.navigation.NavDeepLinkBuilder (navigation-runtime), whose destinations,
 * graph, intent and verifyAllDestinations the app reaches but the real library keeps private. Builds
 * the task stack that opens this activity at the given destinations.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.List;

public final class DeepLinkBuilder {
    public final Activity activity;
    public final Intent intent;
    public DestinationGraph graph;
    public final List<DeepLinkDestination> destinations = new ArrayList<>();

    public static final class DeepLinkDestination {
        public final int destinationId;
        public final Bundle arguments;

        public DeepLinkDestination(int destinationId, Bundle arguments) {
            this.destinationId = destinationId;
            this.arguments = arguments;
        }
    }

    public DeepLinkBuilder(NavigationController navController) {
        this.activity = navController.activity;
        this.intent = new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.graph = navController.getGraph();
    }

    /** Refuses a destination that the graph does not hold. */
    public void verifyAllDestinations() {
        for (DeepLinkDestination destination : destinations) {
            if (graph.findNode(destination.destinationId) == null) {
                throw new IllegalArgumentException("Navigation destination 0x"
                        + Integer.toHexString(destination.destinationId)
                        + " cannot be found in the navigation graph " + graph);
            }
        }
    }

    /** The intent, carrying the destination ids and arguments, as a new task stack. */
    public TaskStackBuilder createTaskStackBuilder() {
        if (destinations.isEmpty()) {
            throw new IllegalStateException("No destination to build the deep link to");
        }
        // Only the given ids go in, and unknown ones are not refused here; NavDeepLinkBuilder adds
        // each destination's parent-graph ids and throws for unknown ones.
        int[] ids = new int[destinations.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = destinations.get(i).destinationId;
            args.add(destinations.get(i).arguments);
        }
        intent.putExtra(NavigationController.KEY_DEEP_LINK_IDS, ids);
        intent.putParcelableArrayListExtra(NavigationController.KEY_DEEP_LINK_ARGS, args);
        return TaskStackBuilder.create(activity).addNextIntentWithParentStack(new Intent(intent));
    }
}
