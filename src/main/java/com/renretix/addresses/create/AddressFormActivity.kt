/*
 * Runs an address create-or-edit form backed by three Koin-injected view models: one for the form
 * fields, one for validation and map checks, and one for finishing after a save. onCreate gathers
 * the starting address, state, tracking origin, place and street, then starts each view model with
 * the inputs it needs. Only after that does it inflate the data-bound layout. Every view model's
 * error, navigation and loading LiveData feeds the same shared observers, and navigation events
 * are dispatched by integer code to picker dialogs, the map, validation, post-save completion or
 * finishing with a result. Map results return through onActivityResult and go to both the
 * validation and form view models.
 */
package com.renretix.addresses.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.renretix.R
import com.renretix.activities.customviews.pickerdialog.PickerDialog
import com.renretix.activities.dialogs.RetriableErrorDialog
import com.renretix.addresses.create.events.AddressBackEvent
import com.renretix.addresses.create.events.AddressMapEvent
import com.renretix.addresses.create.events.AddressSavedEvent
import com.renretix.addresses.create.events.AddressValidateEvent
import com.renretix.addresses.create.events.AreasDialogNavigationEvent
import com.renretix.addresses.create.events.MapEventType
import com.renretix.baseui.components.mvvm.ViewModelAccessor
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.command.CitiesDialogNavigationEvent
import com.renretix.command.StreetTypesDialogNavigationEvent
import com.renretix.databinding.AddressFormBinding
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Place
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.enums.UserAddressState
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Street
import com.renretix.models.models.location.StreetType
import com.renretix.presenters.base.ErrorDialogConfiguration

import org.koin.android.ext.android.inject

class AddressFormActivity : BaseInitializedActivity(), ViewModelAccessor {

    private val formViewModel: AddressFormViewModel by inject()
    private val validationViewModel: AddressValidationViewModel by inject()
    private val postSaveViewModel: PostSaveViewModel by inject()
    /**
     * Assigned in onCreate after the view models are started; initView and the toolbar title read
     * it, so they must run after that assignment.
     */
    private lateinit var binding: AddressFormBinding

