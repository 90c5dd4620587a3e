/*
 * Stand-in name: kotlinx.coroutines.BuildersKt.runBlocking with the default (empty) context, as R8
 * called its synthetic $default form. Runs block and waits for it; an interrupt while waiting is
 * rethrown unchecked with the thread's interrupt flag set again.
 */
package a5;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class Runner {
    private Runner() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object runBlocking(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
