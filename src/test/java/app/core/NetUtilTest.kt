/*
 * Checks NetUtil's public helpers through their outputs, under Robolectric in the app that
 * VpnApp.onCreate sets up. The helpers covered are host canonicalisation and partial IPv6 parsing,
 * a Poly1305 tag, hash-map sizing, suppressed-exception bookkeeping, toasts, XML pull-parser
 * checks, executor wrapping, and a few instance calls. The last test starts a suspend block
 * through handleFailure and watches its completion under two dispatchers. The flag written through
 * FlagStore is cleared at the end so it does not carry over into other tests in the same process.
 */
package app.core

import a5.FlagStore
import android.util.Xml
import java.io.StringReader
import java.security.KeyPairGenerator
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** NetUtil's public calls, in the app that VpnApp.onCreate set up. */
@RunWith(RobolectricTestRunner::class)
class NetUtilTest {
    @Test
    fun canonicalHostForms() {
        // Each input is paired by position with the expected result in the next line. Brackets are
        // dropped and the IPv6 form is compressed at its longest zero run: in 1:0:0:2:0:0:0:3 the
        // run of three zeros wins over the run of two, giving 1:0:0:2::3. The IPv4-mapped form
        // comes back as plain dotted IPv4, and the Unicode name is lowercased into its ASCII form.
        // A space, an unclosed bracket, a triple colon and the empty string all give null.
        val hosts = listOf("[::1]", "1:0:0:2:0:0:0:3", "::ffff:127.0.0.1", "Bücher.Example", "a b.com", "[::1", "1:::2", "")
        assertEquals(listOf("::1", "1:0:0:2::3", "127.0.0.1", "xn--bcher-kva.example", null, null, null, null),
            hosts.map { NetUtil.toCanonicalHost(it) })
        // Only characters 1 up to 4 of "x::2y" are parsed, which is "::2". The InetAddress
        // toString has an empty host part before the slash and then the uncompressed eight groups.
        assertEquals("/0:0:0:0:0:0:0:2", NetUtil.parseIpv6("x::2y", 1, 4).toString())
    }

    @Test
    fun poly1305Rfc8439Vector() {
        // The hex text is cut into two-character pairs, and each pair is read in base 16 as one
        // key byte.
        val key = "85d6be7857556d337f4452fe42d506a80103808afb0db2fd4abff6af4149f51b".chunked(2).map { it.toInt(16).toByte() }
        val mac = NetUtil.computePoly1305Mac(key.toByteArray(), "Cryptographic Forum Research Group".toByteArray())
        // Each tag byte is printed as two lowercase hex digits, so the 16-byte tag becomes 32
        // characters.
        assertEquals("a8061dc1305136c6c22b8baf0c0127a9", mac.joinToString("") { "%02x".format(it) })
    }

    @Test
    fun otherCalls() {
        // The expected values fit n + 1 for 0 and 2, and n / 0.75 + 1 for 3 and 12: 12 / 0.75 =
        // 16, plus one gives 17. An input of 2^30 is capped at Int.MAX_VALUE, and -1 passes
        // through unchanged.
        assertEquals(listOf(1, 3, 5, 17, Int.MAX_VALUE, -1), listOf(0, 2, 3, 12, 1 shl 30, -1).map(NetUtil::calculateHashCapacity))
        // The result keeps only the first entry in the linked map's insertion order.
        assertEquals(mapOf("a" to 1), NetUtil.singletonFirstEntry(linkedMapOf("a" to 1, "b" to 2)))
        val error = Exception("error")
        val cleanup = Exception("cleanup")
        NetUtil.addSuppressed(error, cleanup)
        // Adding an exception to itself neither throws nor appears in the suppressed list.
        NetUtil.addSuppressed(error, error)
        assertEquals(listOf(cleanup), error.suppressed.toList())

        NetUtil.showToast("hello")
        assertEquals("hello", ShadowToast.getTextOfLatestToast())

        // next() moves the parser from the document start onto the start tag of the element a.
        val xml = Xml.newPullParser().apply { setInput(StringReader("<a k='v'/>")); next() }
        assertTrue(NetUtil.isStartTagNamed(xml, "a") && !NetUtil.isEndTagNamed(xml, "a"))
        assertEquals(listOf("v", null), listOf("k", "x").map { NetUtil.getAttributeValueByName(xml, it) })
        // The empty element produces its own end event right after the start tag.
        xml.next()
        assertTrue(NetUtil.isEndTagNamed(xml, "a"))

        // The same-thread executor comes back unchanged instead of being wrapped.
        assertSame(SameThreadExecutor.INSTANCE, NetUtil.wrapExecutor(SameThreadExecutor.INSTANCE, TrackedFuture<Any>()))
        val future = TrackedFuture<Any>()
        // The rejection does not reach the caller of execute. It is recorded on the future, which
        // ends up completed exceptionally.
        NetUtil.wrapExecutor({ throw RejectedExecutionException("full") }, future).execute {}
        assertTrue(future.isCompletedExceptionally)

        val util = NetUtil.INSTANCE
        assertEquals("EC", (util.getInstance("EC", null) as KeyPairGenerator).algorithm)
        var told = false
        // The listener runs before dispatch returns, so the flag can be checked at once.
        util.dispatch(Listener { told = true })
        assertTrue(told)
        assertEquals(5L, util.map(5L))
        FlagStore.supplier.get().current = true
        assertEquals(true, util.get())
        // Resetting the value to null keeps later tests in this process from seeing true.
        FlagStore.supplier.get().current = null
    }

    @Test
    fun handleFailureStartsTheBlockOrFailsCompletionAndRethrows() {
        // The block appends "!" to its receiver, and the completion records whatever result it is
        // resumed with.
        val block: suspend (String) -> String = { it + "!" }
        var result: Result<Any?>? = null
        @Suppress("UNCHECKED_CAST")
        val start = { context: CoroutineContext ->
            NetUtil.handleFailure(block as Function2<Any?, Any?, Any?>, "go", Continuation<Any?>(context) { result = it })
        }
        // With no dispatcher in the context, the block runs straight away and the completion gets
        // "go!".
        start(EmptyCoroutineContext)
        assertEquals("go!", result!!.getOrNull())
        val refusing = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) = throw IllegalStateException("down")
        }
        // When the dispatcher refuses the task, handleFailure resumes the completion with that
        // failure and also rethrows the same exception object.
        val thrown = assertThrows(IllegalStateException::class.java) { start(refusing) }
        assertSame(thrown, result!!.exceptionOrNull())
    }
}