    /**
     * Satisfies ViewModelAccessor by returning the activity itself as the lifecycle owner.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each value comes from savedInstanceState first and falls back to the launch intent when
        // the bundle is null or has no entry for that key; the place fallback reads a Parcelable
        // extra, while the bundle lookup reads a Serializable.
        val originalAddress: Address? = savedInstanceState?.getSerializable(EXTRAS_ADDRESS) as Address?
                ?: intent.getSerializableExtra(EXTRAS_ADDRESS) as Address?
        val userAddressState: UserAddressState? = savedInstanceState?.getSerializable(EXTRAS_USER_ADDRESS_STATE) as UserAddressState?
                ?: intent.getSerializableExtra(EXTRAS_USER_ADDRESS_STATE) as UserAddressState?
        val mapTrackingOrigin: MapTrackingOrigin? = savedInstanceState?.getSerializable(EXTRAS_MAP_TRACKING_ORIGIN) as MapTrackingOrigin?
                ?: intent.getSerializableExtra(EXTRAS_MAP_TRACKING_ORIGIN) as MapTrackingOrigin?
        val autocompletePlace: Place? = savedInstanceState?.getSerializable(EXTRAS_AUTOCOMPLETE_PLACE) as Place?
                ?: intent.getParcelableExtra<Place>(EXTRAS_AUTOCOMPLETE_PLACE)
        // The street is read only from the intent and never from saved state.
        val street: Street? = intent.getParcelableExtra<Street>(EXTRAS_STREET)
        // Observers are attached before the view models are started.
        initViewModel()
        validationViewModel.start(mapTrackingOrigin)
        // Inputs differ per view model: the form gets origin, address, place and street; post-save
        // gets address, place and user state; validation gets only the origin.
        formViewModel.start(mapTrackingOrigin, originalAddress, autocompletePlace, street)
        postSaveViewModel.start(originalAddress, autocompletePlace, userAddressState)
        binding = DataBindingUtil.setContentView(this, R.layout.address_form)
        binding.viewModel = formViewModel
        // A non-null original address selects the edit title; null, as from newAddressIntent,
        // selects the new-location title.
        binding.customPrimaryToolbar.setTitle(getString(if (originalAddress.notNull()) R.string.new_location_edit_address_title else R.string.new_location_title))
        initView()
    }

    fun initViewModel() {
        // Only FAIL results open a dialog; a FAIL result with a null error throws
        // NullPointerException instead.
        val onServiceError = Observer { it: BaseViewModel.ServiceResult ->
            if (it.result ==  BaseViewModel.RESULT.FAIL) showErrorDialog(it.error ?: throw NullPointerException())
        }

        // The event is force-unwrapped, so a null navigation value would throw.
        val onNavigationEvent = Observer { it: NavigationEvent<*>? ->
            navigation(it!!)
        }

        // VISIBLE shows and GONE cancels the progress dialog; INVISIBLE or null are ignored.
        val onLoadingVisibility = Observer { integer: Int? ->
            if (integer == View.VISIBLE) showProgressDialog()
            else if (integer == View.GONE) cancelProgressDialog()
        }

        // The same observers serve all three view models, so a GONE from any one of them calls
        // cancelProgressDialog even while another is still loading.
        formViewModel.errorVisibility.observe(this, onServiceError)
        validationViewModel.errorVisibility.observe(this, onServiceError)
        postSaveViewModel.errorVisibility.observe(this, onServiceError)

        formViewModel.navigation.observe(this, onNavigationEvent)
        validationViewModel.navigation.observe(this, onNavigationEvent)
        postSaveViewModel.navigation.observe(this, onNavigationEvent)

        formViewModel.loadingVisibility.observe(this, onLoadingVisibility)
        validationViewModel.loadingVisibility.observe(this, onLoadingVisibility)
        postSaveViewModel.loadingVisibility.observe(this, onLoadingVisibility)
    }

    // Navigation codes emitted by the form, validation and post-save view models
    fun navigation(it: NavigationEvent<*>) {
        // Each code's payload is cast without checking, so a mismatched payload throws
        // ClassCastException; codes not listed here are ignored.
        when (it.code) {
            101 -> showMap(it.data as AddressMapEvent)
            0 -> backPressed(it.data as AddressBackEvent)
            1 -> showCitiesDialog(it.data as CitiesDialogNavigationEvent)
            2 -> showAreasDialog(it.data as AreasDialogNavigationEvent)
            4 -> startValidation(it.data as AddressValidateEvent)
            5 -> showStreetTypesDialog(it.data as StreetTypesDialogNavigationEvent)
            102 -> postSaveViewModel.complete(it.data as AddressSavedEvent)
        }
    }

    private fun startValidation(data: AddressValidateEvent) {
        validationViewModel.startValidation(data.originalAddress, data.newAddress, data.addressFormErrors, data.city, data.area)
    }

    private fun backPressed(data: AddressBackEvent) {
        val intent = Intent()
        // Success returns RESULT_OK with no extras; otherwise RESULT_CANCELED carries the delivers
        // flag and, only when withMessage is set, the not-delivering message, else a null message
        // extra.
        if (data.success) setResult(RESULT_OK, intent)
        else {
            intent.putExtra(EXTRAS_HAS_ENTERED_TO_MY_ADDRESSES, data.delivers)
            intent.putExtra(EXTRAS_VALIDATION_MESSAGE, if (data.withMessage) getString(R.string.resto_not_delivers_in_your_location) else null)
            setResult(RESULT_CANCELED, intent)
        }

        // The activity finishes in both branches.
        finish()
    }

    private fun initView() {
        binding.customPrimaryToolbar.setNavigationClickListener(object : CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
            override fun onNavigationIconClick() {
                onBackPressed()
            }
        })

        binding.phoneField.setInputType(InputType.TYPE_CLASS_PHONE)
        // Each drop-down click asks the form view model to load its list; the loaded list is
        // expected back as navigation code 1, 2 or 5, which opens the matching picker.
        binding.cityField.setIsDropDown(true, View.OnClickListener { formViewModel.loadCities(true) }, String.empty())
        binding.neighborhoodField.setIsDropDown(true, View.OnClickListener { formViewModel.loadAreas(true) }, String.empty())
        binding.streetTypeField.setIsDropDown(true, View.OnClickListener { formViewModel.loadStreetTypes(true) }, String.empty())
        // Save only calls validate on the form view model; the actual check runs in
        // startValidation once an AddressValidateEvent arrives as code 4.
        binding.saveAddressButton.setOnClickListener { formViewModel.validate() }
    }

    private fun showCitiesDialog(event: CitiesDialogNavigationEvent) {
        val cities = event.cities
        val selectedCity = event.selectedCity
        // The picker is built with a title resource, the preselected city and the list; whatever
        // it returns, including null, is handed back to the form view model.
        val dialog = PickerDialog.newInstance(R.string.dialog_city_title, selectedCity, cities)
        dialog.show(supportFragmentManager) { city: City? ->
            formViewModel.onCitySelected(city)
        }
    }

    private fun showAreasDialog(event: AreasDialogNavigationEvent) {
        val areas = event.areas
        val title = event.title
        val selectedArea = event.selectedArea
        // Unlike the city picker, the title here comes from the event rather than a fixed
        // resource.
        val dialog = PickerDialog.newInstance(title, selectedArea, areas)
        dialog.show(supportFragmentManager) { area: Area? ->
            formViewModel.onAreaSelected(area)
        }
    }

    private fun showStreetTypesDialog(event: StreetTypesDialogNavigationEvent) {
        val streetTypes = event.streetTypes
        val selectedStreetType = event.selectedStreetType
        // Passing null as the title opens the street-type picker with no title.
        val dialog = PickerDialog.newInstance(null, selectedStreetType, streetTypes)
        dialog.show(supportFragmentManager) { streetType: StreetType? ->
            formViewModel.onStreetTypeSelected(streetType)
        }
    }

    private fun showMap(event: AddressMapEvent) {
        // The map manager belongs to the validation view model; each event type calls a different
        // mustShowMap overload, and other types do nothing. Results from the map are handled in
        // onActivityResult.
        val mapManager = validationViewModel.mapManager
        when (event.mapEventType) {
            MapEventType.ENTERED -> mapManager.mustShowMap(this, event.country, event.city, event.entered, event.mapTrackingOrigin)
            MapEventType.AREA -> mapManager.mustShowMap(this, event.country, event.city, event.area, event.mapTrackingOrigin)
            MapEventType.POINT -> mapManager.mustShowMap(this, event.country, event.city, event.area, event.street, event.mapTrackingOrigin)
            MapEventType.LIST -> mapManager.mustShowMap(this, event.country, event.city, event.streets, event.entered, event.mapTrackingOrigin)
            else -> Unit
        }
    }

    private fun showErrorDialog(error: ConnectionError) {
        // Network error is the default; only an errorMessage exactly equal to
        // "UNPARSEABLE_ADDRESS" switches to the unparseable-address configuration.
        var errorConfiguration = ErrorDialogConfiguration.NETWORK_ERROR
        if (error.errorMessage == "UNPARSEABLE_ADDRESS") {
            errorConfiguration = ErrorDialogConfiguration.UNPARSEABLE_ADDRESS_FORM
        }
        val fragment = RetriableErrorDialog.newInstance(errorConfiguration)
        fragment.show(supportFragmentManager, RetriableErrorDialog::class.java.simpleName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The wrapper decides whether the request code is one this screen handles; unknown codes
        // go to super, and known codes that did not come from the map are dropped.
        val result = ResultInstanceWrapper(requestCode, resultCode, data)
        if (result.hasKnowlededRequestCode()) {
            if (result.fromMap()) {
                val coordinates = result.coordinates
                val reverseGeoCodedAddress = result.reverseGeoCodedAddress
                // Missing coordinates become 0.0: with coordinates null the call is
                // validateMap(0.0, 0.0, reverseGeoCodedAddress). The form is refilled with the
                // same reverse-geocoded address right after.
                validationViewModel.validateMap(coordinates?.first ?: 0.0, coordinates?.second ?: 0.0, reverseGeoCodedAddress)
                formViewModel.updateFormWithReverse(reverseGeoCodedAddress)
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * These keys are shared by the launch intents and the saved-state lookups in onCreate.
         */
        const val EXTRAS_ADDRESS = "extra_address"
        const val EXTRAS_MAP_TRACKING_ORIGIN = "MAP_TRACKING_ORIGIN"
        const val EXTRAS_HAS_ENTERED_TO_MY_ADDRESSES = "has_entered_to_my_addresses"
        const val EXTRAS_VALIDATION_MESSAGE = "validation_message"
        const val EXTRAS_STREET = "extra_street"
        const val EXTRAS_USER_ADDRESS_STATE = "user_address_state"
        const val EXTRAS_AUTOCOMPLETE_PLACE = "extra_autocomplete_place"

