/*
 * Robolectric tests that walk the active challenge from the logged-in home, through the order
 * confirmation, the participation screen and the prize screen, and also open the challenge and its
 * information from app links. `AccountApp.backend()` is a class rule, so one instance serves every
 * test in the class, while the `AccountApp` rule is made anew for each test. Each screen is built
 * by `followScreen`, which launches an intent and keeps following whatever that screen starts
 * until the wanted class shows. Checks that depend on asynchronous work poll with `idleUntil`
 * rather than asserting straight away.
 */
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
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.receive
import com.renretix.routing.idleUntil
import com.renretix.routing.withText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** The seeded user's jobs with the active challenge ("Summer boxes", one box to open), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ChallengesJobsTest {

    companion object {
        /**
         * Shared by both tests, since JUnit sets a class rule up once before the first test and
         * tears it down after the last.
         */
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    /**
     * Recreated for each test; the tests read its `store` for the clock and the list of placed
     * orders.
     */
    @get:Rule val account = AccountApp()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Launches the screen, then each screen the showing one starts, until one of that class shows. */
    private fun <T : Activity> follow(intent: Intent, screen: Class<T>): T = followScreen(intent, screen).get()

    /**
     * Builds the activity the intent resolves to, returns it if it is of the wanted class, and
     * otherwise waits for the next in-app screen it starts and repeats, for at most 8 screens. For
     * example, a link that resolves to a routing screen, which then starts
     * `ParticipationActivity`, takes two rounds.
     */
    private fun <T : Activity> followScreen(intent: Intent, screen: Class<T>): ActivityController<T> {
        // An implicit intent is copied and limited to the app's package, so resolution can match
        // only the app's own screens and the caller's intent is left unchanged.
        var target = if (intent.component == null) Intent(intent).setPackage(app.packageName) else intent
        repeat(8) {
            // When resolution finds nothing, the intent's explicit component is used instead; an
            // intent with neither makes `!!` throw.
            val name = app.packageManager.resolveActivity(target, 0)?.activityInfo?.name ?: target.component!!.className
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, target).setup()
            @Suppress("UNCHECKED_CAST")
            if (screen.isInstance(controller.get())) return controller as ActivityController<T>
            var next: Intent? = null
            // Screens of the app only: what the home started earlier for others (a store, a browser) is passed over.
            idleUntil {
                // Drains the queue of started activities until it is empty or an intent for the
                // app turns up; every intent passed over is consumed and dropped.
                next = generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component != null || app.packageManager.resolveActivity(Intent(it).setPackage(app.packageName), 0) != null }
                next != null
            }
            // An implicit next intent is limited to the app's package before the next round; if
            // nothing was started, the error names the screen that led nowhere.
            target = next?.let { if (it.component == null) it.setPackage(app.packageName) else it }
                ?: throw AssertionError("$name started no screen on the way to ${screen.simpleName}")
        }
        // Reached after 8 screens without the wanted class.
        throw AssertionError("${screen.simpleName} never showed")
    }

    /**
     * Opens a URI as a view intent, so the app's own link handlers resolve it.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName)

    /**
     * Returns whether the text was shown before `idleUntil` gave up, so callers can assert on it.
     */
    private fun Activity.shows(text: String) = idleUntil { window.decorView.withText(text)?.isShown == true }

    /**
     * Does not wait: the text must already be in the view tree, or `!!` throws.
     */
    private fun Activity.tap(text: String) = window.decorView.withText(text)!!.performClick()

    /**
     * Null when no view in the window carries the widget's text.
     */
    private fun Activity.challengeWidget(): View? = window.decorView.withText("Your surprise boxes are waiting")

    /** The user's order just placed, as the checkout keeps it: the total and whether it was paid online. */
    private fun placed(id: Long, total: Int, online: Boolean) = JsonParser.parseString("""{"id": $id, "userId": 424242, "shopId": 5001,
        "hash": "c0ffee$id", "registeredDate": "${Instant.ofEpochMilli(account.store.now())}", "address": "Benito Blanco 1234",
        "paymentMethod": {"id": ${if (online) 12 else 1}, "description": "", "online": $online},
        "items": [{"productId": 70001, "quantity": 1, "optionIds": [8012]}], "total": $total}""").asJsonObject

    @Test
    fun theConfirmationShowsTheChallengeAndTheUserOpensABoxAndSeesThePrize() {
        val home = homeAt().logIn()
        // The device plays the confirmation's sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The checkout hands the placed order to the confirmation (NavigationUtils.gotoOrderStatusConfirmation).
        fun confirmationOf(order: JsonObject): Activity {
            // The order goes into the account's store before the screen is built; the screen gets
            // only the order's id together with 5001 and "RESTAURANT".
            account.store.orders().add(order)
            return Robolectric.buildActivity(OrderStatusConfirmationActivity::class.java,
                OrderStatusConfirmationActivity.getIntent(home.get(), false, false, order.get("id").asLong, 5001L, "RESTAURANT"))
                .setup().get()
        }
        // A cash order under the challenge's $500 takes no part: no box.
        val cash = confirmationOf(placed(880101, 480, online = false))
        // The condition is never met, so this only lets pending work run for its whole bound of 5.
        // A widget that would appear late still gets its chance before its absence is asserted.
        idleUntil(5) { false }
        // `!= true` passes both when the widget is missing and when it is hidden.
        assertTrue(cash.challengeWidget()?.isShown != true)

        // Paid online and 560 is over the $500 threshold, so this order takes part.
        val confirmation = confirmationOf(placed(880102, 560, online = true))
        assertTrue(idleUntil { confirmation.challengeWidget()?.isShown == true })

        confirmation.findViewById<View>(R.id.widget_layout).performClick()
        var toParticipation: Intent? = null
        // Keeps the first started intent that carries a data URI, which is the link the widget
        // opens; earlier intents without data are drained.
        idleUntil { toParticipation = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.data != null }; toParticipation != null }
        // The controller, not just the activity, is kept because `receive` later takes it.
        val participation = followScreen(toParticipation!!, ParticipationActivity::class.java)
        assertTrue(participation.get().shows("Summer boxes"))
        assertEquals("Challenge", participation.get().title.toString())

        participation.get().openBox(0)
        var toResult: Intent? = null
        idleUntil { toResult = shadowOf(app).nextStartedActivity; toResult != null }
        val result = follow(toResult!!, PlayResultActivity::class.java)
        assertTrue(result.shows("You won a \$100 voucher"))
        assertEquals("Your prize", result.title.toString())

        // The box was the user's last attempt: the entry point goes away from the confirmation.
        assertTrue(idleUntil { confirmation.findViewById<View>(com.renretix.R.id.challenge_content)?.isShown == false })

        // Back from the result, the boxes are read again: none is left to open.
        result.findViewById<View>(R.id.result_close).performClick()
        participation.receive(result)
        // Drains what is left of the queue, so the null check below sees only what opening the
        // second box starts.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        participation.get().openBox(1)
        // No screen is started, so the second box cannot be played.
        assertTrue(shadowOf(app).nextStartedActivity == null)
        // Together with the check above, this shows the tap was refused outright, not attempted
        // and failed.
        assertTrue(ShadowToast.getTextOfLatestToast() != participation.get().getString(R.string.challenges_play_failed))
    }

    /**
     * Taps the box at the given adapter position in the list of options.
     */
    private fun Activity.openBox(position: Int) {
        val boxes = findViewById<RecyclerView>(R.id.options_list)
        // The list needs a measure and layout pass at a fixed 1080×1920 size; without it
        // `findViewHolderForAdapterPosition` returns null and the `!!` throws.
        boxes.measure(0, 0); boxes.layout(0, 0, 1080, 1920)
        boxes.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.itemContent).performClick()
        // Gives the play request 3 rounds of idling before the caller looks at what was started.
        idleUntil(3) { false }
    }

    @Test
    fun theLinksOpenTheChallengeAndItsInformationWithItsTerms() {
        homeAt().logIn()
        // The push link opens participation directly from the home, with no order involved.
        val participation = follow(link("renretix://challenges/home?origin=push"), ParticipationActivity::class.java)
        assertTrue(participation.shows("Summer boxes"))

        participation.tap("How it works")
        var toInfo: Intent? = null
        idleUntil { toInfo = shadowOf(app).nextStartedActivity; toInfo != null }
        // The info link carries the challenge's id as a query parameter.
        assertEquals("//challenges/info?challenge_id=summer-boxes", toInfo!!.data!!.schemeSpecificPart)
        val info = follow(toInfo!!, InformationActivity::class.java)
        assertTrue(info.shows("Orders over \$500 take part"))
        assertTrue(info.shows("Until March 31"))
        // Its own header reads "How it works": no bar above it.
        assertNull(info.supportActionBar)

        info.tap("Terms and conditions")
        // The terms appear in a dialog, so the text is looked for in the latest dialog's window,
        // not the activity's.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("prizes are personal")?.isShown == true })
    }
}
