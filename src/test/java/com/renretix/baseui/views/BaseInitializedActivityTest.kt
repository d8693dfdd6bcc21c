/*
 * Checks that calling showErrorDialog twice on a WebViewActivity leaves only one ErrorDialog in
 * the fragment manager, and that it is showing. The activity is reached as the app reaches it:
 * WebViewFlows, taken from Koin, starts it from another activity, and the recorded intent builds
 * it. BackendRule is held as a class rule for the whole class, and Koin is stopped after each
 * test.
 */
package com.renretix.baseui.views

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.renretix.baseui.deprecated.dialog.error.ErrorDialog
import com.renretix.commons.flows.WebViewFlows
import com.renretix.routing.BackendRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseInitializedActivityTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun aSecondErrorWhileTheErrorDialogShowsKeepsThatOneDialog() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val source = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().koin.get<WebViewFlows>().goToWebViewActivity(source, "Help", "https://help.example.com/faq")
        // nextStartedActivity is the intent goToWebViewActivity started, so the screen receives
        // its title and url from it.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // Two failed calls in a row, as on the shop reviews: each shows the screen's error dialog.
        activity.showErrorDialog()
        activity.showErrorDialog()
        // Idling runs pending fragment transactions; until then the dialogs would not be in the
        // fragment manager.
        shadowOf(Looper.getMainLooper()).idle()

        val dialogs = activity.supportFragmentManager.fragments.filterIsInstance<ErrorDialog>()
        assertEquals(1, dialogs.size)
        assertTrue(dialogs[0].dialog!!.isShowing)
    }
}
