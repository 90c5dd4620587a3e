/*
 * Starts the local API server on a free port, points the app at it through the api.base system
 * property, and launches MainActivity before each screen test. After each test the activity is
 * destroyed, the server stopped and the property cleared. Subclasses use open to choose a drawer
 * item, screen to get the fragment shown, idle to advance the main looper, and await to poll a
 * condition while that looper runs.
 */
package com.lorlanor.vpn.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.lorlanor.vpn.ui.main.MainActivity
import fast.peak.android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ApiServer
import java.time.Duration

/** MainActivity as the host launches it, logged in against the stand-in API server. */
abstract class ScreenTestBase {
    private lateinit var controller: ActivityController<MainActivity>
    lateinit var activity: MainActivity

    @Before
    fun launchMainActivity() {
        // Port 0 lets the server pick a free port, and the port it returns goes into the base
        // address.
        System.setProperty("api.base", "http://127.0.0.1:" + ApiServer.start(0))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The navigation drawer exists only after the login at launch finishes, so tests start
        // once it is there.
        await { activity.findViewById<View>(R.id.nav_view) != null }
    }

    @After
    fun stopServer() {
        // The activity is destroyed before the server stops.
        controller.destroy()
        ApiServer.stop()
        System.clearProperty("api.base")
    }

    /** Chooses the drawer item and returns the screen it shows. */
    fun <T : Fragment> open(itemId: Int): T {
        // performIdentifierAction returns true only when the menu handled the item.
        assertTrue(activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(itemId, 0))
        // Runs the navigation work posted by the click, so the new screen is in place.
        idle(0)
        return screen()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> screen(): T = activity.supportFragmentManager.primaryNavigationFragment as T

    /**
     * Runs main-looper tasks that become due within the given time. Zero runs only what is due
     * now.
     */
    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Polls up to 500 times, 10 ms apart with the main looper run in between, which is about five
     * seconds. The final check reports "timed out".
     */
    fun await(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            Thread.sleep(10)
            idle(0)
        }
        assertTrue("timed out", done())
    }
}
