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

    private fun failureOf(vararg states: x) =
        runCatching { runBlocking { flowOf(*states).collect(collector) } }.exceptionOrNull()

    @Test
    fun emitsDataAndFailsOnStoredErrorsAndUninitialisedState() {
        val readFailure = IOException("read")
        val finalFailure = IllegalStateException("closed")
        assertSame(readFailure, failureOf(c_2("first"), l_2(readFailure), c_2("never")))
        assertSame(finalFailure, failureOf(j_2(finalFailure)))
        assertTrue(failureOf(y_2) is IllegalStateException)
        assertEquals(listOf<Any?>("first"), got)
    }
}
