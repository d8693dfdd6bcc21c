/*
 * Loads challenge information by id and exposes the outcome to a view as LiveData.
 * loadChallengeInfo starts a coroutine in viewModelScope, which ends when the ViewModel is
 * cleared. onInfoLoadSuccess calls GetChallengeInfo, maps the result to InformationUI and posts
 * InfoLoadSuccess. An exception from fetching or mapping reaches the handler, which posts
 * InfoLoadFailed instead.
 */
package com.renretix.challenges.delivery.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.challenges.delivery.extensions.toInformationUI
import com.renretix.challenges.delivery.model.InformationUI
import com.renretix.challenges.domain.actions.GetChallengeInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class InformationViewModel(
    private val challengeInfo: GetChallengeInfo
) : ViewModel() {

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = _viewState

    fun loadChallengeInfo(challengeId: String) {
        // postValue may be called from any thread; the exception itself is dropped, so observers
        // only learn that loading failed.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _viewState.postValue(ViewState.InfoLoadFailed)
        }
        // Each call launches a separate coroutine, so results from repeated calls are posted in
        // the order they finish.
        viewModelScope.launch(exceptionHandler) {
            onInfoLoadSuccess(challengeId)
        }
    }

    private suspend fun onInfoLoadSuccess(challengeId: String) {
        val info = challengeInfo(challengeId)
        _viewState.postValue(ViewState.InfoLoadSuccess(info.toInformationUI()))
    }

    sealed class ViewState {
        class InfoLoadSuccess(val info: InformationUI) : ViewState()
        object InfoLoadFailed : ViewState()
    }
}
