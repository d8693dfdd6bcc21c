/*
 * Decides whether a new or edited address can be saved with a point it already has, or must first
 * be geolocated or confirmed on a map, and then saves it. The screen calls start first, because
 * mapTrackingOrigin is lateinit and the creation path and error tracking read it. It then calls
 * startValidation, which stores the inputs and hands off to shouldShowMap. That path ends in one
 * of three ways: a NAVIGATION_MAP event, a remote locate call through invokeFindLocation, or a
 * save. Once the map step is done, validateMap merges the reverse-geocoded fields and saves. A
 * successful save emits NAVIGATION_SAVED, and a failure goes through serviceDidFail.
 */
package com.renretix.addresses.create

import com.renretix.activities.search.ValidationMapManager
import com.renretix.addresses.create.events.AddressMapEvent
import com.renretix.addresses.create.events.AddressSavedEvent
import com.renretix.addresses.create.events.MapEventType
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.core.CustomDisposable
import com.renretix.handlers.gtmtracking.gtmconstants.ScreenNameConstants
import com.renretix.handlers.gtmtracking.location.AddressErrorType
import com.renretix.handlers.gtmtracking.location.ScreenType
import com.renretix.location.MapTrackingManager
import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.services.usermanager.SaveAddressResult
import com.renretix.location_flows.services.repositories.UserAddressRepository
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.errors.ServiceError
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.extensions.notNull
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Street
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.utils.PointUtils
import com.renretix.services.locations.LocationAddressInterface
import com.renretix.utils.AddressFormErrors
import com.renretix.utils.StringFormatter
import org.koin.core.inject

class AddressValidationViewModel : BaseViewModel() {

    companion object {
        /**
         * Codes placed on navigation.value: 101 asks the screen to open the map step and 102
         * reports a finished save.
         */
        const val NAVIGATION_MAP = 101
        const val NAVIGATION_SAVED = 102
    }

    /**
     * Set in startValidation and passed unchanged into the AddressSavedEvent built by
     * onSaveSuccess.
     */
    private lateinit var addressFormErrors: AddressFormErrors
    /**
     * Set only by start; reading it before start has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapTrackingOrigin: MapTrackingOrigin
    /**
     * Non-null means an existing address is being edited. Its id is copied onto the address that
     * gets saved, and save uses it to choose update over create.
     */
    private var originalAddress: Address? = null
    /**
     * The address being validated. validateMap fills it and saves it, and serviceDidFail tracks
     * errors against it.
     */
    private var newAddress: Address? = null
    private var selectedCity: City? = null
    private var selectedArea: Area? = null

    val mapManager: ValidationMapManager by inject()

    private val currentState: CurrentState by inject()
    private val locationApi: LocationAddressInterface by inject()
    private val mapTrackingManager: MapTrackingManager by inject()
    private val contextWrapper: AddressContextWrapper by inject()

    private val locationDataRepository: LocationDataRepository by inject()
    private val userAddressRepository: UserAddressRepository by inject()

    /**
     * True only when both addresses have a street type and their corners differ, so a changed
     * corner counts only for addresses that have a street type.
     */
    private fun checkStreetTypeAndDifferentCorner(address1: Address, address2: Address) = (address1.streetType.notNull() && address2.streetType.notNull()) && address1.corner != address2.corner

    /**
     * Branches are checked in order, so a single street wins over entered text, which wins over a
     * list. For example, tryToShowMap() with no arguments gives AREA, and onLocationSuccess with
     * zero streets passes entered text and gives ENTERED.
     */
    private fun getMapType(entered: String?, street: Street?, streets: List<Street>?): MapEventType =
        when {
            street.notNull() -> MapEventType.POINT
            entered.notNull() -> MapEventType.ENTERED
            streets.notNull() -> MapEventType.LIST
            else -> MapEventType.AREA
        }

    /**
     * Any change in street, door number, city name, area name, street type id or corner (per
     * checkStreetTypeAndDifferentCorner) marks an edited address as dirty.
     */
    private fun hasEditAddressDirtyData(originalAddress: Address, address: Address): Boolean =
        originalAddress.street != address.street ||
            originalAddress.doorNumber != address.doorNumber ||
            originalAddress.cityName != address.cityName ||
            originalAddress.area?.name != address.area?.name ||
            originalAddress.streetType?.id != address.streetType?.id || checkStreetTypeAndDifferentCorner(
                originalAddress,
                address
            )

