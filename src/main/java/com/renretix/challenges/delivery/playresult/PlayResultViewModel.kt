/*
 * Looks up a play's cached result and exposes it as LiveData states: either loaded with its screen
 * model, or not found.
 */
package com.renretix.challenges.delivery.playresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.challenges.delivery.extensions.toPlayMessageInfo
import com.renretix.challenges.delivery.model.PlayMessageInfo
import com.renretix.challenges.domain.actions.GetPlayMessageInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PlayResultViewModel(
    private val getPlayMessageInfo: GetPlayMessageInfo
) : ViewModel() {

    /**
     * Written only here; the activity sees it read-only through viewState.
     */
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = _viewState

    /** The result of the play cached under that id; none found (or a failure) closes the screen. */
    fun loadPlayInfo(infoId: Long) {
        // Any exception in the lookup or the mapping lands here and becomes PlayInfoNotFound
        // instead of crashing.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            _viewState.postValue(ViewState.PlayInfoNotFound)
        }) {
            val info = getPlayMessageInfo(infoId)
            // A null result also maps to PlayInfoNotFound, so the activity sees the same state for
            // absent and failed lookups.
            _viewState.postValue(info?.let { ViewState.PlayInfoLoaded(it.toPlayMessageInfo()) } ?: ViewState.PlayInfoNotFound)
        }
    }

    sealed class ViewState {
        class PlayInfoLoaded(val info: PlayMessageInfo) : ViewState()
        object PlayInfoNotFound : ViewState()
    }
}
