/*
 * Checks that the autocomplete view model debounces typing and skips short text. A fake repository
 * records each input it is asked for and answers with a single prediction built from it, and
 * tracking does nothing. The test collects `internalSearchFlow` on `Dispatchers.Default` into an
 * unlimited channel. The `runBlocking` body feeds texts and waits on that channel with a timeout,
 * then compares the emitted states with the recorded inputs.
 */
package com.renretix.location_flows.businesslogic.viewmodels.autocomplete

import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Place
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Prediction
import com.renretix.location_flows.businesslogic.tracking.handlers.AutoCompleteTracking
import com.renretix.location_flows.businesslogic.usecases.autocomplete.GetPlaceInformationUseCase
import com.renretix.location_flows.businesslogic.usecases.autocomplete.GetPredictionsUseCase
import com.renretix.location_flows.services.repositories.AutoCompleteRepository
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.location_flows.view.uimodels.UiListState
import com.renretix.location_flows.view.uimodels.autocomplete.AutoCompleteAvailableOptions
import com.renretix.location_flows.view.uimodels.autocomplete.PredictionUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class AutoCompleteViewModelTest {

    /**
     * Every input the repository receives, in order; the assertions compare it to prove which
     * texts were actually searched.
     */
    private val asked = mutableListOf<String>()

    private val repository = object : AutoCompleteRepository {
        // Always fails; this test never looks up a place's details.
        override suspend fun getPlaceInformation(placeId: String): Result<Place> = Result.Failure()

        override suspend fun getPredictions(input: String, withCurrentCoordinates: Boolean): Result<List<Prediction>> {
            asked += input
            return Result.Success(listOf(Prediction("$input, Montevideo", "1:$input")))
        }
    }

    private val tracking = object : AutoCompleteTracking {
        override fun trackLoaded(origin: String, availableOptions: List<AutoCompleteAvailableOptions>) {}
        override fun trackReturned(origin: String, query: String, resultQuantities: Int, availableOptions: List<AutoCompleteAvailableOptions>) {}
    }

    @Test
    fun onlyTheLastTextOfABurstIsSearchedAndShortTextIsNot() = runBlocking {
        val viewModel = AutoCompleteViewModel(GetPredictionsUseCase(repository), GetPlaceInformationUseCase(repository), tracking)
        // `UNLIMITED` means `send` never suspends, so the collector keeps pace even when the test
        // is not receiving.
        val states = Channel<UiListState<PredictionUiModel>>(Channel.UNLIMITED)
        // Collects on `Dispatchers.Default`, separate from the `runBlocking` loop, so emissions
        // are produced while the test body is suspended in `delay` or `receive`.
        val collecting = launch(Dispatchers.Default) { viewModel.internalSearchFlow.collect { states.send(it) } }

        // Three edits closer together than SEARCH_DELAY_MS: one search, for the last text.
        viewModel.onSearchTextChanged("Rivera 1")
        // The 100 ms gaps are meant to fall inside the debounce window, so only the third text
        // should survive.
        delay(100)
        viewModel.onSearchTextChanged("Rivera 15")
        delay(100)
        viewModel.onSearchTextChanged("Rivera 150")
        // `withTimeout` fails the test if no state arrives within 3 s, instead of hanging.
        val searched = withTimeout(3000) { states.receive() }
        assertEquals(listOf("Rivera 150"), asked)
        assertEquals(listOf(PredictionUiModel("Rivera 150, Montevideo", "1:Rivera 150")), (searched as UiListState.HasData).data)

        // Fewer than MIN_QUERY_LENGTH characters: an empty list, and no search.
        viewModel.onSearchTextChanged("Calle")
        val short = withTimeout(3000) { states.receive() }
        assertEquals(emptyList<PredictionUiModel>(), (short as UiListState.HasData).data)
        // The repository's log is unchanged, so the short text produced a state without any
        // search.
        assertEquals(listOf("Rivera 150"), asked)
        // Without cancelling, `runBlocking` would wait forever for this child collector, which
        // never completes.
        collecting.cancel()
    }
}
