/*
 * Derives the coordinates of the active search from CurrentState, choosing the source by
 * actualSearchType: the device position, the saved home address, an entered street or a search
 * area. getPoint builds a "lat,lng" string, getCurrentLatitude and getCurrentLongitude return
 * numbers, and hasCurrentStatePoint reports whether the chosen source has a point. The fallbacks
 * differ: a source with no point gives the default text in getPoint and 0.0 in the number getters.
 */
package com.renretix.models.utils

import com.renretix.models.enums.SearchType
import com.renretix.models.models.shopping.CurrentState

object PointUtils {

    private const val DEFAULT_NO_COORDINATES = "0.0,0.0"

    @JvmStatic
    fun getPoint(currentState: CurrentState): String? {
        // With no search type the result is null, not the default coordinates.
        if (currentState.actualSearchType == null) {
            return null
        }
        val actualSearchType = currentState.actualSearchType
        var point: String? = DEFAULT_NO_COORDINATES
        when (actualSearchType) {
            // Doubles are concatenated as they are, so latitude 40.4 and longitude -3.7 give
            // "40.4,-3.7".
            SearchType.CURRENT_LOCATION -> return "" + currentState.latitude + "," + currentState.longitude
            SearchType.SAVED_ADDRESS -> return currentState.homeAddress?.point ?: point
            SearchType.ENTERED_STREET -> return currentState.enteredStreet?.point ?: point
            SearchType.AREA -> return currentState.searchArea?.point ?: point
            else -> {}
        }
        // Types not matched above fall through to the device coordinates.
        point = "" + currentState.latitude + "," + currentState.longitude
        return point
    }

    fun getCurrentLatitude(currentState: CurrentState): Double {
        return when (currentState.actualSearchType) {
            // NONE is read from the device coordinates, the same as CURRENT_LOCATION.
            SearchType.CURRENT_LOCATION, SearchType.NONE -> currentState.latitude
            SearchType.SAVED_ADDRESS -> currentState.homeAddress?.latitude?.toDouble() ?: 0.0

            SearchType.ENTERED_STREET -> currentState.enteredStreet?.latitude?.toDouble() ?: 0.0

            SearchType.AREA -> currentState.searchArea?.selectedLatitude?.toDouble() ?: 0.0

            else -> 0.0
        }
    }

    fun getCurrentLongitude(currentState: CurrentState): Double {
        return when (currentState.actualSearchType) {
            SearchType.CURRENT_LOCATION, SearchType.NONE -> currentState.longitude
            SearchType.SAVED_ADDRESS -> currentState.homeAddress?.longitude?.toDouble() ?: 0.0

            SearchType.ENTERED_STREET -> currentState.enteredStreet?.longitude?.toDouble() ?: 0.0

            SearchType.AREA -> currentState.searchArea?.selectedLongitude?.toDouble() ?: 0.0

            else -> 0.0
        }
    }

    fun hasCurrentStatePoint(currentState: CurrentState): Boolean {
        return when (currentState.actualSearchType) {
            // A coordinate of exactly 0.0 counts as absent, so a position on the equator is
            // reported as having no point.
            SearchType.CURRENT_LOCATION -> currentState.latitude != 0.0 && currentState.longitude != 0.0
            SearchType.SAVED_ADDRESS ->
                currentState.homeAddress?.hasPoint() == true

            SearchType.ENTERED_STREET ->
                currentState.enteredStreet?.hasPoint() == true

            SearchType.AREA ->
                currentState.searchArea?.hasPoint() == true
            else ->
                false
        }
    }
}
