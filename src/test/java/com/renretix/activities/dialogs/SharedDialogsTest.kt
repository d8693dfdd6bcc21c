/*
 * Opens a WebViewActivity as a host and runs the app's shared dialogs on its fragment manager: the
 * expired-data dialog, the screen's error dialog, the pick-up payment warnings, a tooltip and a
 * toast. It also shows AppInitDialog from its no-argument factory. After idling the main looper,
 * each dialog is found by its tag and its button is clicked. The test then checks that the
 * listener ran or the fragment was removed. One class-level BackendRule serves both tests, while
 * Koin is stopped after each test so the next application can start it again.
 */
package com.renretix.activities.dialogs

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renretix.R
import com.renretix.access.ExpiredDataDialogManager
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.components.views.toast.ToastBuilder
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.baseui.views.WebViewActivity
import com.renretix.commons.flows.shopping.pickup.PickUpView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.renretix.routing.BackendRule
import org.junit.ClassRule

@RunWith(RobolectricTestRunner::class)
class SharedDialogsTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @After
    fun stopTheAppsKoin() = stopKoin()

    /**
     * DialogFragment.show commits its transaction asynchronously, so a dialog can only be found by
     * tag after the queued main-looper work has run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSharedDialogsOpenOnARunningScreenAndTheirButtonsAct() {
        // WebViewActivity serves here only as a running host with a fragment manager for the
        // dialogs.
        val intent = WebViewActivity.getIntent(ApplicationProvider.getApplicationContext(), "Help", "https://help.example.com")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val fm = activity.supportFragmentManager

        // The expired-data dialog: a custom dialog whose one button runs its listener and closes it.
        var accepted = 0
        // The manager comes from Koin, so it is the instance the app itself is wired with. The
        // listener counts calls, so a double call would show up as 2.
        GlobalContext.get().koin.get<ExpiredDataDialogManager>().create(fm, object : ExpiredDataDialogManager.DialogClick {
            override fun onExpiredDataAcceptDialog() {
                accepted++
            }
        })
        idle()
        val custom = fm.findFragmentByTag(ExpiredDataDialogManager::class.java.name) as DialogFragment
        assertTrue(custom.dialog!!.isShowing)
        val button = custom.requireView().findViewById<Button>(R.id.custom_dialog_button)
        assertEquals(activity.getString(R.string.dialog_accept), button.text.toString())
        button.performClick()
        idle()
        assertEquals(1, accepted)
        // A null lookup proves the button also dismissed the dialog, not only that it ran the
        // listener.
        assertTrue(fm.findFragmentByTag(ExpiredDataDialogManager::class.java.name) == null)

        // The screen's error dialog closes on its accept button.
        activity.showErrorDialog()
        idle()
        // The tag is the DIALOG_ERROR constant turned into a string, so the lookup follows any
        // change to that constant.
        val error = fm.findFragmentByTag(BaseInitializedActivity.DIALOG_ERROR.toString()) as DialogFragment
        assertTrue(error.dialog!!.isShowing)
        error.requireView().findViewById<Button>(R.id.buttonAceptarConectionError).performClick()
        idle()
        assertFalse(error.isAdded)

        // The pick-up warnings: a generic dialog whose button continues, and a two-button dialog.
        val pickUp = GlobalContext.get().koin.get<PickUpView>()
        var continued = 0
        pickUp.showWarningDeliveryPaymentDialog(fm) { continued++ }
        idle()
        val generic = fm.findFragmentByTag("tag_pickup_no_cash_available_dialog") as DialogFragment
        generic.requireView().findViewById<Button>(R.id.dialog_generic_button).performClick()
        // No idle is needed before this check: performClick runs the click handler synchronously,
        // so the counter is already updated.
        assertEquals(1, continued)
        pickUp.showWarningOnlinePaymentDialog(fm)
        idle()
        val twoButtons = fm.findFragmentByTag("tag_pickup_only_online_payment__dialog") as DialogFragment
        assertEquals(activity.getString(R.string.text_title_select_payment_method_dialog),
            twoButtons.requireView().findViewById<TextView>(R.id.dialog_two_buttons_title).text.toString())
        // Clicking the negative button alone is enough to remove the two-button dialog from the
        // fragment manager.
        twoButtons.requireView().findViewById<Button>(R.id.dialog_two_buttons_negative).performClick()
        idle()
        assertFalse(twoButtons.isAdded)

        // A tooltip closes itself after its time and tells its listener; a toast shows its text.
        var closed = false
        // The tooltip is anchored below the host's fragment container and set to close itself
        // after 1000 ms.
        val tooltip = Tooltip(activity).anchor(activity.findViewById(R.id.fragment), Tooltip.Position.BOTTOM)
            .content("Tip").dismissAfter(1000).onDismiss { closed = true }.show()
        assertTrue(tooltip.parent != null)
        // Advancing virtual time by one second, the same delay given to dismissAfter, lets the
        // delayed close run without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(closed && tooltip.parent == null)
        ToastBuilder().show(activity, "Saved")
        // ShadowToast keeps the most recent toast. The builder's custom view holds the message in
        // textViewMessage.
        assertEquals("Saved", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.textViewMessage).text.toString())
    }

    @Test
    fun theStartUpErrorDialogFromTheNoArgumentFactoryShowsItsMessage() {
        val intent = WebViewActivity.getIntent(ApplicationProvider.getApplicationContext(), "Help", "https://help.example.com")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        // newInstance takes no arguments, so the title checked below can only come from the
        // dialog's own default text.
        AppInitDialog.newInstance().show(activity.supportFragmentManager, "129")
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("129") as DialogFragment
        assertEquals(activity.getString(R.string.error_dialog_app_init_title),
            dialog.requireView().findViewById<TextView>(R.id.textViewMessage).text.toString())
    }
}
