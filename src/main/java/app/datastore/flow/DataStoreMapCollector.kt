package app.datastore.flow

import app.datastore.flow.c_2
import app.datastore.flow.j_2
import app.datastore.flow.l_2
import app.datastore.flow.x
import app.datastore.flow.y_2

/** Collects DataStore states, emits the held data downstream and rethrows stored failures. */
class DataStoreMapCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>) : kotlinx.coroutines.flow.FlowCollector<x> {
    /**
     * Each state type is checked in turn; a state matching none of the four is dropped without
     * emitting or throwing.
     */
    override suspend fun emit(wrappedPrefs: x) {
        if (wrappedPrefs is l_2) {
            throw wrappedPrefs.a
        } else if (wrappedPrefs is j_2) {
            throw wrappedPrefs.a
        } else if (wrappedPrefs is c_2) {
            // Only this branch forwards anything downstream, so stored failures never reach the
            // collector as values.
            downstream.emit(wrappedPrefs.a)
        } else if (wrappedPrefs is y_2) {
            val message =
                "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            // Reaching this state fails the collection with an IllegalStateException instead of
            // emitting.
            error(message)
        }
    }
}
