/* Stands in for the Context-bound service that ServiceFactory builds for each AppService. */
package app.core;

import android.content.Context;

public final class ContextService {
    public final Context context;

    /**
     * Keeps the given Context as is; nothing checks it for null.
     */
    public ContextService(Context context) {
        this.context = context;
    }
}
