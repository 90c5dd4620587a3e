/* Stands in for a Dagger-generated module factory: source is the module whose Context it provides. */
package app.core;

import android.content.Context;

public final class AppContextFactory implements InstanceFactory<Context> {
    public final ContextProvider source;

    public AppContextFactory(ContextProvider source) {
        this.source = source;
    }

    @Override
    public Context get() {
        // Asks the module on every call; nothing is cached here, so each get returns its Context.
        return source.getContext();
    }
}
