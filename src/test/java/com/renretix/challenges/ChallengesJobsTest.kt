package com.renretix.challenges

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationActivity
import com.renretix.challenges.delivery.info.InformationActivity
import com.renretix.challenges.delivery.participation.ParticipationActivity
import com.renretix.challenges.delivery.playresult.PlayResultActivity
import com.renretix.location.theSeededUserInMontevideo
import com.renretix.routing.AppBackend
import com.renretix.routing.idleUntil
import com.renretix.routing.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** The seeded user's jobs with the active challenge ("Summer boxes", one box to open), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ChallengesJobsTest {

    @get:Rule val backend = AppBackend()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Launches the screen, then each screen the showing one starts, until one of that class shows. */
    private fun <T : Activity> follow(intent: Intent, screen: Class<T>): T {
        var target = if (intent.component == null) Intent(intent).setPackage(app.packageName) else intent
        repeat(8) {
            val name = app.packageManager.resolveActivity(target, 0)?.activityInfo?.name ?: target.component!!.className
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, target).setup().get()
            if (screen.isInstance(activity)) return screen.cast(activity)!!
            var next: Intent? = null
            idleUntil { next = shadowOf(app).nextStartedActivity; next != null }
            target = next?.let { if (it.component == null) it.setPackage(app.packageName) else it }
                ?: throw AssertionError("$name started no screen on the way to ${screen.simpleName}")
        }
        throw AssertionError("${screen.simpleName} never showed")
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName)

    private fun Activity.shows(text: String) = idleUntil { window.decorView.withText(text)?.isShown == true }

    private fun Activity.tap(text: String) = window.decorView.withText(text)!!.performClick()

    private fun Activity.challengeWidget(): View? = window.decorView.withText("Your surprise boxes are waiting")

    @Test
    fun theConfirmationShowsTheChallengeAndTheUserOpensABoxAndSeesThePrize() {
        theSeededUserInMontevideo()
        // The device plays the confirmation's sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The checkout hands the placed order to the confirmation (NavigationUtils.gotoOrderStatusConfirmation).
        val confirmation = Robolectric.buildActivity(OrderStatusConfirmationActivity::class.java,
            OrderStatusConfirmationActivity.getIntent(Robolectric.buildActivity(Activity::class.java).setup().get(), false, false, 1L, 5001L, "RESTAURANT"))
            .setup().get()
        assertTrue(idleUntil { confirmation.challengeWidget()?.isShown == true })

        confirmation.findViewById<View>(R.id.widget_layout).performClick()
        var toParticipation: Intent? = null
        idleUntil { toParticipation = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.data != null }; toParticipation != null }
        val participation = follow(toParticipation!!, ParticipationActivity::class.java)
        assertTrue(participation.shows("Summer boxes"))

        val boxes = participation.findViewById<RecyclerView>(R.id.options_list)
        boxes.measure(0, 0); boxes.layout(0, 0, 1080, 1920)
        boxes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemContent).performClick()
        var toResult: Intent? = null
        idleUntil { toResult = shadowOf(app).nextStartedActivity; toResult != null }
        val result = follow(toResult!!, PlayResultActivity::class.java)
        assertTrue(result.shows("You won a \$100 voucher"))

        // The box was the user's last attempt: the entry point goes away from the confirmation.
        assertTrue(idleUntil { confirmation.findViewById<View>(com.renretix.R.id.challenge_content)?.isShown == false })
    }

    @Test
    fun theLinksOpenTheChallengeAndItsInformationWithItsTerms() {
        theSeededUserInMontevideo()
        val participation = follow(link("renretix://challenges/home?origin=push"), ParticipationActivity::class.java)
        assertTrue(participation.shows("Summer boxes"))

        participation.tap("How it works")
        var toInfo: Intent? = null
        idleUntil { toInfo = shadowOf(app).nextStartedActivity; toInfo != null }
        assertEquals("//challenges/info?challenge_id=summer-boxes", toInfo!!.data!!.schemeSpecificPart)
        val info = follow(toInfo!!, InformationActivity::class.java)
        assertTrue(info.shows("Orders over \$500 take part"))
        assertTrue(info.shows("Until March 31"))

        info.tap("Terms and conditions")
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("prizes are personal")?.isShown == true })
    }
}
