/*
 * Drives an address create/edit form: start records the edited address, autocomplete place and
 * street, primes the form creator, builds a first form and loads cities. With no dialog requested,
 * the loaded cities produce a default city, and choosing a city rebuilds the form for that city
 * and then loads areas, street types or both, depending on which fields the new form shows. The
 * cities, areas and streetTypes lists double as caches, since an empty list is what triggers a
 * fetch, and the selected* fields hold the current picks that get written back into whichever form
 * is current. Results reach the view as navigation events, which either open a picker dialog,
 * report invalid data or carry a validated address.
 */
package com.renretix.addresses.create

import android.view.View
import androidx.databinding.ObservableField
import com.renretix.R
import com.renretix.addresses.create.events.AddressValidateEvent
import com.renretix.addresses.create.events.AreasDialogNavigationEvent
import com.renretix.addresses.create.fileds.Fields
import com.renretix.addresses.create.responsibility.AddressForm
import com.renretix.addresses.create.responsibility.AddressesFormPile
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.command.CitiesDialogNavigationEvent
import com.renretix.command.StreetTypesDialogNavigationEvent
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.handlers.gtmtracking.gtmconstants.ScreenNameConstants
import com.renretix.handlers.gtmtracking.location.AddressErrorType
import com.renretix.handlers.gtmtracking.location.ScreenType
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Place
import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetAreasForCityUseCase
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetCitiesForCountryUseCase
import com.renretix.location_flows.businesslogic.usecases.locationcities.GetStreetTypesForCountryUseCase
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.managers.LocationTrackingManager
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.extensions.notNull
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.models.models.location.StreetType
import com.renretix.utils.AddressFormErrors
import com.renretix.utils.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.inject

class AddressFormViewModel : BaseViewModel() {
    private var selectedCity: City? = null
    private var selectedArea: Area? = null
    private var selectedStreetType: StreetType? = null
    private var editingAddress: Address? = null
    private var autoCompletePlace: Place? = null
    private var searchedStreet: Street? = null
    private var mapTrackingOrigin: MapTrackingOrigin? = null
    /**
     * Empty means not loaded yet; the load* methods fetch only while their list is empty, and
     * onCitySelected clears areas so a new city fetches its own.
     */
    private var cities: List<City> = listOf()
    private var areas: List<Area> = listOf()
    private var streetTypes: List<StreetType> = listOf()

    private val addressFormErrors by inject<AddressFormErrors>()
    private val locationTrackingManager: LocationTrackingManager by inject()

    private val getCitiesUseCase: GetCitiesForCountryUseCase by inject()
    private val getAreasUseCase: GetAreasForCityUseCase by inject()
    private val getStreetTypeUseCase: GetStreetTypesForCountryUseCase by inject()

    private val contextWrapper: AddressContextWrapper by inject()
    private val locationDataRepository: LocationDataRepository by inject()

    private val creator: AddressesFormPile by inject()

    /**
     * Observable so a bound view follows each replacement made by createForm.
     */
    var form = ObservableField<AddressForm>()

    /**
     * Asks the creator for the form matching the current country and city (falling back to the
     * session city when none is picked), attaches the shared error counter and publishes it; every
     * call replaces the form, so callers write their selections into it afterwards.
     */
    private fun createForm() {
        creator.getResponsible(getCountry(), selectedCity ?: session.getSelectedCity())
            .apply {
                formErrorsCounter = addressFormErrors
                form.set(this)
                enablePerFieldValidation(true)
            }
    }

    // Prefers the edited address, then the autocomplete place, then the session's area.
    private fun defaultArea() {
        val defaultArea = areas.find { area ->
            when {
                editingAddress != null -> area.id == editingAddress!!.area?.id
                autoCompletePlace?.areaId != null -> area.id == autoCompletePlace!!.areaId
                else -> area.id == session.getAreaId().toLong() && area.id != null
            }
        }
        onAreaSelected(defaultArea)
    }

    // Prefers the edited address, then the autocomplete place, then the session's city.
    private fun defaultCity() {
        val defaultCity = cities.find { city ->
            when {
                editingAddress.notNull() ->
                    city.name == editingAddress?.cityName || city.addressName == editingAddress?.cityName
                autoCompletePlace.notNull() && autoCompletePlace?.cityId.notNull() -> city.id == autoCompletePlace?.cityId
                else -> city.id == session.getSelectedCityId()
            }
        }
        onCitySelected(defaultCity, false)
    }

