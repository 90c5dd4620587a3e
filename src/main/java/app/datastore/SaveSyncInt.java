/*
 * Writes one int entry into mutable preferences, as a suspend block whose receiver is those
 * preferences. invoke casts its receiver and asks create for a copy carrying the same key and
 * value with prefs bound. invokeSuspend on that copy boxes the int, stores it under an int key,
 * and returns Unit directly, since nothing in it suspends.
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

@DebugMetadata(c = "com.lorlanor.base.utils.DataStoreUtils$saveSyncIntData$2", f = "DataStoreUtils.kt", l = {}, m = "invokeSuspend")
public final class SaveSyncInt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int value;
    public final String key;
    public Object prefs;

    public SaveSyncInt(String key, int value, Continuation<? super SaveSyncInt> completion) {
        // The 2 is the arity: one preferences receiver plus one continuation.
        super(2, (Continuation) completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        SaveSyncInt saveSyncInt = new SaveSyncInt(this.key, this.value, (Continuation) completion);
        // prefs is set only here, so invokeSuspend must run on the instance that create returns.
        saveSyncInt.prefs = receiver;
        return (Continuation) saveSyncInt;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // A receiver of another type fails the cast before anything is written.
        return ((SaveSyncInt) (Continuation) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown, and the write is skipped.
        ResultKt.throwOnFailure(result);
        // Stores the value under its int preferences key.
        ((MutablePreferences) this.prefs).set(PreferencesKeys.intKey(this.key), new Integer(this.value));
        return Unit.INSTANCE;
    }
}
