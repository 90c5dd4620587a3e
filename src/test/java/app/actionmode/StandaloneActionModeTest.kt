/*
 * Checks under Robolectric that a StandaloneActionMode shows its title on the given
 * ActionBarContextView and keeps its subtitle and title-optional state. It also checks that menu
 * events reach the callback in order: the item click, then prepare on a menu mode change, then a
 * single destroy even though finish is called twice.
 */
package app.actionmode

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionBarContextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandaloneActionModeTest {
    @Test
    fun modeShowsOnContextViewAndForwardsMenuEventsToCallback() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val view = ActionBarContextView(context)
        val calls = mutableListOf<String>()
        val mode = StandaloneActionMode(context, view, object : ActionMode.Callback {
            override fun onCreateActionMode(m: ActionMode, menu: Menu) = true
            override fun onPrepareActionMode(m: ActionMode, menu: Menu) = calls.add("prepare")
            override fun onActionItemClicked(m: ActionMode, item: MenuItem) = calls.add("click ${item.title}")
            override fun onDestroyActionMode(m: ActionMode) { calls.add("destroy") }
        })
        mode.setTitle("Title")
        mode.setSubtitle("Sub")
        mode.setTitleOptionalHint(true)
        // The title is read from the view and the subtitle from the mode, so the test checks both
        // the view and the mode's own state.
        assertEquals("Title" to "Sub", view.title to mode.subtitle)
        assertTrue(mode.titleOptionalHint && mode.isTitleOptional)
        val menu = mode.menu as MenuBuilder
        // performItemAction on the added item must reach onActionItemClicked, which records "click
        // Share".
        menu.performItemAction(menu.add("Share"), 0)
        mode.onMenuModeChange(menu)
        mode.finish()
        // The expected list holds one "destroy", so this second finish must not call
        // onDestroyActionMode again.
        mode.finish()
        assertEquals(listOf("click Share", "prepare", "destroy"), calls)
    }
}
