/*
 * Feeds DataStore state objects through a DataStoreMapCollector and checks what it passes on and
 * what it throws. Data values go to the downstream collector, a stored read error or final error
 * is thrown as the same object, and the uninitialised state fails with IllegalStateException. Each
 * state sequence runs blocking and only the failure is kept, while the emitted values pile up in
 * one shared list.
 */
package app.datastore.flow

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class DataStoreMapCollectorTest {
    private val got = mutableListOf<Any?>()
    private val collector = DataStoreMapCollector(FlowCollector { got.add(it) })

    /**
     * Every call collects a new flow into the same collector, so the emitted values build up in
     * got across calls.
     */
    private fun failureOf(vararg states: State) =
        runCatching { runBlocking { flowOf(*states).collect(collector) } }.exceptionOrNull()

    @Test
    fun emitsDataAndFailsOnStoredErrorsAndUninitialisedState() {
        val readFailure = IOException("read")
        val finalFailure = IllegalStateException("closed")
        // The stored read error ends collection, so the Data after it is never emitted.
        assertSame(readFailure, failureOf(Data("first"), ReadException(readFailure), Data("never")))
        assertSame(finalFailure, failureOf(Final(finalFailure)))
        assertTrue(failureOf(UnInitialized) is IllegalStateException)
        // "first" is the only value that reached downstream in all three runs.
        assertEquals(listOf<Any?>("first"), got)
    }
}
