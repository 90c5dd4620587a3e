package app.core;

import java.util.concurrent.CompletableFuture;

/** A future whose failure can be set from outside (as Guava's AbstractFuture.setException). */
public class TrackedFuture<V> extends CompletableFuture<V> {
    public boolean setException(Throwable failure) {
        // Returns false when the future was already complete; nothing changes then.
        return completeExceptionally(failure);
    }
}
