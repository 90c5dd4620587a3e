/* Stands in for the Dagger module that supplies the Context; it is also that Context's provider. */
package app.core;

import android.content.Context;

public class ContextProvider implements InstanceProvider<Context> {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    /**
     * getContext and get return the same Context, fixed at construction.
     */
    public Context getContext() {
        return context;
    }

    @Override
    public Context get() {
        return context;
    }
}
