/* Stands in for the service that ComponentFactory builds: it holds the parts it is built from. */
package app.core;

import android.content.Context;

public final class CompositeService {
    public final Context context;
    public final Settings settings;
    public final Clock clock;
    public final Tracker tracker;
    public final Reporter reporter;

    /**
     * Stores the five parts in the order given; none is checked for null or copied.
     */
    public CompositeService(Context context, Settings settings, Clock clock, Tracker tracker, Reporter reporter) {
        this.context = context;
        this.settings = settings;
        this.clock = clock;
        this.tracker = tracker;
        this.reporter = reporter;
    }
}
