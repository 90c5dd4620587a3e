/*
 * Drives the Home screen of a logged-in MainActivity. It checks the country list loaded from the
 * server, the bottom sheet for choosing a country, connecting and disconnecting with and without
 * the VPN permission prompt, the speed texts built from traffic counters, and a refused
 * connection. VpnService.prepare and TrafficStats are set through Robolectric shadows. Main-thread
 * time is advanced with idle and await from ScreenTestBase.
 */
package com.lorlanor.vpn.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonParser
import com.lorlanor.vpn.ui.home.HomeFragment
import databinding.HomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowVpnService
import server.ApiServer
import tunnel.VpnTunnel
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : ScreenTestBase() {
    /**
     * The binding is taken to be non-null once the screen's view has been created.
     */
    private fun home(): HomeBinding = screen<HomeFragment>().binding!!

    @Test
    fun listsTheServersCountriesPicksOneAndTheRowTogglesTheSheet() {
        val b = home()
        // The expected names come from the same file the server answers with, in the same order.
        val names = JsonParser.parseString(File(ApiServer.COUNTRIES_FILE).readText()).asJsonArray
            .map { it.asJsonObject["name"].asString }
        // The list is filled asynchronously, so the test waits until it holds one row per country.
        await { b.countryList.childCount == names.size }
        assertEquals(names, (0 until names.size).map { (b.countryList.getChildAt(it) as TextView).text.toString() })
        val sheet = BottomSheetBehavior.from(b.countryListBottomSheet)
        // The peek height is 60 percent of the screen height, truncated: an 800 px screen gives
        // 480.
        assertEquals((activity.resources.displayMetrics.heightPixels * 0.6).toInt(), sheet.peekHeight)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        assertNotNull(b.adView.lastRequest)

        b.selectedCountryContainer.performClick()
        // A second of main-thread time lets the sheet finish moving to its new state.
        idle(1000)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        // Picking a row sets the chosen name on both the screen and the view model, and hides the
        // sheet.
        b.countryList.getChildAt(2).performClick()
        idle(1000)
        assertEquals(names[2], b.selectedCountryName.text.toString())
        assertEquals(names[2], screen<HomeFragment>().viewModel!!.selected.name)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        b.selectedCountryContainer.performClick()
        idle(1000)
        b.selectedCountryContainer.performClick()
        idle(1000)
        // Two taps in a row open the sheet and then hide it again.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
    }

    @Test
    fun connectsWithThePermissionGrantedShowsSpeedAndASecondPressDisconnects() {
        val b = home()
        // A null prepare result means the permission is already granted, so connecting goes ahead
        // at once.
        ShadowVpnService.setPrepareResult(null)
        // The counters start at zero, so the sample after them covers only the bytes set below.
        ShadowTrafficStats.setTotalRxBytes(0)
        ShadowTrafficStats.setTotalTxBytes(0)
        b.connectBtnImg.performClick()
        await { b.statusText.text == "Connected" }
        assertEquals("Disconnect", b.connectBtnText.text.toString())

        ShadowTrafficStats.setTotalRxBytes(1536)
        ShadowTrafficStats.setTotalTxBytes(512)
        idle(VpnTunnel.SAMPLE_MILLIS)
        assertEquals("↓ 1.50 KB/s", b.downloadSpeed.text.toString())
        // The shown figures are the byte counts divided by 1024: 1536 gives 1.50 and 512 gives
        // .50. The figure below one has no leading zero.
        assertEquals("↑ .50 KB/s", b.uploadSpeed.text.toString())

        b.connectBtnImg.performClick()
        // Disconnecting takes effect straight away, so no wait is needed.
        assertEquals("Disconnected", b.statusText.text.toString())
        assertEquals(VpnTunnel.State.DISCONNECTED, VpnTunnel.getInstance().state)
    }

    @Test
    fun connectAsksThePermissionFirstAndGoesOnOnceGranted() {
        val b = home()
        val permission = Intent("android.net.VpnService")
        // A non-null prepare result is an intent for asking permission, so connecting waits for
        // its answer.
        ShadowVpnService.setPrepareResult(permission)
        b.connectBtnImg.performClick()
        assertEquals("Disconnected", b.statusText.text.toString())

        // Granting the permission lets the connection go ahead without a second press.
        shadowOf(activity).receiveResult(permission, Activity.RESULT_OK, null)
        await { b.statusText.text == "Connected" }
        // The press after connecting disconnects again, as in the test above.
        b.connectBtnImg.performClick()
    }

    @Test
    fun aRefusedConnectionShowsTheErrorAndStaysDisconnected() {
        val b = home()
        ShadowVpnService.setPrepareResult(null)
        // The server's next connection answer carries this code and message, and the toast shows
        // them joined by a colon.
        ApiServer.failNext("/vpn/connection", -99999, "Do not support this area.")
        b.connectBtnImg.performClick()
        await { ShadowToast.getLatestToast() != null }

        assertEquals("-99999: Do not support this area.", ShadowToast.getTextOfLatestToast())
        assertEquals("Disconnected", b.statusText.text.toString())
        assertEquals(VpnTunnel.State.DISCONNECTED, VpnTunnel.getInstance().state)
    }
}
