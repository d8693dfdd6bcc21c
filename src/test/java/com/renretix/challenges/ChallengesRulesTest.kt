/*
 * Unit tests for the challenge's domain-to-UI mapping and for the participation view model's play
 * flow, run under Robolectric so that the main looper can be drained. `challenge()` builds a
 * service result with two boxes and converts it to the domain model, and both tests start from it.
 * The view model test swaps in fake use cases, records failures through `Tracker`, and idles the
 * main looper after each call before it reads `viewState`.
 */
package com.renretix.challenges

import android.os.Looper
import com.renretix.challenges.delivery.model.MapperChallengeToChallengeUI
import com.renretix.challenges.delivery.model.SelectedOptionUI
import com.renretix.challenges.delivery.participation.ParticipationViewModel
import com.renretix.challenges.delivery.status.ParticipationStatusImpl
import com.renretix.challenges.domain.actions.GetActiveChallenge
import com.renretix.challenges.domain.actions.PlayGame
import com.renretix.challenges.domain.entities.Challenge
import com.renretix.challenges.domain.entities.Option
import com.renretix.challenges.domain.entities.PlayInfo
import com.renretix.challenges.domain.entities.Prize
import com.renretix.challenges.infrastructure.extensions.toDomainChallenge
import com.renretix.challenges.infrastructure.extensions.toTracking
import com.renretix.challenges.infrastructure.models.ChallengeResult
import com.renretix.challenges.infrastructure.models.ConfigurationResult
import com.renretix.challenges.infrastructure.models.ContentResult
import com.renretix.challenges.infrastructure.models.FooterResult
import com.renretix.challenges.infrastructure.models.HeaderResult
import com.renretix.challenges.infrastructure.models.ImagesResult
import com.renretix.challenges.infrastructure.models.OptionResult
import com.renretix.challenges.infrastructure.trackings.ChallengesTracker
import com.renretix.challenges.infrastructure.trackings.data.ChallengeTracking
import com.renretix.challenges.infrastructure.trackings.data.PlayFailedTracking
import com.renretix.challenges.infrastructure.trackings.data.PlayGameTracking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the challenge's screens rest on: the mapping of a challenge, and what counts as taking part. */
@RunWith(RobolectricTestRunner::class)
class ChallengesRulesTest {

    /** The service's challenge: box "a" still closed, box "b" opened already. */
    private fun challenge(attempts: Int) = ChallengeResult(
        id = "c1", header = HeaderResult("Header", "Header sub"), footer = FooterResult("Footer", "Footer sub"),
        content = ContentResult(ConfigurationResult(ImagesResult("closed.png", "open.png")),
            listOf(OptionResult("a", enabled = true), OptionResult("b", enabled = false))),
        attempts = attempts, type = "UNBOXING"
    ).toDomainChallenge()

    /**
     * Box "a" is enabled and box "b" is not, so each flag below is listed in that order.
     */
    @Test
    fun theMapperKeepsTheOrderAndLetsOnlyClosedBoxesBePlayedWhileAttemptsRemain() {
        val mapper = MapperChallengeToChallengeUI()
        // With one attempt left, only the enabled box can be played.
        val ui = mapper.asChallengeUI(challenge(attempts = 1))
        assertEquals(listOf("a", "b"), ui.options.map { it.id })
        assertEquals(listOf(true, false), ui.options.map { it.isEnabled })
        assertEquals(listOf(true, false), ui.options.map { it.canParticipate })
        // A closed box shows the challenge's picture before opening, an opened one the picture after.
        assertEquals(listOf("closed.png", "open.png"), ui.options.map { it.imageToShow() })
        assertEquals("Header" to "Header sub", ui.header.title to ui.header.subtitle)
        assertEquals("Footer" to "Footer sub", ui.footer.title to ui.footer.subtitle)

        // With zero attempts, no box can be played, not even the enabled one.
        assertEquals(listOf(false, false), mapper.asChallengeUI(challenge(attempts = 0)).options.map { it.canParticipate })
        // The list overload maps each challenge in order, so two inputs give two UI challenges.
        assertEquals(listOf("c1", "c1"), mapper.asChallengeUI(listOf(challenge(1), challenge(0))).map { it.id })
        // The tracking status marks the boxes opened: "b" only.
        assertEquals("01", challenge(1).toTracking().challengeStatus)
    }

