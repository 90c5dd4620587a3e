package app.datastore

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import v4.globalDataStore

/** Reads the stored value into result from the first preferences snapshot; keeps result's value if the key is absent. */
suspend fun readLong(
    result: Ref.LongRef,
    key: String): Any? {
    // The predicate always returns true, so collection ends after the first snapshot is copied
    // into result.
    return globalDataStore.data.first { data ->
        result.element = data[longPreferencesKey(key)] ?: result.element
        return@first true
    }
}
