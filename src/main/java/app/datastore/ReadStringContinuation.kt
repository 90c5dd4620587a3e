package app.datastore

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import v4.globalDataStore

/** Reads the stored value into result from the first preferences snapshot; uses defaultValue if the key is absent. */
suspend fun readString(
    result: Ref.ObjectRef<String>,
    key: String,
    defaultValue: String): Any? {
    // Unlike the other readers, an absent key overwrites result with defaultValue rather than
    // keeping its earlier value.
    return globalDataStore.data.first { data ->
        result.element = data[stringPreferencesKey(key)] ?: defaultValue

        return@first true
    }
}
