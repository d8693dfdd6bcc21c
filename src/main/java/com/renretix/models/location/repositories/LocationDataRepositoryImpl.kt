/*
 * Implements the repository by delegating each member to one of three holders passed in at
 * construction. LocationState holds the location method. CurrentState holds street, address,
 * search type, coordinates and search area. Session holds area id, city, country and currency.
 * Nothing is cached: every getter reads its holder at call time. Street and home address are
 * written to both CurrentState and Session but read only from CurrentState, so the two copies stay
 * equal only while writes go through this class.
 */
package com.renretix.models.location.repositories

import com.renretix.models.enums.LocationMethod
import com.renretix.models.enums.SearchType
import com.renretix.models.location.state.LocationState
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Coordinates
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.utils.PointUtils

class LocationDataRepositoryImpl(private val locationState: LocationState,
                                 private val currentState: CurrentState,
                                 private val session: Session) : LocationDataRepository {

    /**
     * No suspension happens here; the value is read straight from session.
     */
    override suspend fun getAreaId(): Int? {
        return session.areaId
    }

    /**
     * Null whenever no city is selected; the same pattern gives null countryCode and countryName
     * when no country is selected.
     */
    override val cityName: String?
        get() = session.selectedCity?.name

    override val countryCode: String?
        get() = session.selectedCountry?.code

    /**
     * Taken from session.returnCountryId() rather than from selectedCountry, and it is non-null.
     */
    override val countryId: Long
        get() = session.returnCountryId()

    override val countryName: String?
        get() = session.selectedCountry?.name

    override val currency: String
        get() = session.currency

    /**
     * Builds a new Coordinates on each read from the PointUtils-derived values, not from the
     * latitude and longitude properties.
     */
    override val currentCoordinates: Coordinates
        get() = Coordinates(this.currentLatitude, this.currentLongitude)

    override val currentLocationMethod: LocationMethod?
        get() = locationState.locationMethod

    /**
     * Takes a non-null value only, so once set, the method cannot be reset to null through this
     * repository.
     */
    override fun setCurrentLocationMethod(locationMethod: LocationMethod) {
        locationState.locationMethod = locationMethod
    }

    override val currentLatitude: Double
        get() = PointUtils.getCurrentLatitude(currentState)

    override val currentLongitude: Double
        get() = PointUtils.getCurrentLongitude(currentState)

    override var enteredStreet: Street?
        get() = currentState.enteredStreet
        set(street) {
            // Both holders are updated; reads come only from currentState.
            currentState.enteredStreet = street
            session.enteredStreet = street
        }

    override var homeAddress: Address?
        get() = currentState.homeAddress
        set(address) {
            currentState.homeAddress = address
            session.homeAddress = address
        }

    /**
     * Maps onto currentState.actualSearchType.
     */
    override var lastSearchTpe: SearchType
        get() = currentState.actualSearchType
        set(searchType) {
            currentState.actualSearchType = searchType
        }

    override var latitude: Double
        get() = currentState.latitude
        set(latitude) {
            currentState.latitude = latitude
        }

    override var longitude: Double
        get() = currentState.longitude
        set(longitude) {
            currentState.longitude = longitude
        }

    override var searchArea: Area?
        get() = currentState.searchArea
        set(searchArea) {
            currentState.searchArea = searchArea
        }

    /**
     * Kept in session, unlike searchArea, which lives in currentState.
     */
    override var selectedArea: Area?
        get() = session.selectedArea
        set(area) {
            session.selectedArea = area
        }

    override var selectedCity: City?
        get() = session.selectedCity
        set(city) {
            session.selectedCity = city
        }

    override val selectedCountry: Country?
        get() = session.selectedCountry

    /**
     * Non-null only, so the selected country cannot be cleared here.
     */
    override fun setSelectedCountry(country: Country) {
        session.selectedCountry = country
    }
}
