package app.core;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread (Guava's directExecutor). */
public enum SameThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        // Exceptions from the task reach the caller; nothing is ever queued.
        command.run();
    }
}
