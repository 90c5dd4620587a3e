/*
 * Unwraps DataStore states for a downstream collector: data values pass through unchanged, read
 * and final states become thrown exceptions, and an uninitialized state raises an
 * IllegalStateException through error().
 */
package app.datastore.flow

/** Collects DataStore states, emits the held data downstream and rethrows stored failures. */
class DataStoreMapCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>) : kotlinx.coroutines.flow.FlowCollector<State> {
    /**
     * A state matching none of the four checks is dropped without emitting or throwing anything.
     */
    override suspend fun emit(state: State) {
        if (state is ReadException) {
            throw state.readException
        } else if (state is Final) {
            throw state.finalException
        } else if (state is Data) {
            downstream.emit(state.value)
        } else if (state is UnInitialized) {
            val message =
                "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            error(message)
        }
    }
}