    /**
     * Dirty when the selected area has no id or differs from session.areaId, when the city
     * differs, when a country without area search has an address that doesn't match the entered
     * street, or when the origin is anything but CHECKOUT. Example: CHECKOUT origin, matching area
     * and city, and a country with area search gives false.
     */
    private fun hasNewAddressDirtyData(address: Address): Boolean {
        val isSelectedAreaDirty = selectedArea?.id == null || selectedArea?.id != session.areaId.toLong()
        val isSelectedCityDirty = !(session.selectedCity.id == selectedCity?.id)
        val isSamePointThanEnteredStreet = isSameAddressAsEnteredStreet(address)
        return isSelectedAreaDirty || isSelectedCityDirty || (!session.selectedCountry.hasSearchForAreas() && !isSamePointThanEnteredStreet) || mapTrackingOrigin !== MapTrackingOrigin.CHECKOUT
    }

    /**
     * Looks up the typed address by country name, city name (empty if none) and door-number
     * string. It completes each returned street in place from the typed fields and passes the list
     * to onLocationSuccess.
     */
    private fun invokeFindLocation(address: Address, mustShowMap: Boolean) {
        taskScheduler.add(
            CustomDisposable(
                locationApi.getLocateAddress(
                    session.selectedCountry.name,
                    selectedCity?.name ?: String.empty(),
                    address.toDoorNumberAddressString()
                )
            ).viewModel(this).withLoader()
                .run {
                    // Fill the missing street fields with the ones the user typed
                    it.streets.forEach { street ->
                        if (street.streetType == null) {
                            street.streetType = address.streetType
                        }
                        if (street.name.isNullOrEmpty()) {
                            street.name = address.street
                        }
                        if (street.corner.isNullOrEmpty()) {
                            street.corner = address.corner
                        }
                        if (street.number.isNullOrEmpty()) {
                            street.number = address.doorNumber
                        }
                        // Runs after the fill-in, so a name copied from the typed address is
                        // capitalised as well.
                        street.name = StringFormatter.capitalizeAllText(street.name)
                    }

                    onLocationSuccess(address, it.streets, mustShowMap)
                }
        )
    }

    /**
     * Writes the coordinates into the caller's Address object before saving, so the caller sees
     * the change.
     */
    private fun invokeSaveAddress(address: Address, latitude: String, longitude: String, reverseAreaId : Long? =null) {
        address.apply {
            this.latitude = latitude
            this.longitude = longitude
        }

        invokeSaveAddress(address, reverseAreaId)
    }

    /**
     * Copies the original id, which is null when creating. Marking the address validated makes
     * onSaveSuccess send the validation tracking.
     */
    private fun invokeSaveAddress(address: Address,reverseAreaId: Long?) {
        address.id = originalAddress?.id
        address.isValidated = true
        save(address, reverseAreaId)
    }

    /**
     * A null street never matches. The corner is compared only when the street has a street type.
     */
    private fun isSameAddress(street: Street?, address: Address) =
        street != null &&
            address.streetType == street.streetType &&
            address.street == street.name &&
            (street.streetType == null || address.corner == street.corner) &&
            address.doorNumber == street.number

    /**
     * Null name, corner or number on the entered street act as wildcards, but the street type must
     * be equal. With no entered street the result is false.
     */
    private fun isSameAddressAsEnteredStreet(address: Address): Boolean =
        session.enteredStreet?.let { enteredStreet ->
            with(enteredStreet) {
                address.streetType == streetType &&
                    (name == null || address.street == name) &&
                    (corner == null || address.corner == corner) &&
                    (number == null || address.doorNumber == number)
            }
        } == true

