/*
 * Drives the rating dialogs through Robolectric, with the backend rule answering the manager's
 * calls and AppRatingManager taken from Koin. The first test follows a targeted user through the
 * negative answer and the feedback form, then checks that targeting no longer answers. The other
 * two check that recreating the activity leaves neither dialog behind. Dialogs are found by
 * fragment tag and driven by clicking their buttons, with idleUntil letting queued work and
 * replies run between steps.
 */
package com.renretix.versioning

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.renretix.R
import com.renretix.app.rating.AppRatingManager
import com.renretix.routing.AppBackend
import com.renretix.routing.idleUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The prompt the order confirmation shows: the backend targets whoever has sent no feedback yet. */
@RunWith(RobolectricTestRunner::class)
class AppRatingTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun aTargetedUserRatesNegativelyAndIsNotTargetedAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val manager = KoinJavaComponent.get(AppRatingManager::class.java)
        var targeted = false
        manager.checkUserTargeting { targeted = true }
        // checkUserTargeting answers through its callback, so the test waits until that callback
        // has run.
        assertTrue(idleUntil { targeted })

        manager.startFlow(activity, "checkout", "flow", fragments)
        // A condition that never holds only waits out the bound, giving the dialog transaction
        // time to commit before its tag is looked up.
        idleUntil(1) { false }
        fragments.findFragmentByTag("AppRatingFirstDialog")!!.requireView().findViewById<android.view.View>(R.id.buttonNegative).performClick()
        idleUntil(1) { false }
        val feedback = fragments.findFragmentByTag("AppRatingFeedbackDialog")!!.requireView()
        feedback.findViewById<EditText>(R.id.feedback).setText("Late delivery")
        feedback.findViewById<android.view.View>(R.id.buttonPositive).performClick()
        idleUntil(2) { false }

        targeted = false
        // The flag is reset first, so only a callback from this second check could set it. After
        // the feedback sent above, none is expected within the bound.
        manager.checkUserTargeting { targeted = true }
        assertFalse(idleUntil(3) { targeted })
    }

    @Test
    fun theFirstPromptIsClosedWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        KoinJavaComponent.get(AppRatingManager::class.java).startFlow(screen.get(), "checkout", "flow", screen.get().supportFragmentManager)
        idleUntil(1) { false }
        screen.recreate()
        idleUntil(1) { false }
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("AppRatingFirstDialog"))
    }

    @Test
    fun theFeedbackPromptIsClosedWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragments = screen.get().supportFragmentManager
        KoinJavaComponent.get(AppRatingManager::class.java).startFlow(screen.get(), "checkout", "flow", fragments)
        idleUntil(1) { false }
        fragments.findFragmentByTag("AppRatingFirstDialog")!!.requireView().findViewById<android.view.View>(R.id.buttonNegative).performClick()
        idleUntil(1) { false }
        screen.recreate()
        idleUntil(1) { false }
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("AppRatingFeedbackDialog"))
    }
}
