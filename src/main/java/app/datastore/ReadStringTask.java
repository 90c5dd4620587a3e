package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * The runBlocking block of NetUtil.getTypedValue for String values (readString fills result, with
 * defaultValue for an absent key). runBlocking passes the continuation; the constructor's last
 * argument is the compiled lambda's unused completion slot.
 */
public final class ReadStringTask implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    private final Ref.ObjectRef<String> result;
    private final String key;
    private final String defaultValue;

    public ReadStringTask(Ref.ObjectRef<String> result, String key, String defaultValue, Continuation<?> completion) {
        this.result = result;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        // May return the coroutine-suspended marker; result holds the string only once runBlocking
        // has returned. Nothing here checks defaultValue for null.
        return ReadStringContinuationKt.readString(result, key, defaultValue, completion);
    }
}