    private fun defaultStreetType() {
        var defaultStreetType = editingAddress?.streetType ?: searchedStreet?.streetType
        if (defaultStreetType == null) {
            // Used when neither the edited address nor the searched street carries a street type.
            // With an empty list no default is applied.
            defaultStreetType = streetTypes.firstOrNull() ?: return
        }
        onStreetTypeSelected(defaultStreetType)
    }

    /**
     * The repository's selected country wins; Preferences is only the fallback when that is null.
     */
    private fun getCountry(): Country? {
        return locationDataRepository.selectedCountry ?: Preferences.country
    }

    private fun onAreasSuccess(areas: List<Area>, openDialog: Boolean) {
        // Read before the assignment below: it is true only when areas were freshly fetched, so a
        // cached re-entry through loadAreas keeps the user's pick instead of re-defaulting.
        val shouldDefaultArea = this.areas.isEmpty()
        this.areas = areas

        if (shouldDefaultArea) {
            defaultArea()
        }

        if (openDialog) {
            // Uses the form's own neighborhood title when the field exists, else a generic string
            // resource.
            val layoutTitle = form.get()?.getField(Fields.NEIGHBORHOOD)?.title ?: R.string.new_location_neighborhood
            navigation.postValue(
                NavigationEvent(
                    NAVIGATION_AREAS,
                    AreasDialogNavigationEvent(layoutTitle, selectedArea, areas),
                )
            )
        }
    }

    /**
     * With no dialog requested the city is defaulted, which through onCitySelected rebuilds the
     * form and chains the area and street type loads.
     */
    private fun onCitiesSuccess(cities: List<City>, openDialog: Boolean) {
        this.cities = cities

        if (openDialog) {
            navigation.postValue(
                NavigationEvent(
                    NAVIGATION_CITIES,
                    CitiesDialogNavigationEvent(selectedCity, cities),
                )
            )
        } else {
            defaultCity()
        }
    }

    private fun onStreetTypesSuccess(streetTypes: List<StreetType>, openDialog: Boolean) {
        this.streetTypes = streetTypes

        // A street type chosen earlier is re-applied so a newly built form shows it; only without
        // one is a default picked, before any dialog opens, so the dialog receives the current
        // selection.
        selectedStreetType?.let { onStreetTypeSelected(it) } ?: defaultStreetType()

        if (openDialog) {
            navigation.postValue(
                NavigationEvent(
                    NAVIGATION_STREET_TYPES,
                    StreetTypesDialogNavigationEvent(selectedStreetType, streetTypes),
                )
            )
        }
    }

    /**
     * Hides the loader and posts a generic failure; used as the exception handler of every
     * launched load.
     */
    private fun onTaskException(error: Throwable) {
        loadingVisibility.postValue(View.GONE)
        errorVisibility.postValue(ServiceResult.FAIL(null))
    }

    private fun setupFormValidation() {
        form.get()?.enablePerFieldValidation(true)
    }

    private fun trackAddrressFormErrorShown(address: Address, hasAllRequiredFieldsEmpty: Boolean) {
        // All required fields empty maps to EMPTY_INPUT, any other invalid state to
        // INCOMPLETE_ADDRESS.
        val errorType = if (hasAllRequiredFieldsEmpty) {
            AddressErrorType.EMPTY_INPUT
        } else {
            AddressErrorType.INCOMPLETE_ADDRESS
        }

        val screenType =
            if (mapTrackingOrigin == MapTrackingOrigin.CHECKOUT) ScreenType.CHECKOUT else ScreenType.USER_ACCOUNT

        contextWrapper.trackAddressErrorShown(
            address,
            address.getLatitude(),
            address.getLongitude(),
            selectedArea,
            selectedCity,
            session.getSelectedCountry(),
            errorType,
            ScreenNameConstants.CREATE_ADDRESS,
            screenType
        )
    }

