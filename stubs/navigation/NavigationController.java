/*
 * Stand-in for androidx.navigation.NavController with its fragment navigator (navigation-runtime,
 * navigation-fragment), whose activity, graph, deepLinkHandled, back-stack count and
 * findDestination(graph, id) the app reaches but the real library keeps private. Each destination's
 * fragment is shown in the host container through androidx.fragment's FragmentManager: the start
 * destination at the root, every further one on the FragmentManager's back stack, so system Back
 * pops them too. Destination listeners hear of every change.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NavigationController {
    public static final String KEY_DEEP_LINK_IDS = "android-support-nav:controller:deepLinkIds";
    public static final String KEY_DEEP_LINK_ARGS = "android-support-nav:controller:deepLinkArgs";

    public final Activity activity;
    public DestinationGraph graph;
    /** True when the activity's intent was a deep link (destination ids) this controller followed. */
    public boolean deepLinkHandled;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Destination> backStack = new ArrayList<>();
    private final List<Bundle> backStackArgs = new ArrayList<>();
    private final List<OnDestinationChangedListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavigationController controller, Destination destination, Bundle arguments);
    }

    /** Shows the deep link's destinations when the activity was started with one, else the start. */
    public NavigationController(FragmentActivity activity, int containerId, DestinationGraph graph) {
        this.activity = activity;
        this.containerId = containerId;
        this.graph = graph;
        this.fragmentManager = activity.getSupportFragmentManager();
        // System Back pops the FragmentManager's stack behind our back: follow it.
        fragmentManager.addOnBackStackChangedListener(() -> {
            int size = fragmentManager.getBackStackEntryCount() + 1;
            if (size < backStack.size()) {
                while (backStack.size() > size) {
                    removeTop();
                }
                dispatchChanged();
            }
        });
        Intent intent = activity.getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        int[] deepLinkIds = extras != null ? extras.getIntArray(KEY_DEEP_LINK_IDS) : null;
        // Only destination-id extras are followed; NavController also follows an intent whose data
        // URI matches a deep link of the graph.
        if (deepLinkIds != null) {
            ArrayList<Bundle> deepLinkArgs = extras.getParcelableArrayList(KEY_DEEP_LINK_ARGS);
            for (int i = 0; i < deepLinkIds.length; i++) {
                navigate(deepLinkIds[i], deepLinkArgs != null ? deepLinkArgs.get(i) : null);
            }
            deepLinkHandled = true;
        } else {
            navigate(graph.id, null);
        }
    }

    public Destination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    public DestinationGraph getGraph() {
        return graph;
    }

    public int getBackStackCount() {
        return backStack.size();
    }

    public Destination findDestination(DestinationGraph graph, int destinationId) {
        return graph.findNode(destinationId);
    }

    public void addListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        Destination current = getCurrentDestination();
        if (current != null) {
            listener.onDestinationChanged(this, current, backStackArgs.get(backStackArgs.size() - 1));
        }
    }

    public void removeListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }

    public void navigate(int destinationId) {
        navigate(destinationId, null);
    }

    /** Shows the destination (a graph shows its start destination) on top of the back stack. */
    public void navigate(int destinationId, Bundle args) {
        Destination destination = findDestination(graph, destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation destination 0x" + Integer.toHexString(destinationId)
                    + " cannot be found in the navigation graph " + graph);
        }
        // Only the start destination is stacked; NavController also keeps a back-stack entry for
        // each graph above it.
        if (destination instanceof DestinationGraph) {
            destination = DestinationGraph.Companion.findStartDestination((DestinationGraph) destination);
        }
        Bundle arguments = destination.addDefaultArguments(args);
        Fragment fragment = fragmentManager.getFragmentFactory()
                .instantiate(activity.getClassLoader(), destination.className);
        fragment.setArguments(arguments);
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(containerId, fragment)
                .setPrimaryNavigationFragment(fragment);
        if (!backStack.isEmpty()) {
            transaction.addToBackStack(String.valueOf(destination.id));
        }
        transaction.commit();
        backStack.add(destination);
        backStackArgs.add(arguments);
        dispatchChanged();
    }

    /** Pops the top destination; false when only the root one is left. */
    public boolean popBackStack() {
        if (backStack.size() < 2) {
            return false;
        }
        fragmentManager.popBackStack();
        removeTop();
        dispatchChanged();
        return true;
    }

    /** Pops every destination above the given one; false when it is not on the stack or on top. */
    public boolean popUpTo(int destinationId) {
        int index = backStack.size() - 1;
        while (index >= 0 && backStack.get(index).id != destinationId) {
            index--;
        }
        if (index < 0 || index == backStack.size() - 1) {
            return false;
        }
        while (backStack.size() > index + 1) {
            fragmentManager.popBackStack();
            removeTop();
        }
        dispatchChanged();
        return true;
    }

    private void removeTop() {
        backStack.remove(backStack.size() - 1);
        backStackArgs.remove(backStackArgs.size() - 1);
    }

    private void dispatchChanged() {
        Destination current = getCurrentDestination();
        Bundle arguments = backStackArgs.get(backStackArgs.size() - 1);
        for (OnDestinationChangedListener listener : listeners) {
            listener.onDestinationChanged(this, current, arguments);
        }
    }
}
