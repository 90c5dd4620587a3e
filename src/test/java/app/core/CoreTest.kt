/*
 * Robolectric tests of three app.core pieces. Two Parcelable metadata entries must survive a
 * parcel round trip. Component factories must build a new service from their providers on every
 * get. A message builder must leave already built messages unchanged when it is changed
 * afterwards.
 */
package app.core

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreTest {
    @Test
    fun metadataEntriesRoundTripThroughParcel() {
        val smta = CaptureFrameRateInfo(240f, 4)
        val chapter = ChapterTableOfContents("ch1", false, true, arrayOf("a"), arrayOf())
        val toc = ChapterTableOfContents("toc", true, false, arrayOf("ch1"), arrayOf(chapter))
        assertEquals(smta, roundTrip(smta, CaptureFrameRateInfo.CREATOR))
        val back = roundTrip(toc, ChapterTableOfContents.CREATOR)
        assertEquals(toc, back)
        // The id is expected to be "CTOC", not the "toc" passed to the constructor, so the first
        // constructor argument is not what id returns.
        assertEquals("CTOC", back.id)
        // The child chapter read back must be a new object built from the parcel, not the instance
        // that was written.
        assertNotSame(chapter, back.childChapters[0])
    }

    @Test
    fun factoriesBuildANewServiceFromTheirProviders() {
        val context = RuntimeEnvironment.getApplication()
        val module = ContextProvider(context)
        val parts = listOf(Settings(), Clock(), Tracker(), Reporter())
        // Each provider lambda hands out one fixed part, so the assertion below can match the
        // service's four parts against the list in order.
        val components = ComponentFactory(module, { parts[0] }, { parts[1] }, { parts[2] }, { parts[3] })
        val service = components.get() as CompositeService
        assertSame(context, service.context)
        assertEquals(parts, listOf(service.settings, service.clock, service.tracker, service.reporter))
        // Two calls to get must return different services, so ComponentFactory builds anew each
        // time instead of caching.
        assertNotSame(service, components.get())
        val executor = TaskExecutor()
        val app = ServiceFactory(AppContextFactory(module)) { executor }.get()
        assertSame(context, app.contextService.context)
        assertSame(executor, app.executor)
    }

    @Test
    fun builderCopiesABuiltMessageBeforeChangingIt() {
        val option = ConfigOption()
        val builder = MessageBuilder().setOption(option)
        val first = builder.build()
        // clearOptions after a build must not reach into first. Together with the later checks,
        // cleared must keep its null option even after the builder sets the option again, so each
        // build yields a separate message.
        val cleared = builder.clearOptions().build()
        assertSame(option, first.option)
        assertNull(cleared.option)
        assertSame(option, builder.setOption(option).build().option)
        assertNull(cleared.option)
        // The default instance also carries no option.
        assertNull(ConfigMessage.getDefaultInstance().option)
    }

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Writing leaves the parcel's position at the end, so it is rewound to 0 before the
        // creator reads. recycle runs only after reading, which returns the parcel to the pool.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }
}