    /**
     * Zero results show the map with the typed text and track NO_GEOLOCATION. One result either
     * opens the map on that street or saves. Several results open the map with a list to choose
     * from.
     */
    private fun onLocationSuccess(address: Address, streets: List<Street>, mustShowMap: Boolean) {
        when (streets.size) {
            0 -> with(address) {
                tryToShowMap(entered = toString())
                trackAddrressFormErrorShown(this, AddressErrorType.NO_GEOLOCATION)
            }
            1 -> if (mustShowMap) {
                tryToShowMap(street = streets[0])
            } else {
                // Saves with the point from currentState, not the coordinates of the street that
                // was found.
                invokeSaveAddress(address, PointUtils.getCurrentLatitude(currentState).toString(), PointUtils.getCurrentLongitude(currentState).toString())
            }

            else -> tryToShowMap(streets = streets)
        }
    }

    /**
     * New addresses take their id from the result. Edited ones already carry the original id from
     * invokeSaveAddress.
     */
    private fun onSaveSuccess(isEditing: Boolean, address: Address, result: SaveAddressResult) {
        hideLoader()
        if (!isEditing) {
            address.id = result.id
        }
        if (address.isValidated) {
            mapTrackingManager.trackAddressValidated(address, selectedArea, session.selectedCountry, selectedCity)
        }
        navigation.value = NavigationEvent(
            NAVIGATION_SAVED,
            AddressSavedEvent(result, address, addressFormErrors)
        )
    }

    /**
     * Edit versus create is decided only by whether originalAddress is set. Both repository calls
     * share the same success and failure callbacks.
     */
    private fun save(address: Address, reverseAreaId :Long?) {
        val isEditing = originalAddress.notNull()
        showLoader()
        if (isEditing) {
            userAddressRepository.updateAddress(
                address,
                reverseAreaId,
                { result -> onSaveSuccess(isEditing, address, result) },
                { serviceDidFail(it) },
                null
            )
        } else {
            userAddressRepository.saveAddress(
                address,
                reverseAreaId,
                { result -> onSaveSuccess(isEditing, address, result) },
                { serviceDidFail(it) },
                null
            )
        }
    }

    /**
     * The loader is hidden for every error, but only the UNPARSEABLE_ADDRESS message is tracked,
     * and only when newAddress is set.
     */
    private fun serviceDidFail(error: ServiceError) {
        hideLoader()
        if (error.message == "UNPARSEABLE_ADDRESS") {
            newAddress?.let { address ->
                trackAddrressFormErrorShown(address, AddressErrorType.INVALID_ADDRESS)
            }
        }
    }

    private fun shouldShowMap(originalAddress: Address?, address: Address) {
        if (originalAddress != null) {
            shouldShowMapEditing(originalAddress, address)
        } else {
            shouldShowMapCreating(address)
        }
    }

    /**
     * Non-checkout origins and dirty data take the first branch. In area-search countries that
     * branch shows the map. Otherwise it saves at once if currentState has a point and its entered
     * street matches the address, and geolocates if not.
     */
    private fun shouldShowMapCreating(address: Address) {
        when {
            mapTrackingOrigin !== MapTrackingOrigin.CHECKOUT || hasNewAddressDirtyData(address) -> {
                if (session.selectedCountry.hasSearchForAreas()) {
                    tryToShowMap()
                } else {
                    if (PointUtils.hasCurrentStatePoint(currentState) && isSameAddress(currentState.enteredStreet, address)) {
                        Street(
                            address.streetType,
                            address.street,
                            address.corner,
                            address.doorNumber
                        ).also {
                            it.latitude = currentState.point.split(",")[0]
                            it.longitude = currentState.point.split(",")[1]
                        }
                        invokeSaveAddress(address, PointUtils.getCurrentLatitude(currentState).toString(), PointUtils.getCurrentLongitude(currentState).toString())
                    } else {
                        invokeFindLocation(address, mustShowMap = true)
                    }
                }
            }
            // Reached only for CHECKOUT origin with data that isn't dirty. Such an address is
            // saved directly when a point exists or the country searches by area.
            PointUtils.hasCurrentStatePoint(currentState) || session.selectedCountry.hasSearchForAreas() -> {
                invokeSaveAddress(address, PointUtils.getCurrentLatitude(currentState).toString(), PointUtils.getCurrentLongitude(currentState).toString())
            }
            else -> {
                invokeFindLocation(address, mustShowMap = true)
            }
        }
    }

