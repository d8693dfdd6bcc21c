/*
 * Wraps the location endpoints of LocationData (areas, street types, cities, server-side location
 * lookup and address search) in callback-style calls. Every method builds its request through
 * apiClient.create with a LocationData method reference. It wraps that request in an observable,
 * single or parallel disposable, which gets the inherited errorHandler, ioScheduler and
 * threadScheduler. It then hands the disposable to scheduler.execute. Errors reach the caller only
 * through the optional error lambda, so when it is null a failure is simply dropped. The only side
 * effect beyond the callbacks is getLocation saving an accepted country into sessionProperties.
 */
package com.renretix.servicecore.repositories

import com.renretix.commons.properties.SessionProperties
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.capitalizeAllText
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Street
import com.renretix.models.models.location.StreetType
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.results.GetAreasByCityIDResult
import com.renretix.models.results.GetCitiesResult
import com.renretix.models.results.LocationAddressResult
import com.renretix.models.results.ServerCitiesResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaBiParallelObservableDisposable
import com.renretix.servicecore.internal.rx.PeYaObservableDisposable
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.internal.utils.BusinessLogicException
import com.renretix.servicecore.services.LocationData
import io.reactivex.Scheduler

/**
 * The scheduler, errorHandler, ioScheduler and threadScheduler passed in here go straight to
 * RepositoryImpl, and the methods below read them as inherited members. Only apiClient and
 * sessionProperties are kept as fields of this class.
 */
class LocationRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    private val sessionProperties: SessionProperties,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * A null areas field in the response becomes an empty list, so success always receives a list
     * even when the server sends none.
     */
    fun getAreas(cityId: Long, withRestaurants: Boolean, success: (List<Area>) -> Unit, error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null) {
        val areas = apiClient.create(LocationData::class, LocationData::getAreas).getAreas(cityId, withRestaurants)
        PeYaObservableDisposable<GetAreasByCityIDResult>(
            observable = areas,
            next = { success(it.areas ?: emptyList()) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            errorHandler = errorHandler,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ).apply { scheduler.execute(this) }
    }

    fun getAreasWithStreeTypes(
        cityId: Long,
        withRestaurants: Boolean,
        countryId: Long,
        success: (List<Area>, List<StreetType>) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        val areas = apiClient.create(LocationData::class, LocationData::getAreas).getAreas(cityId, withRestaurants)
        val streetTypes = apiClient.create(LocationData::class, LocationData::getStreetTypes).getStreetTypes(countryId)
        // Both requests are given to one parallel disposable, whose success lambda receives the
        // areas result and the street type list together. Null areas are replaced by an empty
        // list, just as in getAreas.
        PeYaBiParallelObservableDisposable(
            source1 = areas,
            source2 = streetTypes,
            success = { a, s -> success(a.areas ?: emptyList(), s) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            errorHandler = errorHandler,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ).apply { scheduler.execute(this) }
    }

    fun getCities(countryId: Long, success: (List<City>) -> Unit, error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null) {
        val cities = apiClient.create(LocationData::class, LocationData::getCities).getCities(countryId)
        // The cities list is passed to success exactly as returned, with no empty-list fallback,
        // unlike the areas calls.
        PeYaSingleDisposable<GetCitiesResult>(
            single = cities,
            success = { success(it.cities) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            errorHandler = errorHandler,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ).apply { scheduler.execute(this) }
    }

    fun getLocation(currentState: CurrentState,
                    session: Session,
                    success: (ServerCitiesResult) -> Unit,
                    error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
                    executeAnyway: (() -> Unit)? = null
    ) {
        // The coordinates are sent as their toString form, so a latitude of -34.6 goes out as
        // "-34.6".
        val latitude = currentState.latitude.toString()
        val longitude = currentState.longitude.toString()
        val serverLocation = apiClient.create(LocationData::class, LocationData::getServerLocation).getServerLocation(latitude, longitude)

        // Of all the methods here, only this one forwards executeAnyway to its disposable.
        PeYaSingleDisposable<ServerCitiesResult>(
            single = serverLocation,
            success = {
                val country = it.country
                if (it.city != null && country != null && country.id.let { id -> session.availableCountries[id] } != null) {
                    // The country is persisted before success is called, and only for an accepted
                    // response.
                    sessionProperties.saveCountry(country)
                    success(it)
                } else {
                    // A rejected response never calls success and saves nothing. Instead it
                    // reports a BusinessLogicException with ConnectionError.customError and false
                    // through the optional error lambda.
                    error?.invoke(BusinessLogicException(), ConnectionError.customError, false)
                }
            },
            error = { e, c, z -> error?.invoke(e, c, z) },
            executeAnyway = executeAnyway,
            errorHandler = errorHandler,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ).apply { scheduler.execute(this) }
    }

    /**
     * Each emitted list goes straight to success, and the optional complete lambda is forwarded,
     * which none of the other methods here do.
     */
    fun getStreetTypes(countryId: Long, success: (List<StreetType>) -> Unit, error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null, complete: (() -> Unit)? = null) {
        val streetTypes = apiClient.create(LocationData::class, LocationData::getStreetTypes).getStreetTypes(countryId)
        PeYaObservableDisposable<List<StreetType>>(
            observable = streetTypes,
            next = { success(it) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            complete = complete,
            errorHandler = errorHandler,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ).apply { scheduler.execute(this) }
    }

    fun locateAddress(
        country: String,
        city: String,
        stringAddress: String,
        address: Address,
        success: (List<Street>, Address) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        val streetResults = apiClient.create(LocationData::class, LocationData::locateAddress)
                .locateAddress(country = country, city = city, stringAddress = stringAddress)

        // Each returned street object is filled in from the caller's address and changed in place.
        // The same address is then passed back beside the list, and a null streets field becomes
        // an empty list.
        val successLocateAddress: (LocationAddressResult) -> Unit = {
            val streets = it.streets?.apply {
                // After the fallbacks, a still-null name becomes "" before capitalization, so
                // every street handed to success has a non-null name.
                forEach {
                    // Only null or empty fields take the address values. A street with number ""
                    // and address.doorNumber "1200" ends with "1200", while a non-empty value from
                    // the server is kept.
                    if (it.streetType == null) it.streetType = address.streetType
                    if (it.name.isNullOrEmpty()) it.name = address.street
                    if (it.corner.isNullOrEmpty()) it.corner = address.corner
                    if (it.number.isNullOrEmpty()) it.number = address.doorNumber
                    // capitalize first letter of each word for the name of the street
                    it.name = (it.name ?: "").capitalizeAllText()
                }
            }
            success(streets ?: listOf(), address)
        }
        PeYaSingleDisposable<LocationAddressResult>(
            single = streetResults,
            success = successLocateAddress,
            error = { e, c, z -> error?.invoke(e, c, z) },
            errorHandler = errorHandler,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ).apply { scheduler.execute(this) }
    }
}
