package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * The runBlocking block of NetUtil.getTypedValue for Long values (readLong fills result). runBlocking
 * passes the continuation; the constructor's third argument is the compiled lambda's unused
 * completion slot.
 */
public final class ReadLongTask implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    private final Ref.LongRef result;
    private final String key;

    public ReadLongTask(Ref.LongRef result, String key, Continuation<?> completion) {
        this.result = result;
        this.key = key;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        // May return the coroutine-suspended marker; result holds the read value only once
        // runBlocking has returned, so read it no earlier.
        return ReadLongContinuationKt.readLong(result, key, completion);
    }
}
