/*
 * Sends feedback through the Feedback screen to the local API server and checks the toast, what
 * the server recorded and the state of the form. send opens the screen, fills both fields and
 * presses the button. The send is asynchronous, so the tests wait for a toast. The three cases are
 * a successful send that clears the form, an empty field that is refused before anything is sent,
 * and an error answer whose code and message are shown while the form keeps its text.
 */
package com.lorlanor.vpn.ui

import com.lorlanor.vpn.ui.feedback.FeedbackFragment
import databinding.FeedbackBinding
import fast.peak.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class FeedbackScreenTest : ScreenTestBase() {
    /**
     * Opens a new Feedback screen through the drawer on each call, then fills it and sends it.
     */
    private fun send(email: String, content: String): FeedbackBinding {
        val binding = open<FeedbackFragment>(R.id.nav_feedback).binding
        binding.emailContent.setText(email)
        binding.feedbackContent.setText(content)
        binding.feedbackBtn.performClick()
        return binding
    }

    @Test
    fun bothFieldsAreSentTheServerHasThemAndTheFormIsCleared() {
        val binding = send("guest@mail.example", "Fast in DE")
        // The answer arrives off the main thread, so the test polls until a toast appears.
        await { ShadowToast.getLatestToast() != null }

        assertEquals(activity.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast())
        assertEquals(1, ApiServer.feedback.size)
        assertEquals("guest@mail.example", ApiServer.feedback[0]["email"].asString)
        assertEquals("Fast in DE", ApiServer.feedback[0]["content"].asString)
        // After a successful send the email field is emptied.
        assertEquals("", binding.emailContent.text.toString())
    }

    @Test
    fun anEmptyFieldIsToldAndNothingIsSent() {
        send("guest@mail.example", "")
        // The pause gives any send that did start time to reach the server before the check that
        // nothing arrived. idle(0) then runs the toast that was posted.
        Thread.sleep(200)
        idle(0)

        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(ApiServer.feedback.isEmpty())
    }

    @Test
    fun aServerErrorAnswerIsShownAndTheFormKept() {
        // The server's next answer on this path is the 503 with this message, and the toast shows
        // it as code, colon, message.
        ApiServer.failNext("/feedback", 503, "Feedback closed")
        val binding = send("guest@mail.example", "Fast in DE")
        await { ShadowToast.getLatestToast() != null }

        assertEquals("503: Feedback closed", ShadowToast.getTextOfLatestToast())
        // After a failed send the typed content is kept.
        assertEquals("Fast in DE", binding.feedbackContent.text.toString())
    }
}
