package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * The runBlocking block of NetUtil.getTypedValue for Int values (readIntData fills result). runBlocking
 * passes the continuation; the constructor's third argument is the compiled lambda's unused
 * completion slot.
 */
public final class ReadIntTask implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    private final Ref.IntRef result;
    private final String key;

    public ReadIntTask(Ref.IntRef result, String key, Continuation<?> completion) {
        this.result = result;
        this.key = key;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        // May return the coroutine-suspended marker; result holds the read value only once
        // runBlocking has returned, so read it no earlier.
        return ReadIntDataContinuationKt.readIntData(result, key, completion);
    }
}
