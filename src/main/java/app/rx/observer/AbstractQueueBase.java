package app.rx.observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The atomic int carries state for subclasses; f always throws, so values must never be offered.
 */
public abstract class AbstractQueueBase<T> extends AtomicInteger implements r8.a_2<T> {
    // Offering values is not supported.
    @Override
    public final boolean f(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