    /**
     * An unchanged address that has a point and was already validated is saved again with its
     * original coordinates. Otherwise area-search countries go to the map, and the rest are
     * geolocated first.
     */
    private fun shouldShowMapEditing(originalAddress: Address, address: Address) {
        val isDirty = hasEditAddressDirtyData(originalAddress, address)
        when {
            // orEmpty turns missing original coordinates into empty strings.
            !isDirty && originalAddress.hasPoint() && originalAddress.isValidated -> invokeSaveAddress(address, originalAddress.latitude.orEmpty(), originalAddress.longitude.orEmpty())
            session.selectedCountry.hasSearchForAreas() -> tryToShowMap()
            else -> invokeFindLocation(address, mustShowMap = true)
        }
    }

    /**
     * The screen type is CHECKOUT only for the CHECKOUT origin and USER_ACCOUNT for every other
     * origin. The coordinates come from the address itself and may be null.
     */
    private fun trackAddrressFormErrorShown(address: Address, errorType: AddressErrorType) {
        contextWrapper.trackAddressErrorShown(
            address,
            address.latitude,
            address.longitude,
            selectedArea,
            selectedCity,
            currentState.country,
            errorType,
            ScreenNameConstants.CREATE_ADDRESS,
            if (mapTrackingOrigin == MapTrackingOrigin.CHECKOUT) ScreenType.CHECKOUT else ScreenType.USER_ACCOUNT
        )
    }

    /**
     * Carries the current country, city, area and origin to the map screen. The event type comes
     * from getMapType.
     */
    private fun tryToShowMap(entered: String? = null, street: Street? = null, streets: List<Street>? = null) {
        navigation.value = NavigationEvent(
            NAVIGATION_MAP,
            AddressMapEvent(
                session.selectedCountry,
                selectedCity,
                selectedArea,
                entered,
                street,
                streets,
                mapTrackingOrigin,
                getMapType(entered, street, streets)
            )
        )
    }

    /**
     * A null origin falls back to HEADER_LOCATION.
     */
    fun start(mapTrackingOrigin: MapTrackingOrigin?) {
        this.mapTrackingOrigin = mapTrackingOrigin ?: MapTrackingOrigin.HEADER_LOCATION
    }

    /**
     * Overwrites all validation state from any earlier call before deciding the next step.
     */
    fun startValidation(
        originalAddress: Address?,
        address: Address,
        formErrors: AddressFormErrors,
        city: City?,
        area: Area?
    ) {
        this.selectedCity = city
        this.selectedArea = area
        this.originalAddress = originalAddress
        this.newAddress = address
        addressFormErrors = formErrors

        // Copies the entered street's point onto the address only when street name and door number
        // match and the entered street has no street type.
        locationDataRepository.enteredStreet?.let {
            // Set point if this is the same address as entered
            if (address.street == it.name &&
                address.doorNumber == it.number &&
                it.streetType.isNull()
            ) {
                address.apply {
                    latitude = it.latitude
                    longitude = it.longitude
                }
            }
        }

        shouldShowMap(originalAddress, address)
    }

    /**
     * Runs after the map step. If newAddress was never set, nothing is saved.
     */
    fun validateMap(latitude: Double, longitude: Double,reverseGeoCodingResult: ReverseGeoCodedAddress?) {

        reverseGeoCodingResult?.let { geocodedAddress ->
            newAddress?.let { address ->
                address.apply {
                    // A reverse-geocode result replaces the street and the coordinates, and
                    // replaces the door number only when the geocoded one isn't blank.
                    street = geocodedAddress.streetName
                    // These coordinates are overwritten right afterwards by invokeSaveAddress with
                    // the latitude and longitude passed in.
                    this.latitude = geocodedAddress.lat.toString()
                    this.longitude = geocodedAddress.lng.toString()
                    if (!geocodedAddress.doorNumber.isNullOrBlank()) {
                        doorNumber = geocodedAddress.doorNumber
                    }
                }
            }
        }
        newAddress?.let {
            // The geocoded areaId, or null without a result, is passed to the repository alongside
            // the address.
            invokeSaveAddress(it, latitude.toString(), longitude.toString(),reverseGeoCodingResult?.areaId)
        }
    }

}