    /**
     * Records only the failure events, which the play test asserts on; every other tracking call
     * does nothing.
     */
    private class Tracker : ChallengesTracker {
        val failures = mutableListOf<PlayFailedTracking>()
        override fun createTrackingChallengeResult(playGameTracking: PlayGameTracking) {}
        override fun sendTrackingChallengeResult(playGameTracking: PlayGameTracking) {}
        override fun trackingChallengePlayed(playGameTracking: PlayGameTracking) {}
        override fun trackingChallengeTermsShown(challengeId: String) {}
        override fun trackingChallengesFailed(playFailedTracking: PlayFailedTracking) { failures += playFailedTracking }
        override fun trackingChallengesLoaded(challengeTracking: ChallengeTracking) {}
        override fun trackingShowMOVToast(toastType: String, origin: String) {}
        override fun trackingWidgetClicked(widgetType: String, screenName: String) {}
        override fun trackingWidgetShown(widgetType: String, screenName: String) {}
    }

    /**
     * A play that throws must leave both the participation status and the box untouched, and only
     * a play that returns counts.
     */
    @Test
    fun onlyAPlayTheServiceAnswersCountsAsTakingPartAndOpensTheBox() {
        // Switches the fake `PlayGame` between throwing and answering, so the same box can be
        // tried twice.
        var serviceUp = false
        val played = mutableListOf<Option>()
        val status = ParticipationStatusImpl()
        val tracker = Tracker()
        // Built from fakes: the active challenge always has one attempt, and the participation
        // status is a real `ParticipationStatusImpl` so that its value can be read afterwards.
        val viewModel = ParticipationViewModel(
            object : GetActiveChallenge { override suspend fun invoke(): Challenge = challenge(attempts = 1) },
            MapperChallengeToChallengeUI(),
            object : PlayGame {
                override suspend fun invoke(challengeId: String, option: Option): PlayInfo {
                    // Its message, "service down", is what the failure tracking below expects.
                    if (!serviceUp) throw IllegalStateException("service down")
                    played += option
                    // `infoId` 7 is the value the success check expects as `playInfoId`.
                    return PlayInfo("", "You won", "", "WON", Prize("VOUCHER")).apply { infoId = 7 }
                }
            },
            tracker, status
        ).apply { origin = "transaction" }
        // Runs everything queued on the main looper, so the view model's results are in place
        // before `viewState` is read.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        viewModel.loadChallenge(); idle()
        // The cast fails unless loading ended in `ChallengesLoadSuccess`; the first box, "a", is
        // the one played.
        val box = (viewModel.viewState.value as ParticipationViewModel.ViewState.ChallengesLoadSuccess).challenge.options[0]

        viewModel.onOptionSelected(SelectedOptionUI(box, 0)); idle()
        assertTrue(viewModel.viewState.value is ParticipationViewModel.ViewState.PlayGameFailed)
        // Still null rather than false: a failed play never sets the status.
        assertNull(status.userHasParticipated.value)
        assertFalse(viewModel.challenge.content.options[0].opened)
        // Exactly one failure is tracked, carrying the challenge id, the exception message and the
        // origin set above.
        assertEquals(PlayFailedTracking("c1", "service down", "transaction"), tracker.failures.single())

        serviceUp = true
        // The same box is tried again, now with the service answering.
        viewModel.onOptionSelected(SelectedOptionUI(box, 0)); idle()
        assertEquals(7L, (viewModel.viewState.value as ParticipationViewModel.ViewState.OpenPlayMessage).playInfoId)
        assertEquals(true, status.userHasParticipated.value)
        // Only the successful call reached the list, because the failed one threw before adding to
        // it.
        assertEquals(listOf(Option("a", enabled = true)), played)
        // Only the answered play marks the box in the view model's challenge as opened.
        assertTrue(viewModel.challenge.content.options[0].opened)
    }
}
