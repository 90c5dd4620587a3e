/*
 * Checks binder read helpers, the stage and status name tables, and the main dispatcher factory
 * found by ServiceUtil, under Robolectric with a plain Application. A Binder that has a local
 * interface attached is written into a parcel and read back through both helpers. A task
 * dispatched on the loaded main dispatcher runs only once the main looper is idled.
 */
package app.util

import android.app.Application
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import app.actionmode.ServiceUtil
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.internal.MainDispatcherFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import t4.RemoteInterface

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilTest {
    @Test
    fun binderHelpersNameTablesAndMainDispatcherFactory() {
        val binder = Binder()
        // RemoteInterface is built from a lambda whose one method returns the binder.
        val local = RemoteInterface { binder }
        // Once attached, the binder gives back this local object for the descriptor, so both
        // readers return it instead of a proxy.
        binder.attachInterface(local, RemoteInterface.DESCRIPTOR)
        // setDataPosition(0) rewinds the parcel so that reading starts at the binder that was just
        // written.
        fun parcelWithBinder() = Parcel.obtain().apply { writeStrongBinder(binder); setDataPosition(0) }
        assertSame(local, BinderUtils.readInterface(parcelWithBinder()))
        assertSame(local, StageNames.readInterface(parcelWithBinder(), Parcel.obtain()))

        // Codes outside a table give the string "null": stage 7 and status 3. Stage 4 is "SOURCE",
        // status 2 is "BAD_CONFIG" and home label 1 is "Home".
        assertEquals(listOf("SOURCE", "null", "BAD_CONFIG", "null", "Home"), listOf(StageNames.getStageName(4),
            StageNames.getStageName(7), StatusNames.getStatusName(2), StatusNames.getStatusName(3), StatusNames.getHomeLabel(1)))
        // Unlike the other two tables, getHomeLabel throws for code 2 instead of returning "null".
        assertThrows(NullPointerException::class.java) { StatusNames.getHomeLabel(2) }

        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        val main = (ServiceUtil.loadServices().next() as MainDispatcherFactory).createDispatcher(emptyList())
        var ran = false
        main.dispatch(EmptyCoroutineContext, Runnable { ran = true })
        // The task is posted to the main looper and does not run inline, so it runs only when the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
    }
}
