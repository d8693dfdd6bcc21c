/*
 * Wraps a selected Place as another AutoCompleteResult case, parcelable through its parent.
 */
package com.renretix.location_flows.businesslogic.entities.domain.autocomplete

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutoCompletePlaceResult(
    val place: Place
) : AutoCompleteResult()
