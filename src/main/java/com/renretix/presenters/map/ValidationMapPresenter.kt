/*
 * Runs a map screen where the user checks or picks an address, street, area or location, then
 * hands the chosen result back to the view. onCreate copies the launch data into the shared
 * ValidationMapState, falling back to the session for country, city and area. For every type
 * except MANY_STREETS it first fetches the reverse-geocoding feature flag and only then loads the
 * map. onMapReady places the camera and pin by MapType and builds the layout, note and button.
 * Street clicks, pin drops and camera moves then update the selection and the reverse-geocoded
 * address. confirm decides which result goes to the view, and isClosing sends the close tracking.
 */
package com.renretix.presenters.map

import com.renretix.baseui.deprecated.presenter.BasePresenter
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.functions.launchTask
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.fwf.businesslogic.managers.FwfManager
import com.renretix.location.MapCloseEventData
import com.renretix.location.MapTrackingManager
import com.renretix.location.validationmap.MapCameraUpdate
import com.renretix.location.validationmap.MapInteractionCounter
import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.location_flows.businesslogic.tracking.handlers.ValidationMapTracking
import com.renretix.location_flows.extensions.toStreet
import com.renretix.location_flows.services.repositories.GeoLocationRepository
import com.renretix.managers.LocationTrackingManager
import com.renretix.managers.usersession.UserSessionManager
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Street
import com.renretix.models.models.utils.Location
import com.renretix.presenters.map.callbacks.MapItemClickCallback
import com.renretix.presenters.map.strategies.MapInstanceWrapper
import com.renretix.presenters.map.strategies.MapType
import com.renretix.presenters.search.resultstrategies.ActivityResultManager
import com.renretix.presenters.search.resultstrategies.SearchInstanceWrapper
import com.renretix.servicecore.internal.extensions.withContext
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.utils.CityUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Presenter for the validation map. It keeps only nullable view calls, so every view action
 * becomes a no-op after dropView and before start.
 */
