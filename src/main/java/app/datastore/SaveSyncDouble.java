/*
 * Writes one double entry into mutable preferences, as a suspend block whose receiver is those
 * preferences. invoke casts the receiver to MutablePreferences and calls create for a fresh copy
 * bound to it. invoke then calls invokeSuspend on that copy, which performs the single write and
 * returns Unit at once, since nothing in it suspends.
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

@DebugMetadata(c = "com.lorlanor.base.utils.DataStoreUtils$saveSyncDoubleData$2", f = "DataStoreUtils.kt", l = {}, m = "invokeSuspend")
public final class SaveSyncDouble extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double value;
    public final String key;
    public Object prefs;

    public SaveSyncDouble(String key, double value, Continuation<? super SaveSyncDouble> completion) {
        // The 2 is the lambda's arity: one receiver and one continuation.
        super(2, (Continuation) completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        SaveSyncDouble saveSyncDouble = new SaveSyncDouble(this.key, this.value, (Continuation) completion);
        // prefs must be set here before invokeSuspend runs, because invokeSuspend casts and writes
        // to it.
        saveSyncDouble.prefs = receiver;
        return (Continuation) saveSyncDouble;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // A receiver that is not MutablePreferences throws ClassCastException here, before any
        // write.
        return ((SaveSyncDouble) (Continuation) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown, so the write is skipped.
        ResultKt.throwOnFailure(result);
        // Stores the value under its double preferences key.
        ((MutablePreferences) this.prefs).set(PreferencesKeys.doubleKey(this.key), new Double(this.value));
        return Unit.INSTANCE;
    }
}
