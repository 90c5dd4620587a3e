/*
 * Writes one boolean entry into mutable preferences, as a suspend block whose receiver is those
 * preferences. invoke casts the receiver and calls create, which makes a fresh copy holding the
 * same key and value with prefs bound. invoke then runs invokeSuspend on that copy, which sets the
 * entry and returns Unit without suspending.
 */
package app.datastore;

import kotlin.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.lorlanor.base.utils.DataStoreUtils$saveSyncBoolean$2", f = "DataStoreUtils.kt", l = {}, m = "invokeSuspend")
public final class SaveSyncBoolean extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final boolean value;
    public Object prefs;

    // Arity 2 matches Function2: the preferences receiver plus the continuation.
    public SaveSyncBoolean(String key, boolean value, Continuation<? super SaveSyncBoolean> completion) {
        super(2, (Continuation) completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        SaveSyncBoolean saveSyncBoolean = new SaveSyncBoolean(this.key, this.value, (Continuation) completion);
        // Each call gets its own copy, so prefs is never shared. On an instance built only by the
        // constructor, prefs stays null, and invokeSuspend would fail on it.
        saveSyncBoolean.prefs = receiver;
        return (Continuation) saveSyncBoolean;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SaveSyncBoolean) (Continuation) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit, so this check passes; a failed result is rethrown before anything is
        // written.
        ResultKt.throwOnFailure(result);
        // Stores the value under its boolean preferences key.
        ((MutablePreferences) this.prefs).set(PreferencesKeys.booleanKey(this.key), Boolean.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
