/*
 * Builds a new AppService on each get from a ContextService over a Context and a TaskExecutor
 * taken from dependencyProvider. contextProvider must be an AppContextFactory whose source is a
 * ContextProvider, because the context is read from that source rather than through get.
 */
package app.core;

import android.content.Context;

public final class ServiceFactory implements InstanceFactory {
    public final InstanceProvider dependencyProvider;
    public final InstanceProvider contextProvider;

    @Override
    public AppService get() {
        Context context = ((ContextProvider)((AppContextFactory)this.contextProvider).source).getContext();
        ContextService service = new ContextService(context);
        TaskExecutor executor = (TaskExecutor)this.dependencyProvider.get();
        return new AppService(service, executor);
    }

    public ServiceFactory(InstanceProvider contextProvider, InstanceProvider dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider =dependencyProvider;
    }
}
