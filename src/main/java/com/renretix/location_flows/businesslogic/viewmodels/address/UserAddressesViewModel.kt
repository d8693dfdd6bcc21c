/*
 * Decides whether the address-autocomplete feature flag should be requested when the user starts
 * creating a new address. initialize stores where the flow came from. onCreateNewAddressClick then
 * launches a coroutine that reads that origin. It either reports the flag as not requested right
 * away, or wraps a use case call in Loading and HasData ui states before publishing the flag
 * result.
 */
package com.renretix.location_flows.businesslogic.viewmodels.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renretix.location_flows.businesslogic.entities.FlowOrigin
import com.renretix.location_flows.businesslogic.usecases.fwf.RequestFeatureUseCase
import com.renretix.location_flows.services.fwf.LocationFwfFlags
import com.renretix.location_flows.view.uimodels.LocationFwfResult
import com.renretix.location_flows.view.uimodels.UiState

import kotlinx.coroutines.launch

class UserAddressesViewModel(
    private val requestFeatureUseCase: RequestFeatureUseCase,
) : ViewModel() {

    /**
     * Read only when a click is handled, so calling initialize after a click has no effect on that
     * click.
     */
    private var flowOrigin: FlowOrigin? = null

    private val _fwfFlagResult = MutableLiveData<LocationFwfResult>()
    val fwfFlagResult: LiveData<LocationFwfResult>
        get() = _fwfFlagResult

    private val _uiState = MutableLiveData<UiState>(UiState.Initial)
    val uiState: LiveData<UiState>
        get() = _uiState

    fun initialize(flowOrigin: FlowOrigin) {
        this.flowOrigin = flowOrigin
    }

    fun onCreateNewAddressClick() {
        viewModelScope.launch {
            // flowOrigin stays null until initialize is called, and a null origin takes the else
            // branch. From CHECKOUT the flag is reported as false with flagNoRequested set, without
            // touching uiState or calling the use case.
            if (FlowOrigin.CHECKOUT == flowOrigin) {
                _fwfFlagResult.postValue(
                    LocationFwfResult(
                        locationFwfFlag = LocationFwfFlags.AUTOCOMPLETE_FEATURE_FLAG,
                        isEnabled = false,
                        flagNoRequested = true
                    )
                )
            } else {
                // Loading is posted before the suspending use case call and HasData only after it
                // returns. If the call throws, uiState stays at Loading and no flag result is
                // posted.
                _uiState.postValue(UiState.Loading)
                val autoCompleteFlag = requestFeatureUseCase(LocationFwfFlags.AUTOCOMPLETE_FEATURE_FLAG)
                _uiState.postValue(UiState.HasData)
                // postValue delivers on the main thread, so rapid repeated clicks can leave
                // observers seeing only the latest value of each LiveData.
                _fwfFlagResult.postValue(LocationFwfResult(locationFwfFlag = LocationFwfFlags.AUTOCOMPLETE_FEATURE_FLAG, isEnabled = autoCompleteFlag))
            }
        }
    }
}