        const val AUTOCOMPLETE_FOR_NEW_ADDRESS_REQUEST_CODE = 606

        /**
         * The edit intent carries no street or place, so the form starts from the given address
         * and shows the edit title.
         */
        fun editAddressIntent(sourceActivity: Activity, address: Address?, userAddressState: UserAddressState?, mapTrackingOrigin: MapTrackingOrigin?): Intent {
            return Intent(sourceActivity, AddressFormActivity::class.java).apply {
                putExtra(EXTRAS_ADDRESS, address)
                putExtra(EXTRAS_USER_ADDRESS_STATE, userAddressState)
                putExtra(EXTRAS_MAP_TRACKING_ORIGIN, mapTrackingOrigin)
            }
        }

        fun newAddressIntent(sourceActivity: Activity, street: Street?, userAddressState: UserAddressState?, place: Place?, mapTrackingOrigin: MapTrackingOrigin?): Intent {
            return Intent(sourceActivity, AddressFormActivity::class.java).apply {
                // The cast to Parcelable selects the Parcelable putExtra overload, matching
                // getParcelableExtra in onCreate; no address is set, so the form opens with the
                // new-location title.
                putExtra(EXTRAS_STREET, street as Parcelable?)
                putExtra(EXTRAS_USER_ADDRESS_STATE, userAddressState)
                putExtra(EXTRAS_AUTOCOMPLETE_PLACE, place)
                putExtra(EXTRAS_MAP_TRACKING_ORIGIN, mapTrackingOrigin)
            }
        }
    }
}
