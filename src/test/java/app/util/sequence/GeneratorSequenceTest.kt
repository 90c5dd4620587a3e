/*
 * Checks that GeneratorSequence yields a seed and then each next value until the step returns
 * null. Each new iterator calls the seed again, hasNext does not advance, and next past the end
 * throws NoSuchElementException.
 */
package app.util.sequence

import org.junit.Assert.*
import org.junit.Test

class GeneratorSequenceTest {
    @Test
    fun generatesUntilNullOncePerElementAndRestartsPerIterator() {
        var starts = 0
        // The seed counts how often it is called. The step doubles until a value reaches 4, then
        // returns null, giving 1, 2, 4.
        val doubling = GeneratorSequence({ starts++; 1 }, { if (it < 4) it * 2 else null })
        assertEquals(listOf(1, 2, 4), doubling.toList())
        val iterator = doubling.iterator()
        assertTrue(iterator.hasNext())
        // A second hasNext must not skip a value: all three values still follow.
        assertTrue(iterator.hasNext())
        assertEquals(listOf(1, 2, 4), listOf(iterator.next(), iterator.next(), iterator.next()))
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        // toList and the explicit iterator each called the seed once.
        assertEquals(2, starts)
        // A null seed gives an empty sequence, and the step is never used.
        assertFalse(GeneratorSequence<Int>({ null }, { it }).iterator().hasNext())
    }
}
