/*
 * Models screen states with no list payload; only Error carries data, a string resource id
 * defaulting to 0.
 */
package com.renretix.location_flows.view.uimodels

import androidx.annotation.StringRes

sealed class UiState {
    object Loading : UiState()
    object NoData : UiState()
    object HasData : UiState()
    object Initial : UiState()
    data class Error(@StringRes val errorMsg: Int = 0) : UiState()
}
