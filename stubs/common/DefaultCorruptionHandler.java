/*
 * Stand-in name: androidx.datastore.core.handlers.NoOpCorruptionHandler (final there), which
 * rethrows the corruption. Hands on to it.
 */
package common;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;

import kotlin.coroutines.Continuation;

public final class DefaultCorruptionHandler<T> implements CorruptionHandler<T> {
    private final CorruptionHandler<T> handler = new NoOpCorruptionHandler<>();

    @Override
    public Object handleCorruption(CorruptionException exception, Continuation<? super T> completion) {
        return handler.handleCorruption(exception, completion);
    }
}
