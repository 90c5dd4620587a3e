/*
 * Stand-in for the destination-hierarchy match of androidx.navigation.ui (navigation-ui's
 * NavigationUI.matchDestinations / AppBarConfiguration.isTopLevelDestination): whether the
 * destination or one of the graphs holding it has one of the ids.
 */
package shared;

import java.util.Set;

import navigation.Destination;

public final class DestinationMatcher {
    private DestinationMatcher() {
    }

    public static boolean matches(Destination destination, Set<Integer> destinationIds) {
        for (Destination d = destination; d != null; d = d.parent) {
            if (destinationIds.contains(d.id)) {
                return true;
            }
        }
        return false;
    }
}
