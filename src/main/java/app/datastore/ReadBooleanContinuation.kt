package app.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import v4.globalDataStore

/** Reads the stored value into result from the first preferences snapshot; keeps result's value if the key is absent. */
suspend fun readBoolean(
    result: Ref.BooleanRef,
    key: String): Any? {
    // The predicate always returns true, so only the first snapshot is read and then collection
    // stops.
    return globalDataStore.data.first { data ->
        result.element = data[booleanPreferencesKey(key)] ?: result.element
        return@first true
    }
}
