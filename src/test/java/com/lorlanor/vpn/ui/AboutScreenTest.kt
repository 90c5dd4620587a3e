/*
 * Opens the About screen from the drawer and checks its version text and the view links behind its
 * rows. Each row click has to start an ACTION_VIEW activity with the page's address. Once
 * Robolectric is told to check that activities resolve, a click with no app to handle it starts
 * nothing and shows the no_app_to_open toast.
 */
package com.lorlanor.vpn.ui

import android.content.Intent
import com.lorlanor.vpn.ui.about.AboutFragment
import fast.peak.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest : ScreenTestBase() {
    @Test
    fun showsVersionAndEachRowOpensItsPageOrTellsWhenNothingCan() {
        val binding = open<AboutFragment>(R.id.nav_about).binding
        assertEquals("Version: 5.0.0", binding.appVersion.text.toString())
        val app = shadowOf(activity.application)
        // Each row is paired with the page its click has to open.
        for ((row, page) in listOf(
            binding.rate to "market://details?id=fast.peak.android",
            binding.policy to activity.getString(R.string.privacy_policy_url),
            binding.center2 to activity.getString(R.string.help_center_url))) {
            row.performClick()
            // Taking the next started activity also removes it, so every row is checked against
            // its own intent.
            val started = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(page, started.dataString)
        }
        // From here Robolectric refuses intents that no installed activity can handle, and none
        // can handle these.
        app.checkActivities(true)
        binding.policy.performClick()
        // The refused start leaves nothing in the list of started activities.
        assertNull(app.nextStartedActivity)
        assertEquals(activity.getString(R.string.no_app_to_open), ShadowToast.getTextOfLatestToast())
    }
}
