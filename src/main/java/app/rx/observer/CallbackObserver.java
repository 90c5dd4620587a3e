package app.rx.observer;

import f6.f_2;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import k8.d_2;

public final class CallbackObserver<T> extends AtomicReference<m8.b_2> implements d_2<T>, m8.b_2 {
    public final o8.b_2<? super T> onNext;
    public final o8.b_2<? super Throwable> onError;
    public final o8.a_2 onComplete;
    public final o8.b_2<? super m8.b_2> onSubscribe;

    /**
     * Only next and error callbacks are supplied; completion and subscribe use the q8.a_2
     * defaults.
     */
    public CallbackObserver(o8.b_2 onNext, o8.b_2 onError) {
        final q8.a_2.a_3 defaultOnComplete = q8.a_2.b;
        final q8.a_2.b_2 defaultOnSubscribe = q8.a_2.c;

        this.onNext = onNext;
        this.onError = onError;
        onComplete = defaultOnComplete;
        onSubscribe = defaultOnSubscribe;
    }

    // Disposes the stored upstream.
    @Override
    public final void b() {
        p8.b_2.f(this);
    }

    public final boolean isDisposed() {
        return get() == p8.b_2.DISPOSED;
    }

    // Sets the upstream once, then runs the subscribe callback.
    @Override
    public final void c(m8.b_2 disposable) {
        // The subscribe callback runs only when the upstream was accepted here.
        if (p8.b_2.g(this, disposable)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable t) {
                f_2.s(t);
                // On a failed callback the upstream is disposed first, then the error goes through
                // d so it is reported once.
                disposable.b();
                d(t);
            }
        }
    }

    // Delivers the next item.
    @Override
    public final void e(T value) {
        // Items arriving after disposal are dropped silently.
        if (!isDisposed()) {
            try {
                onNext.accept(value);
            } catch (Throwable t) {
                f_2.s(t);
                ((m8.b_2) get()).b();
                d(t);
            }
        }
    }

    // Delivers an error once; later errors go to the global handler.
    @Override
    public final void d(Throwable error) {
        if (!isDisposed()) {
            // Marked disposed before the callback, so a reentrant or later error or item is not
            // delivered again.
            lazySet(p8.b_2.DISPOSED);

            try {
                onError.accept(error);
            } catch (Throwable t) {
                f_2.s(t);
                // When the error callback itself throws, both errors are reported together as one
                // composite.
                x8.a_2.b(new n8.a_2(Arrays.asList(error, t)));
            }
        } else {
            // Already terminated, so the error has no observer left.
            x8.a_2.b(error);
        }
    }

    // Marks completion.
    @Override
    public final void a() {
        if (!isDisposed()) {
            // Completion also terminates, so any later error goes to the global handler.
            lazySet(p8.b_2.DISPOSED);

            try {
                Objects.requireNonNull(onComplete);
            } catch (Throwable t) {
                f_2.s(t);
                x8.a_2.b(t);
            }
        }
    }
}
