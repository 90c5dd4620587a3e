package app.rx.observer;

import io.reactivex.internal.fuseable.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The atomic int carries state for subclasses; offer always throws, so values must never be offered.
 */
public abstract class AbstractQueueBase<T> extends AtomicInteger implements QueueDisposable<T> {
    // Offering values is not supported.
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