class ValidationMapPresenter(
    session: Session,
    taskScheduler: TaskScheduler,
    private val validationMapState: ValidationMapState,
    private val mapContextWrapper: MapContextWrapper,
    private val userSessionManager: UserSessionManager,
    private val mapTrackingManager: MapTrackingManager,
    private val resultManager: ActivityResultManager,
    private val locationTrackingManager: LocationTrackingManager
) : BasePresenter(session, taskScheduler), ValidationMapContract.Presenter<ValidationMapContract.View>,
    MapItemClickCallback, ActivityResultManager.ActivityResultManagerCallback, KoinComponent {

    /**
     * Set in start and cleared in dropView, so every call through it uses ?. and is skipped while
     * no view is attached.
     */
    private var view: ValidationMapContract.View? = null
    /**
     * Last street-bearing reverse-geocoding result, or the address picked in the door-number
     * dialog. A failed or street-less lookup resets it to null, and confirm and tracking then fall
     * back to the entered or selected data.
     */
    private var reverseGeocodedAddress: ReverseGeoCodedAddress? = null
    /**
     * True only after a street is tapped in MANY_STREETS. ONE_STREET resets it, and its value is
     * passed to confirm and to every tracking call.
     */
    private var addressClicked: Boolean = false
    /**
     * Set on any pin drop, even one ignored because no street is selected yet.
     */
    private var mapClicked: Boolean = false
    /**
     * Stays false until the feature-flag callback in resolveMapWithReverse sets it, so
     * MANY_STREETS screens never use reverse geocoding.
     */
    private var reverseGeocodingEnabled: AtomicBoolean = AtomicBoolean(false)
    /**
     * Lets the close tracking tell a confirmed exit from an abandoned one.
     */
    private var isConfirm: Boolean = false
    /**
     * Set whenever the door-number dialog is submitted, whether or not the number changed.
     */
    private var numberEdited: Boolean = false

    /**
     * Resolved lazily through Koin on first use rather than passed in the constructor.
     */
    private val geoLocationRepository: GeoLocationRepository by inject()

    private val locationDataRepository: LocationDataRepository by inject()
    private val validationMapTracking: ValidationMapTracking by inject()
    private val fwfExecutor: FwfExecutor by inject()

    /**
     * Selects the tapped street. The camera moves only when both coordinates are present; the
     * note, pin and enabled confirm button are shown in every case.
     */
    override fun onStreetClick(street: Street) {
        validationMapState.selectedStreet = street
        // Counts as an address click only on the MANY_STREETS list; other map types set it to
        // false.
        addressClicked = validationMapState.mapType == MapType.MANY_STREETS
        val lat = street.latitude
        val long = street.longitude
        if (lat != null && long != null) {
            view?.moveCameraToLocation(lat.toDouble(), long.toDouble())
        }
        view?.loadNoteMapLayout(mapContextWrapper.getNoteText(validationMapState.mapType))
        view?.showPin()
        view?.enabledConfirm()
    }

    override fun onConfirmMapAddress(address: Address, latitude: String, longitude: String) {
    }

    override fun onConfirmMapStreet(street: Street) {
    }

    override fun onConfirmMapArea(latitude: String, longitude: String) {
    }

    override fun onConfirm() {
        confirm()
    }

    /**
     * Called when the screen closes: first the submitted-finished event, then the map-closed event
     * with the interaction counts.
     */
    override fun isClosing(mapInteractionCounter: MapInteractionCounter){
        trackAddressSubmittedFinished()
        trackMapClosed(mapInteractionCounter)
    }

    override fun onActivityResult(instanceWrapper: SearchInstanceWrapper) {
        // The result manager sends its result back through the resultGoto... callbacks below,
        // since this presenter is passed as the callback.
        resultManager.manageResult(instanceWrapper, this)
    }

    /**
     * Tracks the load, places the camera and pin, then builds the layout, note and button text.
     */
    override fun onMapReady() {
        mapTrackingManager.trackMapLoaded(validationMapState, reverseGeocodingEnabled.get(), DEFAULT_ZOOM_MAP_LOADED)
        // Also shows or hides the pin and may set or clear selectedStreet as a side effect, so it
        // must run before changeLayout reads the state.
        val location: Location? = obtainLocation()
        location?.let {
            // Confirm is enabled only when the start location has a point. changeLayout or
            // changeButtonText can disable it again below for ZERO_STREETS,
            // LOCATION_AREA_VALIDATION and MANY_STREETS.
            if (it.hasPoint()) {
                val lat = it.latitude
                val lng = it.longitude
                lat?.let {
                    lng?.let {
                        view?.moveCameraToLocation(lat, lng)
                        // Only LOCATION_VALIDATION looks up the start point here. The other types
                        // get a placeholder text from prepareReverseGeocodingFirstResult instead.
                        if (reverseGeocodingEnabled.get() && validationMapState.mapType == MapType.LOCATION_VALIDATION) {
                            view?.showReverseGeocodingLoading()
                            showReverseGeoCodingWithFirstResult(lat, lng)
                        }
                    }
                }
                view?.enabledConfirm()
            }
        }

        changeLayout()
        changeNote()
        changeButtonText()

        if (reverseGeocodingEnabled.get()) {
            view?.setupReverseGeocodeMapObservers()
        }
    }

    /**
     * For MANY_STREETS, a drop before any street is chosen is ignored, so confirm stays disabled.
     * ZERO_STREETS and area maps reveal the pin on the first drop and look up the dropped point.
     */
    override fun onPinDown(lat: Double, lng: Double) {
        mapClicked = true

        if (validationMapState.selectedStreet == null && validationMapState.mapType == MapType.MANY_STREETS) {
            return
        }

        if (validationMapState.mapType == MapType.ZERO_STREETS || validationMapState.mapType == MapType.LOCATION_AREA_VALIDATION) {
            view?.showPin()
            view?.hideNote()

            if (reverseGeocodingEnabled.get()) {
                showReverseGeoCodingWithFirstResult(lat, lng)
            }
        }

        view?.enabledConfirm()
    }

    /**
     * Every camera stop triggers a new lookup while reverse geocoding is on, so the shown address
     * follows the map center.
     */
    override fun onCameraIdle(cameraUpdate: MapCameraUpdate) {
        if (reverseGeocodingEnabled.get()) {
            obtainReverseGeoCodedAddress(cameraUpdate.lat, cameraUpdate.lng)
        }
    }

    /**
     * Clears the view before cancelling scheduled tasks, so late callbacks find no view to update.
     */
    override fun dropView() {
        view = null
        taskScheduler.clear()
    }

    override fun start(view: ValidationMapContract.View) {
        this.view = view
    }

    override fun resultChangedData() {
        view?.loadMenu()
    }

    override fun resultGotoUser() {
        view?.loadMenu()
        view?.gotoShopList(false, false, null)
    }

    /**
     * Logs out before the menu reload, then leaves for the shop list with no address selected.
     */
    override fun resultGotoAccountLogout() {
        logout()
        view?.loadMenu()
        view?.gotoShopList(false, false, null)
    }

    override fun resultGotoAddresses() {
        gotoShopList(true, false, null)
    }

    /**
     * Must run before onMapReady, since every later step reads the state it fills.
     */
    override fun onCreate(instanceWrapper: MapInstanceWrapper) {
        validationMapState.address = instanceWrapper.address
        validationMapState.location = instanceWrapper.location
        validationMapState.streets = instanceWrapper.streets
        validationMapState.mapType = instanceWrapper.mapType
        validationMapState.mapTrackingOrigin = instanceWrapper.mapTrackingOrigin
        validationMapState.enteredStreet = instanceWrapper.enteredStreet

        // The launch values win; the session's current selection is only the fallback.
        validationMapState.country = instanceWrapper.country ?: session.selectedCountry

        validationMapState.city = instanceWrapper.city ?: session.selectedCity

        validationMapState.area = instanceWrapper.area ?: session.selectedArea

        view?.setParentTitle(mapContextWrapper.getParentTitle(validationMapState.mapType, validationMapState.address))

        // MANY_STREETS loads the map at once and never fetches the flag, so reverse geocoding
        // stays off there.
        if (instanceWrapper.mapType != MapType.MANY_STREETS) {
            resolveMapWithReverse()
        } else {
            view?.loadPeyaMap()
            changeLayout()
        }
    }

    /**
     * Picks one of three layouts. A logged-in user with an address, or with saved locations in the
     * initial flow, gets a user layout and returns early, which skips the streets, search text and
     * reverse-geocoding setup below.
     */
    private fun changeLayout() {
        if (session.hasUserHash()) {
            if (validationMapState.address != null) {
                view?.loadUserAddressLayout(validationMapState.address, obtainCityName())
                return
            } else if (session.myLocations.size > 0 && isInitialFlow()) {
                view?.loadUserMapLayout(reverseGeocodingEnabled.get())
                return
            }
        }

        view?.loadMapLayout(mapContextWrapper.loadMapLayout(validationMapState.mapType), reverseGeocodingEnabled.get())

        // A street list takes priority. Otherwise ZERO_STREETS shows the entered street and area
        // validation shows the area name, the last argument marking the area case, and both keep
        // confirm disabled until the pin is dropped.
        if (validationMapState.streets != null && validationMapState.streets!!.size > 0) {
            view?.loadStreets(validationMapState.streets, obtainCityName())
        } else if (validationMapState.mapType == MapType.ZERO_STREETS) {
            view?.disabledConfirm()
            view?.loadSearchText(
                reverseGeocodingEnabled.get(),
                validationMapState.enteredStreet,
                obtainCityName(),
                false
            )
        } else if (validationMapState.mapType == MapType.LOCATION_AREA_VALIDATION) {
            view?.disabledConfirm()

            val area = validationMapState.area
            val areaName = area?.name
            view?.loadSearchText(reverseGeocodingEnabled.get(), areaName, obtainCityName(), true)
        }

        if (validationMapState.mapType != MapType.ZERO_STREETS && validationMapState.mapType != MapType.LOCATION_AREA_VALIDATION) {
            view?.showReverseGeocoding(reverseGeocodingEnabled.get())
        }
        // LOCATION_VALIDATION already starts a real lookup in onMapReady, so only the other types
        // get the placeholder text.
        if(validationMapState.mapType != MapType.LOCATION_VALIDATION) {
            prepareReverseGeocodingFirstResult()
        }
    }

    override fun prepareDoorNumberEdition() {
        validationMapTracking.trackEditDoorNumberModalLoaded()
        view?.showEditDoorNumberDialog(reverseGeocodedAddress)
    }

    /**
     * Replaces the stored result with the dialog's address, which may be null, and shows it again.
     */
    override fun onDoorNumberEdition(editedAddress: ReverseGeoCodedAddress?, edited: Boolean) {
        numberEdited = true
        this.reverseGeocodedAddress = editedAddress
        view?.showReverseGeocodingResult(reverseGeocodedAddress)
        validationMapTracking.trackEditDoorNumberModalClosed(edited, true)
    }

    override fun onEditNumberCanceled(edited: Boolean) {
        validationMapTracking.trackEditDoorNumberModalClosed(edited, false)
    }

    /**
     * Shows the known address as the first result before any lookup. It prefers the address's
     * door-number text, then the selected street, then an empty string.
     */
    private fun prepareReverseGeocodingFirstResult() {
        if(reverseGeocodingEnabled.get() && validationMapState.mapType != MapType.ZERO_STREETS) {
            val text = validationMapState.address?.toDoorNumberAddressString() ?:
                    validationMapState.selectedStreet?.toString() ?:
                    String.empty()

            view?.showReverseGeocodingStartResult(text, true)
        }
    }

    private fun changeNote() {
        if (hasNote()) {
            view?.loadNoteMapLayout(mapContextWrapper.getNoteText(validationMapState.mapType))
        }
    }

    private fun changeButtonText() {
        if (validationMapState.mapType == MapType.MANY_STREETS) {
            view?.disabledConfirm()
        }
        view?.loadButtonText(mapContextWrapper.getButtonText(validationMapState.mapType))
    }

    /**
     * Every type has a note except LOCATION_VALIDATION and ADDRESS_HOME_VALIDATION.
     */
    private fun hasNote(): Boolean {
        return validationMapState.mapType != MapType.LOCATION_VALIDATION && validationMapState.mapType != MapType.ADDRESS_HOME_VALIDATION
    }

    private fun logout() {
        userSessionManager.logout()
    }

    /**
     * Stores the camera position for the closing tracking, then hands back exactly one result. The
     * order is address, then selected street, then the ZERO_STREETS entered text, then a bare
     * location.
     */
    private fun confirm() {
        isConfirm = true
        validationMapState.cameraLocationOnConfirm = view?.obtainCurrentMapCoordinates()
        trackAddressValidated()

        if (validationMapState.address != null) {
            view?.confirmAddress(validationMapState.address, reverseGeocodedAddress, addressClicked, mapClicked)
        } else if (validationMapState.selectedStreet != null) {
            // A reverse-geocoded result overwrites the selected street's name and door number, so
            // the confirmed street matches what the map showed.
            reverseGeocodedAddress?.let {
                validationMapState.selectedStreet?.name = it.streetName
                validationMapState.selectedStreet?.number = it.doorNumber.toNotNullable()
            }

            // The street's coordinates become the camera center, and only the SEARCH and
            // HEADER_LOCATION origins also store them in the location repository.
            view?.cameraCoordinates?.let {
                with(validationMapState.selectedStreet!!) {
                    latitude = it.lat.toString()
                    longitude = it.lng.toString()
                }

                if (validationMapState.mapTrackingOrigin == MapTrackingOrigin.SEARCH
                    || validationMapState.mapTrackingOrigin == MapTrackingOrigin.HEADER_LOCATION) {
                    locationDataRepository.latitude = it.lat
                    locationDataRepository.longitude = it.lng
                }
            }

            view?.confirmStreet(validationMapState.selectedStreet, reverseGeocodedAddress, addressClicked, mapClicked)
        } else if (validationMapState.mapType == MapType.ZERO_STREETS) {
            setSelectedStreetOnEmptyMapResult()
            view?.confirmStreet(validationMapState.selectedStreet, reverseGeocodedAddress, addressClicked, mapClicked)
        } else {
            // Stores null as the entered street when no lookup succeeded.
            locationDataRepository.enteredStreet = reverseGeocodedAddress?.toStreet()
            view?.confirmLocation(addressClicked, mapClicked)
        }
    }

    /**
     * True only for the address-home or location-validation types opened from search.
     */
    private fun isInitialFlow(): Boolean {
        return (validationMapState.mapType == MapType.ADDRESS_HOME_VALIDATION || validationMapState.mapType == MapType.LOCATION_VALIDATION) &&
                validationMapState.mapTrackingOrigin == MapTrackingOrigin.SEARCH
    }

    /**
     * Chooses the start location by MapType and sets the pin and selection to match. The result
     * may have null coordinates, which onMapReady filters out with hasPoint and its null checks.
     */
    private fun obtainLocation(): Location? =
        validationMapState.mapType.let {
            var location: Location? = null
            when (it) {
                // Clears any street selection and uses the address's coordinates when there is an
                // address, otherwise the launch location.
                MapType.LOCATION_VALIDATION -> {
                    view?.showPin()
                    validationMapState.selectedStreet = null
                    val address = validationMapState.address
                    location =
                        if (address != null) {
                            Location(address.latitude?.toDoubleOrNull(), address.longitude?.toDoubleOrNull())
                        } else {
                            validationMapState.location
                        }
                }

                MapType.ADDRESS_HOME_VALIDATION,
                MapType.ADDRESS_CHECKOUT_VALIDATION -> {
                    view?.showPin()
                    val address = validationMapState.address as Address
                    location =
                        if (address.hasPoint()) {
                            Location(address.latitude?.toDoubleOrNull(), address.longitude?.toDoubleOrNull())
                        } else {
                            val area: Area? = address.area
                            val latArea = area?.latitude ?: "0"
                            val lgnArea = area?.longitude ?: "0"

                            Location(latArea.toDoubleOrNull(), lgnArea.toDoubleOrNull())
                        }
                }

                // The single street is marked selected and chosen at once, so confirm needs no
                // street tap. A street without a point falls back to the city center.
                MapType.ONE_STREET -> {
                    view?.showPin()
                    val street: Street = validationMapState.streets!!.first()
                    street.selected = true
                    val (_, _, _, lat, lng) = street
                    validationMapState.selectedStreet = street
                    addressClicked = false

                    location =
                        if (street.hasPoint()) {
                            Location(lat?.toDoubleOrNull(), lng?.toDoubleOrNull())
                        } else {
                            obtainDefaultLocation()
                        }
                }

                // Centers on the first street without selecting it and keeps the pin hidden until
                // onStreetClick.
                MapType.MANY_STREETS -> {
                    val street: Street = validationMapState.streets!!.first()
                    val (_, _, _, lat, lng) = street

                    view?.hidePin()
                    location = Location(lat?.toDoubleOrNull(), lng?.toDoubleOrNull())
                }

                // Uses the area's selected point when it has one, otherwise its general
                // coordinates.
                MapType.LOCATION_AREA_VALIDATION -> {
                    view?.hidePin()
                    validationMapState.selectedStreet = null
                    with((validationMapState.area as Area)) {
                        location = this.obtainLocationFromArea()
                    }
                }

                else -> {
                    view?.hidePin()
                    validationMapState.selectedStreet = null
                    location = obtainDefaultLocation()
                }
            }
            location
        }

    private fun Area.obtainLocationFromArea() = run {
        if (hasPoint()) {
            Location(
                validationMapState.area?.selectedLatitude?.toDoubleOrNull(),
                validationMapState.area?.selectedLongitude?.toDoubleOrNull()
            )
        } else {
            Location(
                validationMapState.area?.latitude?.toDoubleOrNull(),
                validationMapState.area?.longitude?.toDoubleOrNull()
            )
        }
    }

    /**
     * Uses the city center, whose coordinates may be null, or (0.0, 0.0) when there is no city.
     */
    private fun obtainDefaultLocation() = run {
        if (validationMapState.city != null) {
            Location(validationMapState.city?.latitude, validationMapState.city?.longitude)
        } else {
            Location(0.0, 0.0)
        }
    }

    /**
     * Swaps the search text for the loading state before the lookup result arrives.
     */
    private fun showReverseGeoCodingWithFirstResult(lat: Double, lng: Double) {
        view?.hideSearchText()
        view?.showReverseGeocoding(true)
        view?.showReverseGeocodingLoading()

        obtainReverseGeoCodedAddress(lat, lng)
    }

    /**
     * Three callbacks are passed: result, error and an empty one. A result without a street name
     * counts as invalid. The error path moves to the main dispatcher before touching the view.
     */
    private fun obtainReverseGeoCodedAddress(lat: Double, lng: Double) {
        geoLocationRepository.reverseGeocodeLocation(
            lat,
            lng,
            {
                if (it.streetName.isNull()) {
                    onInvalidAddressOrError()
                } else {
                    reverseGeocodedAddress = it
                    view?.showReverseGeocodingResult(it)
                }
            },
            {
                launchTask {
                    withContext(Dispatchers.Main) {
                        onInvalidAddressOrError()
                    }
                }
            },
            { }
        )
    }

    fun onInvalidAddressOrError() {
        reverseGeocodedAddress = null
        view?.showUnavailableReverseAddress()
    }

    /**
     * Never returns null: a missing city or city name gives an empty string.
     */
    private fun obtainCityName(): String {
        var cityName: String? = null

        if (validationMapState.city != null) {
            cityName = validationMapState.city?.name
        }
        if (cityName == null) {
            cityName = String.empty()
        }

        return cityName
    }

    /**
     * Points the feature lookup at the screen's city, and once the flag arrives restores the
     * repository's city name. When that saved name is null, the screen's city stays set. The flag
     * is stored before loadPeyaMap is called.
     */
    private fun resolveMapWithReverse() {
        view?.showProgressDialog()

        val formerSession = locationDataRepository.cityName

        validationMapState.city?.let {
            FwfManager.setCityName(it.name)
        }

        fwfExecutor.getFeature(Features.AB_AND_LOC_REVERSE_GEOCODING.value, false, true, true) {
            reverseGeocodingEnabled.set(it.isEnabled)
            view?.cancelProgressDialog()
            view?.loadPeyaMap()
            formerSession?.let { fs -> FwfManager.setCityName(fs) }
        }
    }

    /**
     * Sets the session city from the home address or from the screen's city, always clears the
     * selected area, then navigates.
     */
    private fun gotoShopList(addressSelected: Boolean, searchForArea: Boolean, enteredStreet: Street?) {
        if (addressSelected) {
            setHomeAddressCity(session.homeAddress.cityName)
        } else {
            session.selectedCity = validationMapState.city
        }

        session.selectedCountry = validationMapState.country
        session.selectedArea = null

        view?.gotoShopList(addressSelected, searchForArea, enteredStreet)
    }

    /**
     * If no city in the country matches the name, both the state and the session keep their
     * current city.
     */
    private fun setHomeAddressCity(cityName: String?) {
        val city: City? = CityUtils.getCityFromAddress(validationMapState.country!!.cities, cityName)
        city?.let {
            validationMapState.city = city
            session.selectedCity = city
        }
    }

    /**
     * Builds the ZERO_STREETS street from the last lookup or, failing that, from the entered text.
     * For example "Main Street 123" gives name "Main Street" and number "123". Because the first
     * group is greedy, "Route 5 123" gives "Route 5" and "123". Text with no number, such as "Main
     * Street", keeps the whole text as the name and no number.
     */
    private fun setSelectedStreetOnEmptyMapResult() {
        var streetName: String? = null
        var doorNumber: String? = null

        if (reverseGeocodedAddress != null) {
            streetName = reverseGeocodedAddress?.streetName
            doorNumber = reverseGeocodedAddress?.doorNumber
        } else {
            // Splits "<street> <number> [<rest>]" into street name and door number
            val split = Regex("(.*)\\s(\\d+)(\\s(.*))?")
            val transformedAddress = split.matchEntire(validationMapState.enteredStreet!!)
            streetName = validationMapState.enteredStreet
            if (transformedAddress != null) {
                streetName = transformedAddress.groups[1]?.value
                doorNumber = transformedAddress.groups[2]?.value
            }
        }

        val selectedStreet: Street = Street()
        selectedStreet.name = streetName
        selectedStreet.number = doorNumber

        validationMapState.selectedStreet = selectedStreet
    }

    private fun trackAddressSubmittedFinished() {
        // Counts as location validation only for the ACCOUNT and CHECKOUT origins.
        val isFromLocationValidation = validationMapState.mapTrackingOrigin == MapTrackingOrigin.ACCOUNT
                || validationMapState.mapTrackingOrigin == MapTrackingOrigin.CHECKOUT
        locationTrackingManager.trackAddressSubmittedFinished(
            session,
            (validationMapState.cameraLocationOnConfirm),
            (validationMapState.address),
            (validationMapState.selectedStreet),
            (validationMapState.area),
            (validationMapState.city),
            (validationMapState.country),
            isConfirm,
            isFromLocationValidation,
            true,
            mapClicked,
            addressClicked)
    }

    /**
     * Tracks the address when there is one, otherwise the selected street. When neither exists
     * nothing is sent. For an address, the area falls back to the session's selected area.
     */
    private fun trackAddressValidated() {
            if (validationMapState.address != null) {
                mapTrackingManager.trackAddressValidated(
                    (validationMapState.address),
                    (validationMapState.address?.area ?: session.selectedArea),
                    (validationMapState.country),
                    (validationMapState.city)
                )
            } else if (validationMapState.selectedStreet != null) {
                mapTrackingManager.trackAddressValidated(
                    validationMapState.selectedStreet,
                    (validationMapState.area),
                    (validationMapState.country),
                    (validationMapState.city)
                )
            }
        }

    private fun trackMapClosed(doubleTapsCounter: MapInteractionCounter) {
        mapTrackingManager.trackMapClosed(
            MapCloseEventData(
                validationMapState,
                addressClicked,
                isConfirm,
                mapClicked,
                reverseGeocodedAddress,
                reverseGeocodingEnabled.get(),
                doubleTapsCounter,
                numberEdited
            )
        )
    }

    companion object {
        /**
         * Zoom level reported in the map-loaded tracking event.
         */
        private const val DEFAULT_ZOOM_MAP_LOADED: Float = 15F
    }
}
