/*
 * Runs four remote location lookups behind LocationCitiesApiClient: areas of a city, cities of a
 * country, the city at given coordinates, and street types of a country. Each method gets a
 * LocationService from apiClient.create, passing the service class and the member it will call. It
 * then calls that member and wraps the result in Response.Success. Any Throwable from the call
 * goes to serviceErrorManager.process and comes back as Response.Failed, so callers receive call
 * failures as values rather than exceptions.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.models.results.ServerCitiesResult
import com.renretix.models.results.GetAreasByCityIDResult
import com.renretix.models.results.GetCitiesResult
import com.renretix.models.models.location.StreetType
import com.renretix.models.response.Response
import com.renretix.servicecore.apiclients.base.BaseApiClient
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient

/**
 * The constructor passes its arguments straight to BaseApiClient, and the methods below use
 * apiClient and serviceErrorManager through it.
 */
class LocationCitiesApiClientImpl(
    apiClient: ApiClient,
    apiManager: ApiManager,
    serviceErrorManager: ServiceErrorManager,
) : BaseApiClient(apiClient, apiManager, serviceErrorManager), LocationCitiesApiClient {

    override suspend fun getAreas(
        cityId: Long,
        withRestaurants: Boolean
    ): Response<GetAreasByCityIDResult> {
        // The service is created before the try block, so an exception thrown by create propagates
        // to the caller instead of becoming Response.Failed; the same holds in every method here.
        val locationService = apiClient.create(LocationService::class, LocationService::getAreas)
        return try {
            Response.Success(locationService.getAreas(cityId, withRestaurants))
        } catch (exception: Throwable) {
            Response.Failed(serviceErrorManager.process(exception))
        }
    }

    override suspend fun getCitiesForCountry(countryId: Long): Response<GetCitiesResult> {
        val cityService = apiClient.create(LocationService::class, LocationService::getCities)
        return try {
            Response.Success(cityService.getCities(countryId))
        } catch (exception: Throwable) {
            Response.Failed(serviceErrorManager.process(exception))
        }
    }

    override suspend fun getLocationDataForCoordinates(
        lat: String,
        lng: String
    ): Response<ServerCitiesResult> {
        // Latitude and longitude arrive as strings and are forwarded unchanged, with no parsing or
        // range check in this method.
        val locationService = apiClient.create(LocationService::class, LocationService::getCityForCoordinates)
        return try {
            Response.Success(locationService.getCityForCoordinates(lat, lng))
        } catch (exception: Throwable) {
            Response.Failed(serviceErrorManager.process(exception))
        }
    }

    override suspend fun getStreetTypes(countryId: Long): Response<List<StreetType>> {
        val locationService = apiClient.create(LocationService::class, LocationService::getStreetTypes)
        return try {
            Response.Success(locationService.getStreetTypes(countryId))
        } catch (exception: Throwable) {
            Response.Failed(serviceErrorManager.process(exception))
        }
    }
}
