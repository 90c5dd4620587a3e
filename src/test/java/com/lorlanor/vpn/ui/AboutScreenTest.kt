package com.lorlanor.vpn.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorlanor.vpn.ui.about.AboutFragment
import fast.peak.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @Test
    fun showsVersionAndEachRowOpensItsPageOrTellsWhenNothingCan() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AboutFragment()).commitNow()
        assertEquals("Version: 5.0.0", activity.findViewById<TextView>(R.id.appVersion)!!.text.toString())
        val app = shadowOf(activity.application)
        for ((id, page) in listOf(
            R.id.rate to "market://details?id=fast.peak.android",
            R.id.policy to activity.getString(R.string.privacy_policy_url),
            R.id.center2 to activity.getString(R.string.help_center_url))) {
            activity.findViewById<android.view.View>(id)!!.performClick()
            val started = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(page, started.dataString)
        }
        app.checkActivities(true)
        activity.findViewById<android.view.View>(R.id.rate)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(app.nextStartedActivity)
        assertEquals(activity.getString(R.string.no_app_to_open), ShadowToast.getTextOfLatestToast())
    }
}
