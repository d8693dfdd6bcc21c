/*
 * Checks that TwoButtonDialog, shown with a TwoButtonDialogUiModel, still displays its title and
 * positive text after its activity is recreated. At that point the fragment manager rebuilds the
 * dialog itself rather than through newInstance. Texts supplies fixed strings for the four parts
 * of the dialog.
 */
package com.renretix.baseui.dialogs

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renretix.baseui.R
import com.renretix.baseui.dialogs.uimodel.TwoButtonDialogUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TwoButtonDialogTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    private class Texts : TwoButtonDialogUiModel {
        override fun title() = "Pay online?"
        override fun description() = "The shop takes cards only."
        override fun positiveText() = "Pay"
        override fun negativeText() = "Cancel"
    }

    @Test
    fun theDialogKeepsItsTextsWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The tag is how the rebuilt fragment is found again at the end.
        TwoButtonDialog.newInstance(Texts()).show(screen.get().supportFragmentManager, "twoButtons")
        // Idling runs the pending fragment transaction, so the dialog is added before recreation.
        shadowOf(Looper.getMainLooper()).idle()

        // A rotation: the system builds the dialog again with its empty constructor.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // After recreate, get() returns the new activity, so this lookup sees the rebuilt
        // fragment, not the one shown above.
        val view = screen.get().supportFragmentManager.findFragmentByTag("twoButtons")!!.requireView()
        assertEquals("Pay online?", view.findViewById<TextView>(R.id.dialog_two_buttons_title).text.toString())
        assertEquals("Pay", view.findViewById<TextView>(R.id.dialog_two_buttons_positive).text.toString())
    }
}
