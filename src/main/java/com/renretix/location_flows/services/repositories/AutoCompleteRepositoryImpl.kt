/*
 * Serves autocomplete requests by forwarding them to the remote data source, adding the country
 * code and, on request, a coordinate taken from the location data repository. getPredictions reads
 * the country code on every call and computes coordinates only when withCurrentCoordinates is
 * true. getPlaceInformation forwards the id unchanged.
 */
package com.renretix.location_flows.services.repositories

import android.util.Log
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Place
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Prediction
import com.renretix.location_flows.services.datasource.AutoCompleteRemoteDataSource
import com.renretix.location_flows.utils.CoordinatesUtil
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.location.Coordinates

internal class AutoCompleteRepositoryImpl(
    private val autoCompleteRemoteDataSource: AutoCompleteRemoteDataSource,
    private val locationDataRepository: LocationDataRepository
) : AutoCompleteRepository {

    // Falls back to the selected city's coordinates when the device location is not a valid point
    private fun getCurrentCoordinates(): Coordinates? {
        var lastLocationCoordinates: Coordinates? = null
        // Only a NullPointerException from reading the device coordinates is caught; it is logged
        // and the value stays null.
        try {
            lastLocationCoordinates = locationDataRepository.currentCoordinates
        } catch (e: NullPointerException) {
            Log.e(javaClass.simpleName, "Location coordinates not available", e)
        } finally {
            // This check sits in finally, so it also runs after a caught exception; when it fails,
            // the result becomes the selected city's coordinates, or null if no city is selected.
            if (!CoordinatesUtil.isAPoint(lastLocationCoordinates)) {
                lastLocationCoordinates = locationDataRepository.selectedCity?.run {
                    Coordinates(latitude, longitude)
                }
            }
        }
        return lastLocationCoordinates
    }

    override suspend fun getPlaceInformation(placeId: String) =
        autoCompleteRemoteDataSource.getPlaceInformation(placeId)


    override suspend fun getPredictions(input: String, withCurrentCoordinates: Boolean): Result<List<Prediction>> {
        val phoneCoordinates = if (withCurrentCoordinates) getCurrentCoordinates() else null
        return autoCompleteRemoteDataSource.getPredictions(
            input,
            locationDataRepository.countryCode,
            phoneCoordinates
        )
    }

}