    fun loadAreas(openDialog: Boolean = false) {
        if (areas.isEmpty()) {
            launchTaskViewModel(exceptionHandler = ::onTaskException) {
                loadingVisibility.postValue(View.VISIBLE)

                // Without a selected city, 0L is passed as the city id.
                val result = getAreasUseCase.invoke(selectedCity?.id ?: 0L, false)
                // Success handlers touch the form and the selected* fields, so they run on the
                // main thread; a Failure posts the error, and the loader is hidden afterwards
                // either way.
                withContext(Dispatchers.Main) {
                    when (result) {
                        is Result.Success -> onAreasSuccess(result.value, openDialog)
                        is Result.Failure -> errorVisibility.postValue(ServiceResult.FAIL(null))
                    }
                }
                loadingVisibility.postValue(View.GONE)
            }
        } else {
            onAreasSuccess(areas, openDialog)
        }
    }

    fun loadCities(openDialog: Boolean = false) {
        if (cities.isEmpty()) {
            // Unlike loadAreas and loadStreetTypes, the loader is shown before launching rather
            // than inside the task.
            loadingVisibility.postValue(View.VISIBLE)
            launchTaskViewModel(exceptionHandler = ::onTaskException) {
                val result = getCitiesUseCase.invoke()
                withContext(Dispatchers.Main) {
                    when (result) {
                        is Result.Success -> onCitiesSuccess(result.value, openDialog)
                        is Result.Failure -> errorVisibility.postValue(ServiceResult.FAIL(null))
                    }
                }
                loadingVisibility.postValue(View.GONE)
            }
        } else {
            onCitiesSuccess(cities, openDialog)
        }
    }

    fun loadStreetTypes(openDialog: Boolean = false) {
        if (streetTypes.isEmpty()) {
            launchTaskViewModel(exceptionHandler = ::onTaskException) {
                loadingVisibility.postValue(View.VISIBLE)
                // Street types are keyed by the repository's country id, not by the selected city.
                val result = getStreetTypeUseCase.invoke(locationDataRepository.countryId)
                withContext(Dispatchers.Main) {
                    when (result) {
                        is Result.Success -> onStreetTypesSuccess(result.value, openDialog)
                        is Result.Failure -> errorVisibility.postValue(ServiceResult.FAIL(null))
                    }
                }
                loadingVisibility.postValue(View.GONE)
            }
        } else {
            onStreetTypesSuccess(streetTypes, openDialog)
        }
    }

    /**
     * Fetches both lists one after the other without consulting the caches; only the areas result
     * may open a dialog, and street types never do, so at most one picker appears.
     */
    private fun loadAreasAndStreetTypes(openDialog: Boolean = false) {
        launchTaskViewModel(exceptionHandler = ::onTaskException) {
            loadingVisibility.postValue(View.VISIBLE)

            val areasResult = getAreasUseCase.invoke(selectedCity?.id ?: 0L, false)
            val streetTypesResult = getStreetTypeUseCase.invoke(locationDataRepository.countryId)
            withContext(Dispatchers.Main) {
                // Each result is handled independently, so a failed areas call still lets street
                // types apply, and two failures post the error twice.
                when (areasResult) {
                    is Result.Success -> onAreasSuccess(areasResult.value, openDialog)
                    is Result.Failure -> errorVisibility.postValue(ServiceResult.FAIL(null))
                }
                when (streetTypesResult) {
                    is Result.Success -> onStreetTypesSuccess(streetTypesResult.value, false)
                    is Result.Failure -> errorVisibility.postValue(ServiceResult.FAIL(null))
                }
            }
            loadingVisibility.postValue(View.GONE)
        }
    }

    /**
     * A null selection is ignored entirely, which is how defaultCity leaves state untouched when
     * no city matches.
     */
    fun onCitySelected(selected: City?, openDialog: Boolean = true) {
        if (selected != null) {
            selectedCity = selected
            // Clearing the cache makes the next area load fetch the new city's areas and re-run
            // the area default.
            areas = listOf()
            createForm()
            form.get()?.let {
                // Set after createForm because the form was just replaced and the previous city
                // value is not in it.
                it.getField(Fields.CITY)?.setValue(selected)

                // hasField returns a View visibility constant, so fields are compared against
                // View.VISIBLE; a form showing neither field loads nothing further.
                if (it.hasField(Fields.NEIGHBORHOOD) == View.VISIBLE && it.hasField(Fields.STREET_TYPE) == View.VISIBLE) {
                    loadAreasAndStreetTypes(openDialog)
                } else if (it.hasField(Fields.NEIGHBORHOOD) == View.VISIBLE) {
                    loadAreas(openDialog)
                } else if (it.hasField(Fields.STREET_TYPE) == View.VISIBLE) {
                    // Street types are loaded without opening their dialog even when openDialog is
                    // true.
                    loadStreetTypes()
                }
            }

            setupFormValidation()
        }
    }

