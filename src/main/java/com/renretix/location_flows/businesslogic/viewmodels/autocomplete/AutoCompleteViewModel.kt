/*
 * Turns typed search text into prediction list states, and resolves a chosen prediction into place
 * details. Text from onSearchTextChanged enters a conflated channel. internalSearchFlow debounces
 * it, skips short queries, calls the predictions use case and maps the outcome to a UiListState.
 * predictionsResult exposes that pipeline as LiveData. onActivityInitialized sets the origin used
 * by both tracking calls. onPlaceSelection reports its progress through placeFetchUiEvent and its
 * result through selectionPlace.
 */
package com.renretix.location_flows.businesslogic.viewmodels.autocomplete

import android.util.Log

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.AutoCompletePlaceResult
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.AutoCompleteResult
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Prediction
import com.renretix.location_flows.businesslogic.tracking.handlers.AutoCompleteTracking
import com.renretix.location_flows.businesslogic.usecases.autocomplete.GetPlaceInformationUseCase
import com.renretix.location_flows.businesslogic.usecases.autocomplete.GetPredictionsUseCase
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.location_flows.view.uimodels.UiListState
import com.renretix.location_flows.view.uimodels.UiState
import com.renretix.location_flows.view.uimodels.autocomplete.AutoCompleteAvailableOptions
import com.renretix.location_flows.view.uimodels.autocomplete.PredictionUiModel
import com.renretix.location_flows.view.utils.toUiModel
import com.renretix.models.extensions.empty

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
class AutoCompleteViewModel(
    private val getPredictionsUseCase: GetPredictionsUseCase,
    private val placeInformationUseCase: GetPlaceInformationUseCase,
    private val tracking: AutoCompleteTracking
) : ViewModel() {

    /**
     * CONFLATED keeps only the newest unread query, so send does not suspend and fast typing
     * overwrites earlier text instead of queueing it.
     */
    @ExperimentalCoroutinesApi
    private val queryChannel = BroadcastChannel<String>(Channel.CONFLATED)

    private val _selectionPlace = MutableLiveData<AutoCompleteResult>()
    private val _placeFetchUiEvent = MutableLiveData<UiState>(UiState.Initial)

    private var origin: String = String.empty()

    private val listAvailableOptions = emptyList<AutoCompleteAvailableOptions>()

    val placeFetchUiEvent: LiveData<UiState>
        get() = _placeFetchUiEvent

    val selectionPlace: LiveData<AutoCompleteResult>
        get() = _selectionPlace

    /**
     * Only a Success is tracked, with its count taken before mapping. Three predictions track 3
     * and give HasData with three models. Zero predictions track 0 and give NoData. Any other
     * Result gives Error without tracking.
     */
    private fun handleSearchResult(query: String, searchResult: Result<List<Prediction>>): UiListState<PredictionUiModel> {
        return when (searchResult) {
            is Result.Success -> {
                trackReturned(query, searchResult.value.size)
                if (searchResult.value.isEmpty()) UiListState.NoData() else UiListState.HasData(searchResult.value.map { it.toUiModel() })
            }
            else -> UiListState.Error()
        }
    }

    // Queries shorter than the minimum length yield an empty result without calling the use case
    @VisibleForTesting
    @ExperimentalCoroutinesApi
    @FlowPreview
    internal val internalSearchFlow: Flow<UiListState<PredictionUiModel>> = queryChannel.asFlow()
        .debounce(SEARCH_DELAY_MS)
        .mapLatest {
            // With MIN_QUERY_LENGTH 6, "paris" returns HasData with no use case call and no
            // tracking, while "london" reaches the use case.
            if (it.length < MIN_QUERY_LENGTH) {
                UiListState.HasData<PredictionUiModel>()
            } else {
                // mapLatest cancels this call if a newer debounced query arrives, so an older
                // query's result is never emitted after a newer one.
                val searchResult = getPredictionsUseCase(it)
                handleSearchResult(it, searchResult)
            }
        }
        .catch { e ->
            Log.e("Search error", e.message, e)
            // catch sits after mapLatest, so a thrown error emits Error and then completes this
            // flow instead of resuming with later queries.
            emit(UiListState.Error())
        }

    private fun trackReturned(query: String, resultQuantities: Int) {
        tracking.trackReturned(origin, query, resultQuantities, listAvailableOptions)
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    val predictionsResult: LiveData<UiListState<PredictionUiModel>> = internalSearchFlow.asLiveData()

    /**
     * origin is assigned before trackLoaded so that later trackReturned calls from searches report
     * the same origin.
     */
    fun onActivityInitialized(origin: String) {
        this.origin = origin
        tracking.trackLoaded(origin, listAvailableOptions)
    }

    @ExperimentalCoroutinesApi
    fun onPlaceSelection(placeId: String) {
        viewModelScope.launch {
            _placeFetchUiEvent.postValue(UiState.Loading)
            val placeInformation = placeInformationUseCase(placeId)

            // On Success, HasData is posted before the place result. Any other Result posts Error
            // and leaves selectionPlace at its previous value.
            if (placeInformation is Result.Success) {
                _placeFetchUiEvent.postValue(UiState.HasData)
                _selectionPlace.postValue(AutoCompletePlaceResult(placeInformation.value))
            } else {
                _placeFetchUiEvent.postValue(UiState.Error())
            }
        }
    }

    @ExperimentalCoroutinesApi
    internal suspend fun onSearchTextChanged(text: String) {
        queryChannel.send(text)
    }

    companion object {
        /**
         * Text must stay unchanged for 400 ms to be searched. Typing "london" with shorter gaps
         * yields one search, but a pause after "lond" emits it and produces an empty HasData.
         */
        const val SEARCH_DELAY_MS = 400L
        const val MIN_QUERY_LENGTH = 6
    }
}
