/*
 * Stand-in name: androidx.datastore.preferences.core.PreferenceDataStore (Kotlin-internal there), the
 * preferences face of a data store. Hands data and updates on to the store it wraps.
 */
package prefs;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

import store.SingleProcessStore;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PrefsDataStore implements DataStore<Preferences> {
    private final DataStore store;

    public PrefsDataStore(SingleProcessStore<Prefs> store) {
        this.store = store;
    }

    @Override
    public Flow<Preferences> getData() {
        return store.getData();
    }

    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform,
            Continuation<? super Preferences> completion) {
        // Passes transform on as it is; the library also freezes its result.
        return store.updateData(transform, completion);
    }
}
