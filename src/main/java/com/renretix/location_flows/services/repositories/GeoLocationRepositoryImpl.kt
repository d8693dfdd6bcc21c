/*
 * Reverse geocoding that hands both call forms straight to the remote data source without changing
 * the coordinates or the results.
 */
package com.renretix.location_flows.services.repositories

import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.location_flows.services.datasource.GeoLocationRemoteDataSource
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.errors.ServiceError

internal class GeoLocationRepositoryImpl(
    private val geoLocationRemoteDataSource: GeoLocationRemoteDataSource
) : GeoLocationRepository {

    override suspend fun reverseGeocodeLocation(lat: Double, lng: Double): Result<ReverseGeoCodedAddress> {
        return geoLocationRemoteDataSource.reverseGeocodeLocation(lat, lng)
    }

    override fun reverseGeocodeLocation(
        lat: Double,
        lng: Double,
        onSuccess: ((ReverseGeoCodedAddress) -> Unit)?,
        onError: ((ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?
    ) {
        // The callbacks are passed on as given, including nulls, so the data source decides when
        // each one fires.
        geoLocationRemoteDataSource.reverseGeocodeLocation(lat, lng, onSuccess, onError, onFinish)
    }

}