    fun onAreaSelected(selected: Area?) {
        // A null selection falls back to the first area. With an empty list nothing is selected. The
        // same fallback is written to the field so it matches selectedArea.
        val area = selected ?: areas.firstOrNull() ?: return
        selectedArea = area
        form.get()?.getField(Fields.NEIGHBORHOOD)?.setValue(area)
    }

    fun onStreetTypeSelected(selected: StreetType?) {
        // A null selection falls back to the first loaded street type, and that same value is
        // written to the field.
        selectedStreetType = selected ?: streetTypes.first()
        form.get()?.getField(Fields.STREET_TYPE)?.setValue(selected ?: streetTypes.first())
    }

    /**
     * Must run before the other public methods: it primes the creator that createForm depends on
     * and kicks off the city load that sets up the rest of the form.
     */
    fun start(
        trackingOrigin: MapTrackingOrigin?,
        address: Address?,
        place: Place?,
        street: Street? = null,
    ) {
        editingAddress = address
        autoCompletePlace = place

        // The street the form was opened with comes first; without one, the last entered street.
        searchedStreet = street ?: locationDataRepository.enteredStreet

        // Done before createForm so the first form is built from the searched street, edited
        // address and place.
        creator.init(contextWrapper, searchedStreet, address, place)

        mapTrackingOrigin = trackingOrigin

        showLoader()

        createForm()

        // Called without a dialog, so the cities default a city, e.g. an edited address whose
        // cityName equals a city's name or addressName selects that city.
        loadCities()
    }

    /**
     * A null address is ignored; each piece is applied only when present, so existing field values
     * survive missing data.
     */
    fun updateFormWithReverse(reverseGeoCodedAddress: ReverseGeoCodedAddress?) {
        if (reverseGeoCodedAddress != null) {
            reverseGeoCodedAddress.streetName?.let {
                form.get()?.getField(Fields.STREET)?.setValue(it)
            }
            // A door number is written only when non-blank, so "" or "  " keeps what the user
            // typed.
            if (reverseGeoCodedAddress.doorNumber.notNull() && reverseGeoCodedAddress.doorNumber?.isNotBlank() == true) {
                form.get()?.getField(Fields.NUMBER)?.setValue(reverseGeoCodedAddress.doorNumber.toNotNullable())
            }
            // The area is matched only against already loaded areas; if they have not arrived yet,
            // the neighborhood stays as it is.
            val area = areas.find { it.id == reverseGeoCodedAddress.areaId }
            area?.let { onAreaSelected(it) }
        }
    }

    /**
     * Does nothing while no form exists; navigation.value is set directly here, unlike the
     * postValue calls elsewhere, so this must be called on the main thread.
     */
    fun validate() {
        form.get()?.let { form ->
            if (form.valid()) {
                val address = form.address

                // Coordinates from the autocomplete place replace whatever the form produced.
                autoCompletePlace?.let {
                    address.setLatitude(it.latitude.toString())
                    address.setLongitude(it.longitude.toString())
                }

                locationTrackingManager.trackAddressSubmittedStarted(session, address, selectedArea)

                val payload = AddressValidateEvent(editingAddress, addressFormErrors, address, selectedCity, selectedArea)
                navigation.value = NavigationEvent(NAVIGATION_ADDRESS_VALID, payload)
            } else {
                trackAddrressFormErrorShown(form.address, form.hasAllRequiredFieldsEmpty())
                // The error event carries no payload; the detail was already sent to tracking just
                // above.
                navigation.value = NavigationEvent(NAVIGATION_ERROR_DATA)
            }
        }
    }

    /**
     * Codes telling the navigation observer which event arrived and how to read its payload.
     */
    companion object {
        const val NAVIGATION_CITIES = 1
        const val NAVIGATION_AREAS = 2
        const val NAVIGATION_ERROR_DATA = 3
        const val NAVIGATION_ADDRESS_VALID = 4
        const val NAVIGATION_STREET_TYPES = 5
    }
}
