/*
 * Checks that HeaderReader reads header lines up to the first empty line, leaves the body unread,
 * and takes each line's length from a budget shared across reads. The first test traces how lines
 * without a name are split and how much of the budget remains. The second sets a small budget so
 * that a block going over it fails with EOFException.
 */
package app.http

import java.io.EOFException
import okio.Buffer
import org.junit.Assert.*
import org.junit.Test

class HeaderReaderTest {
    @Test
    fun readsBlockUpToEmptyLineKeepingNamelessLines() {
        // Both CRLF and bare LF line ends appear across the two tests.
        val source = Buffer().writeUtf8("Host: a\r\nno colon\r\n:x\r\n:path:/p\r\n\r\nbody")
        val reader = HeaderReader(source)
        val headers = reader.readHeaders().toList()
        // A line with no colon becomes a nameless entry holding the whole line. A single leading
        // colon is dropped and gives a nameless value. A leading colon followed by another colon
        // stays part of the name, so ":path:/p" is split at its second colon.
        assertEquals(listOf("Host" to "a", "" to "no colon", "" to "x", ":path" to "/p"), headers)
        assertEquals("body", source.readUtf8())
        // The budget falls by the length of each line without its line end: 7 + 8 + 2 + 8 = 25.
        // The empty line costs nothing.
        assertEquals(262144L - 25, reader.headerLimit)
    }

    @Test
    fun blockPastTheSharedBudgetFails() {
        val reader = HeaderReader(Buffer().writeUtf8("A: 12345\nB: 12345\n\n"))
        reader.headerLimit = 12
        // "A: 12345" uses 8 of the 12, which leaves 4. The second line needs 8, so reading it
        // fails.
        assertThrows(EOFException::class.java) { reader.readHeaders() }
    }
}
