/* Stands in for the service that ServiceFactory builds: it holds the parts it is built from. */
package app.core;

public final class AppService {
    public final ContextService contextService;
    public final TaskExecutor executor;

    /**
     * Both parts are kept as given, with no null check.
     */
    public AppService(ContextService contextService, TaskExecutor executor) {
        this.contextService = contextService;
        this.executor = executor;
    }
}
