/*
 * Drives a challenge entry-point widget. It loads the active entry, exposes what the screen should
 * do through viewState, and records widget impressions and clicks. getActiveEntry runs the
 * suspending GetActiveEntry use case in viewModelScope. On success it posts ShowEntryPoint and
 * then tracks the impression; if an exception is thrown it posts HideEntryPoint instead. origin
 * should be set before either call, because both tracking calls read it.
 */
package com.renretix.challenges.delivery.access

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.challenges.delivery.extensions.toEntryUI
import com.renretix.challenges.delivery.model.EntryUI
import com.renretix.challenges.delivery.status.ParticipationStatus
import com.renretix.challenges.domain.actions.GetActiveEntry
import com.renretix.challenges.infrastructure.trackings.ChallengesTracker
import com.renretix.models.extensions.empty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AccessViewModel(
    private val activeEntry: GetActiveEntry,
    private val challengesTracker: ChallengesTracker,
    participationStatus: ParticipationStatus
) : ViewModel() {

    internal val _viewState: MutableLiveData<ViewState> = MutableLiveData()
    val viewState: LiveData<ViewState> get() = _viewState
    /**
     * Starts empty and is sent unchanged as the tracking origin if the caller never sets it.
     */
    var origin = String.empty()
    val hasUserParticipated: LiveData<Boolean> = participationStatus.userHasParticipated

    fun getActiveEntry() {
        // If activeEntry or toEntryUI throws, both the post and the impression are skipped. If the
        // tracking call throws after a successful post, the handler then posts HideEntryPoint on
        // top of ShowEntryPoint.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            _viewState.postValue(ViewState.HideEntryPoint)
        }) {
            val entry = activeEntry()
            _viewState.postValue(ViewState.ShowEntryPoint(entry.toEntryUI()))
            challengesTracker.trackingWidgetShown(WIDGET_TYPE, origin)
        }
    }

    fun onClick() {
        // postValue hands the value to the main thread later, so states posted in quick succession
        // may reach observers only as the last one.
        _viewState.postValue(ViewState.OpenParticipation)
        challengesTracker.trackingWidgetClicked(WIDGET_TYPE, origin)
    }

    sealed class ViewState {
        class ShowEntryPoint(val entry: EntryUI) : ViewState()

        object OpenParticipation : ViewState()

        object HideEntryPoint : ViewState()
    }

    companion object {
        private const val WIDGET_TYPE = "challenge_unboxing"
    }
}
