package app.rx.observer;

import io.reactivex.exceptions.Exceptions;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Consumer<? super Disposable> onSubscribe;

    /**
     * Only next and error callbacks are supplied; completion and subscribe use the Functions
     * defaults.
     */
    public CallbackObserver(Consumer onNext, Consumer onError) {
        final Action defaultOnComplete = Functions.EMPTY_ACTION;
        final Consumer<Object> defaultOnSubscribe = Functions.emptyConsumer();

        this.onNext = onNext;
        this.onError = onError;
        onComplete = defaultOnComplete;
        onSubscribe = defaultOnSubscribe;
    }

    // Disposes the stored upstream.
    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    // Sets the upstream once, then runs the subscribe callback.
    @Override
    public final void onSubscribe(Disposable disposable) {
        // The subscribe callback runs only when the upstream was accepted here.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // On a failed callback the upstream is disposed first, then the error goes through
                // onError so it is reported once.
                disposable.dispose();
                onError(t);
            }
        }
    }

    // Delivers the next item.
    @Override
    public final void onNext(T value) {
        // Items arriving after disposal are dropped silently.
        if (!isDisposed()) {
            try {
                onNext.accept(value);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                get().dispose();
                onError(t);
            }
        }
    }

    // Delivers an error once; later errors go to the global handler.
    @Override
    public final void onError(Throwable error) {
        if (!isDisposed()) {
            // Marked disposed before the callback, so a reentrant or later error or item is not
            // delivered again.
            lazySet(DisposableHelper.DISPOSED);

            try {
                onError.accept(error);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // When the error callback itself throws, both errors are reported together as one
                // composite.
                RxJavaPlugins.onError(new CompositeException(Arrays.asList(error, t)));
            }
        } else {
            // Already terminated, so the error has no observer left.
            RxJavaPlugins.onError(error);
        }
    }

    // Marks completion.
    @Override
    public final void onComplete() {
        if (!isDisposed()) {
            // Completion also terminates, so any later error goes to the global handler.
            lazySet(DisposableHelper.DISPOSED);

            try {
                Objects.requireNonNull(onComplete);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                RxJavaPlugins.onError(t);
            }
        }
    }
}
