package app.datastore;

import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import v4.GlobalDataStoreKt;

/**
 * The runBlocking block of NetUtil.setTypedValue for String values: edits the preferences store with
 * the SaveSyncString block. runBlocking passes the continuation; the constructor's third argument is
 * the compiled lambda's unused completion slot.
 */
public final class WriteStringTask implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    private final String key;
    private final String value;

    public WriteStringTask(String key, String value, Continuation<?> completion) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        // edit completes only after the store has written the change, and a write failure is
        // thrown out of runBlocking. The null fills the completion slot.
        return PreferencesKt.edit(GlobalDataStoreKt.getGlobalDataStore(), new SaveSyncString(key, value, null), completion);
    }
}
