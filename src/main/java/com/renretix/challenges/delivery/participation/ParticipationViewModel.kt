/*
 * Loads the active challenge, publishes screen states through one LiveData, submits a chosen
 * option to play it, and sends tracking events for each step. The lateinit challenge set after a
 * successful load is read by the play, information and play-failure tracking paths, so
 * loadChallenge must succeed before they run. Each coroutine either posts a success state or,
 * through its CoroutineExceptionHandler, posts a failure state and tracks the error message.
 * origin is copied into load and failure tracking, so it should be set before loading.
 */
package com.renretix.challenges.delivery.participation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.challenges.delivery.extensions.toDomainOption
import com.renretix.challenges.delivery.model.ChallengeUI
import com.renretix.challenges.delivery.model.MapperChallengeToChallengeUI
import com.renretix.challenges.delivery.model.SelectedOptionUI
import com.renretix.challenges.delivery.status.ParticipationStatus
import com.renretix.challenges.domain.actions.GetActiveChallenge
import com.renretix.challenges.domain.actions.PlayGame
import com.renretix.challenges.domain.entities.Challenge
import com.renretix.challenges.domain.entities.PlayInfo
import com.renretix.challenges.infrastructure.extensions.toTracking
import com.renretix.challenges.infrastructure.trackings.ChallengesTracker
import com.renretix.challenges.infrastructure.trackings.data.PlayFailedTracking
import com.renretix.challenges.infrastructure.trackings.data.PlayGameTracking
import com.renretix.models.extensions.empty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ParticipationViewModel(
    private val getActiveChallenge: GetActiveChallenge,
    private val mapperChallengeToChallengeUI: MapperChallengeToChallengeUI,
    private val playGame: PlayGame,
    private val challengesTracker: ChallengesTracker,
    private val participationStatus: ParticipationStatus
) : ViewModel() {

    /**
     * Assigned only in onLoadSuccess; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var challenge: Challenge
    var origin: String = String.empty()

    /**
     * Lasting screen states and one-shot navigation events share the same LiveData.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object ChallengesLoadFailed : ViewState()
        class ChallengesLoadSuccess(val challenge: ChallengeUI) : ViewState()
        class OpenPlayMessage(val playInfoId: Long) : ViewState()
        object PlayGameFailed : ViewState()
        class OpenChallengeInformation(val challengeId: String) : ViewState()
    }

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState

    fun loadChallenge() {
        _viewState.postValue(ViewState.Loading)

        // Exceptions from the use case or from onLoadSuccess's mapping and tracking end here;
        // cancellation of viewModelScope does not reach the handler. A throwable without a message
        // is tracked with an empty string.
        viewModelScope.launch(CoroutineExceptionHandler { _, t ->
            _viewState.postValue(ViewState.ChallengesLoadFailed)
            sendTrackingLoadChallengesFailed(t.message ?: "")
        }) {
            val response = getActiveChallenge.invoke()
            onLoadSuccess(response)
        }
    }

    private fun onLoadSuccess(response: Challenge) {
        // Stored first so that later calls have the challenge even if tracking or mapping then
        // throws.
        challenge = response
        sendTrackingParticipationLoad(response)
        _viewState.postValue(ViewState.ChallengesLoadSuccess(mapperChallengeToChallengeUI.asChallengeUI(response)))
    }

    fun onOptionSelected(selectedOptionUI: SelectedOptionUI) {
        viewModelScope.launch(CoroutineExceptionHandler { _, t ->
            _viewState.postValue(ViewState.PlayGameFailed)
            sendTrackingChallengesFailed(t.message ?: String.empty())
        }) {
            val response = playGame.invoke(challenge.id, selectedOptionUI.option.toDomainOption())
            onPlaySuccess(response, selectedOptionUI.position)
        }
        // Outside the coroutine, so the played event is sent without waiting for playGame and
        // whatever its outcome.
        sendTrackingParticipationPlayed(selectedOptionUI)
    }

    private fun onPlaySuccess(playInfo: PlayInfo, selectedPosition: Int) {
        // selectedPosition indexes the options list; a position out of range throws, and the
        // handler turns that into PlayGameFailed.
        challenge.content.options[selectedPosition].opened = true

        sendTrackingParticipationResult(playInfo)
        // Result tracking and the participation flag happen before the UI is told to open the
        // message.
        participationStatus.setUserParticipation()
        _viewState.postValue(ViewState.OpenPlayMessage(playInfo.infoId))
    }

    fun openChallengeInformation() {
        _viewState.postValue(ViewState.OpenChallengeInformation(challenge.id))
        challengesTracker.trackingChallengeTermsShown(
            challenge.id
        )
    }

    private fun sendTrackingChallengesFailed(messageError: String) {
        challengesTracker.trackingChallengesFailed(
            PlayFailedTracking(challenge.id, messageError, origin)
        )
    }

    private fun sendTrackingLoadChallengesFailed(messageError: String) {
        // No challenge exists after a failed load, so challengeId is left to its default; the
        // play-failure variant reads challenge.id instead.
        challengesTracker.trackingChallengesFailed(
            PlayFailedTracking(errorMessage = messageError, origin = origin)
        )
    }

    private fun sendTrackingParticipationLoad(challenge: Challenge) {
        // Starts from the challenge's own tracking data; the labelled this is needed because the
        // tracking object has its own origin.
        val trackingData = challenge.toTracking().apply {
            this.challengeId = challenge.id
            this.origin = this@ParticipationViewModel.origin
        }
        challengesTracker.trackingChallengesLoaded(trackingData)
    }

    private fun sendTrackingParticipationPlayed(selectedOptionUI: SelectedOptionUI) {
        // Ids come from the selected UI option; optionsStatus lists each option's enabled flag in
        // order, for example [true, false, true].
        val trackingDataPlay = PlayGameTracking(
            challengeId = selectedOptionUI.option.challengeId,
            attemptPosition = selectedOptionUI.option.id,
            optionsStatus = challenge.content.options.map { it.enabled }
        )
        challengesTracker.trackingChallengePlayed(trackingDataPlay)
        // The same tracking object is passed to both calls.
        challengesTracker.createTrackingChallengeResult(trackingDataPlay)
    }

    private fun sendTrackingParticipationResult(playInfo: PlayInfo) {
        // challengeResult is null when playInfo carries no prize.
        val trackingData = PlayGameTracking(
            challengeStatus = challenge.toTracking().challengeStatus,
            challengeResult = playInfo.prize?.type,
            optionsStatus = challenge.content.options.map { it.enabled }
        )
        challengesTracker.sendTrackingChallengeResult(trackingData)
    }
}
