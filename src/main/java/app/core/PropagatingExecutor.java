package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Hands tasks to executor; a rejection fails future instead of reaching the caller. */
public final class PropagatingExecutor implements Executor {
    private final Executor executor;
    private final TrackedFuture<?> future;

    public PropagatingExecutor(Executor executor, TrackedFuture<?> future) {
        this.executor = executor;
        this.future = future;
    }

    @Override
    public void execute(Runnable command) {
        try {
            executor.execute(command);
        } catch (RejectedExecutionException e) {
            future.setException(e);
        }
    }
}
