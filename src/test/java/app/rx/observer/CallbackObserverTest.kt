/*
 * Drives CallbackObserver from RxJava sources and by hand, recording every callback in one list.
 * The tests cover normal delivery followed by disposal, a throwing onNext consumer that cuts off
 * upstream and is reported once, and errors with no consumer left to take them. Those errors are
 * checked in a handler installed through RxJavaPlugins, which is reset after each test. The last
 * test checks that AbstractQueueBase refuses the single-argument offer.
 */
package app.rx.observer

import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test

class CallbackObserverTest {
    private val got = mutableListOf<Any>()
    /**
     * The same consumer serves as both callbacks and as the plugin error handler, so got shows the
     * order of everything delivered.
     */
    private val record = Consumer<Any> { got.add(it) }

    /**
     * One test installs a global error handler. The reset stops it from leaking into other tests.
     */
    @After
    fun resetPlugins() = RxJavaPlugins.reset()

    @Test
    fun deliversItemsThenCompletesAndDisposes() {
        val observer = CallbackObserver<Int>(record, record)
        Observable.just(1, 2).subscribe(observer)
        assertEquals(listOf<Any>(1, 2), got)
        // The observer counts as disposed once the source completes.
        assertTrue(observer.isDisposed)
    }

    @Test
    fun throwingOnNextDisposesUpstreamAndReportsOnce() {
        val subject = PublishSubject.create<Int>()
        val boom = RuntimeException("boom")
        // The onNext consumer throws, so the error goes to record. The failure of the first item
        // disposes the subscription.
        subject.subscribe(CallbackObserver<Int>(Consumer<Any> { throw boom }, record))
        subject.onNext(1)
        subject.onNext(2)
        assertEquals(listOf<Any>(boom), got)
        // The second item was never delivered because the subject dropped the observer after the
        // failure.
        assertFalse(subject.hasObservers())
    }

    @Test
    fun errorsWithoutAnObserverLeftGoToThePlugins() {
        RxJavaPlugins.setErrorHandler(record)
        val first = RuntimeException("first")
        val inHandler = RuntimeException("handler")
        val late = RuntimeException("late")
        // This error consumer throws, so the first error can't be handled there.
        val observer = CallbackObserver<Int>(record, Consumer<Any> { throw inHandler })
        observer.onSubscribe(Disposables.empty())
        observer.onError(first)
        observer.onError(late)
        // The original error and the one thrown by the consumer reach the plugin handler together
        // inside a CompositeException.
        assertEquals(listOf(first, inHandler), (got[0] as CompositeException).exceptions)
        // After the observer has terminated, a second onError goes to the plugin handler wrapped,
        // with the late error as its cause.
        assertSame(late, (got[1] as Throwable).cause)
        assertEquals(2, got.size)
    }

    @Test
    fun queueBaseRefusesOffers() {
        val queue = object : AbstractQueueBase<Int>() {
            override fun requestFusion(mode: Int) = 0
            // The two-argument offer is overridden here, but the single-argument one still throws.
            override fun offer(a: Int, b: Int) = false
            override fun poll(): Int? = null
            override fun isEmpty() = true
            override fun clear() {}
            override fun dispose() {}
            override fun isDisposed() = false
            override fun toByte() = 0.toByte()
            override fun toShort() = 0.toShort()
        }
        assertThrows(UnsupportedOperationException::class.java) { queue.offer(1) }
    }
}
