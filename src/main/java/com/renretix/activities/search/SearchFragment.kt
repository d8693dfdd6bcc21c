/*
 * Runs the search screen of an MVP flow, where the user looks up a location by free-text address,
 * by split address (street, corner and door number) or by area. onCreate hands restored state and
 * the launch arguments to the injected presenter, and onViewCreated starts it and asks it to load
 * components. The presenter then calls back one of loadGenericSearch, loadSplitSearch or
 * loadAreaSearch, and each uses setSearchType to switch which form is visible. Clicks on the
 * selectors go to the presenter, which answers through the goto* methods; these forward to the
 * host activity or to validationMapManager. The screen ends by setting an activity result with
 * extras and finishing, and it listens on EventBus between onResume and onStop.
 */
package com.renretix.activities.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.activities.customviews.splitaddress.SplitAddressView
import com.renretix.activities.dialogs.RetriableErrorDialog
import com.renretix.activities.dialogs.WarningDialog
import com.renretix.activities.search.interfaces.SearchActivityInteraction
import com.renretix.activities.search.interfaces.SearchFragmentInteraction
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.deprecated.view.BaseMVPFragment
import com.renretix.baseui.utils.ActivityActions
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.extensions.ViewUtils
import com.renretix.listadapters.AddressAdapterRecyclerView
import com.renretix.listadapters.interfaces.AddressClicked
import com.renretix.location.LocationUtils
import com.renretix.model.utils.COLOMBIA_CODE
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.AddressSearch
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.models.models.location.StreetType
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.presenters.search.SearchContract
import com.renretix.presenters.search.SearchPresenter
import com.renretix.presenters.search.resultstrategies.SearchInstanceWrapper
import com.renretix.presenters.search.resultstrategies.SearchSaveInstanceWrapper
import com.renretix.useraccount.v2.infrastructure.model.UpdatedAddresses

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * Acts as the presenter's view, as the click target of the saved-address list rows
 * (AddressClicked), and as the receiver of selection callbacks such as onCitySelected and
 * onAreaSelected, which it passes on to the presenter.
 */
class SearchFragment : BaseMVPFragment(), SearchContract.View, AddressClicked, SearchFragmentInteraction {

    /**
     * Set in onAttach and cleared in onDetach; callers use ?. so a navigation request made while
     * detached is silently dropped.
     */
    private var activityInteraction: SearchActivityInteraction? = null
    /**
     * Read from the arguments; onCreate passes its inverse to setGpsNotificationAlwaysHidden and
     * onViewCreated passes it to loadComponents.
     */
    private var gpsNotification = false
    /**
     * Both are injected lazily through Koin, so neither is resolved until first used.
     */
    private val searchPresenter: SearchPresenter by inject()
    private val validationMapManager: ValidationMapManager by inject()
    /**
     * Read from the arguments and passed unchanged to every validationMapManager.mustShowMap call;
     * stays null if the fragment has no arguments.
     */
    private var mapTrackingOrigin: MapTrackingOrigin? = null
    /**
     * Recorded by setSearchType so that onCitySelected can tell whether the free-text address form
     * is showing.
     */
    private var currentSearchType: SearchType? = null

    /**
     * Attached to the free-text address field in setOnClickListeners; afterTextChanged enables the
     * search button only for non-blank text, so typing "   " leaves it disabled.
     */
    val changeWatcher: TextWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            val button = requireView().findViewById<Button>(R.id.button_search)
            button.isEnabled = !s.toString().isBlank()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        // Clears any format error on each keystroke, so a message set by
        // showInvalidStreetFormatError goes away as soon as the user edits.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            requireView().findViewById<LabeledEditText>(R.id.address)?.run {
                setErrorMessage(null)
                setHasError(false)
            }
        }
    }

    /**
     * Needs the view to exist, because setOnClickListeners looks up every control with
     * requireView(); showAreaSearch calls it before switching to area mode.
     */
    override fun prepareSearchComponent() {
        setOnClickListeners()
    }

    override fun getPresenter(): SearchContract.Presenter<SearchContract.View> = searchPresenter

    override fun initializeInjector() {
        // Nothing here
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.search_fragment, container, false)

    /**
     * Restored state reaches the presenter before the arguments are read; the arguments are
     * expected to come from newInstance, which puts both keys read here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            presenter.onCreate(
                    SearchSaveInstanceWrapper(this)
            )
        }
        arguments?.run {
            gpsNotification = getBoolean("gps_notification", false)
            mapTrackingOrigin = getSerializable("MAP_TRACKING_ORIGIN") as MapTrackingOrigin
            searchPresenter.setGpsNotificationAlwaysHidden(!gpsNotification)
            searchPresenter.setMapTrackingOrigin(mapTrackingOrigin as MapTrackingOrigin)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress dialog is shown before the presenter starts; the warning and format-error
        // paths below call cancelProgressDialog.
        showProgressDialog()
        presenter.start(this)
        // The layout manager is attached before loadComponents so that an adapter set later by
        // loadAddresses has one to lay out with.
        requireView().findViewById<RecyclerView>(R.id.addresses_recycler).run {
            layoutManager = LinearLayoutManager(this@SearchFragment.context)
        }
        presenter.loadComponents(gpsNotification)
    }

    //region Set listeners

    private fun onLocationActivationClicked() {
        // Tells the presenter first, then opens the system location settings; the comment in
        // onActivityResult covers the return from that screen.
        searchPresenter.onLocationActivationClicked()
        LocationUtils.gotoSettingLocation(activity)
    }

    /**
     * The close icon hides only the older notification banner, while both the location button and
     * the newer banner lead to the same activation. The two city selectors, one per form, both
     * call selectCity.
     */
    private fun setOnClickListeners() {
        requireView().findViewById<ImageView>(R.id.close_notification_view).setOnClickListener {
            ViewUtils.setGone(requireView().findViewById<FrameLayout>(R.id.notification_container))
        }
        requireView().findViewById<Button>(R.id.location_active_button).setOnClickListener {
            onLocationActivationClicked()
        }

        requireView().findViewById<RelativeLayout>(R.id.new_notification_container).setOnClickListener {
            onLocationActivationClicked()
        }
        requireView().findViewById<LabeledEditText>(R.id.citySelector)?.setOnClickListener {
            presenter.selectCity()
        }
        requireView().findViewById<Button>(R.id.button_search).setOnClickListener {
            presenter.search()
        }
        requireView().findViewById<LabeledEditText>(R.id.dropdown_area_city_selector).setOnClickListener {
            presenter.selectCity()
        }
        requireView().findViewById<LabeledEditText>(R.id.dropdown_area_area_selector).setOnClickListener {
            presenter.selectArea()
        }
        requireView().findViewById<LabeledEditText>(R.id.streetTypeSelector).setOnClickListener {
            presenter.selectStreetType()
        }
        requireView().findViewById<LabeledEditText>(R.id.address).setTextChangedListener(changeWatcher)
    }

    //endregion Set listeners

    private fun setSearchType(type: SearchType): Boolean {
        // Returns false when the address field cannot be found, and every caller then skips the
        // rest of its form setup.
        if (requireView().findViewById<LabeledEditText>(R.id.address).isNull()) {
            return false
        }
        currentSearchType = type

        // For example, SPLIT_ADDRESS shows the address container, the split view and the
        // street-type selector, hides the free-text field and unfills the city selector. AREA
        // shows only the area form.
        val isAddress = type == SearchType.ADDRESS
        val isSplitAddress = type == SearchType.SPLIT_ADDRESS
        val isAddressSearch = isAddress || isSplitAddress
        val isAreaSearch = type == SearchType.AREA

        ViewUtils.setVisible(requireView().findViewById<LinearLayout>(R.id.view_address_search), isAddressSearch)
        ViewUtils.setVisible(requireView().findViewById<View>(R.id.view_area_search), isAreaSearch)

        ViewUtils.setVisible(requireView().findViewById<LabeledEditText>(R.id.address), isAddress)

        requireView().findViewById<LabeledEditText>(R.id.citySelector).setMaterialComponentFilled(!isSplitAddress)

        ViewUtils.setVisible(requireView().findViewById<SplitAddressView>(R.id.splitAddress), isSplitAddress)
        ViewUtils.setVisible(requireView().findViewById<LabeledEditText>(R.id.streetTypeSelector), isSplitAddress)

        return true
    }

    /**
     * Calls showGpsNotification, then hides the normal title and subtitle and shows the area title
     * in their place.
     */
    private fun showAreaTitles() {
        showGpsNotification()
        ViewUtils.setGone(requireView().findViewById<TextView>(R.id.subtitle_text_view))
        ViewUtils.setGone(requireView().findViewById<TextView>(R.id.title_text_view))
        ViewUtils.setVisible(requireView().findViewById<TextView>(R.id.subtitle_search_area_title_new))
    }

    private fun showGpsNotification() {
        // Exactly one banner can show: the one not chosen by isShouldShowNewSearch is always gone,
        // and the chosen one is visible only when shouldShowGpsNotification is true.
        if (searchPresenter.isShouldShowNewSearch()) {
            ViewUtils.setGone(requireView().findViewById<FrameLayout>(R.id.notification_container))
            ViewUtils.setVisible(requireView().findViewById<RelativeLayout>(R.id.new_notification_container), searchPresenter.shouldShowGpsNotification())
        } else {
            ViewUtils.setGone(requireView().findViewById<RelativeLayout>(R.id.new_notification_container))
            ViewUtils.setVisible(requireView().findViewById<FrameLayout>(R.id.notification_container), searchPresenter.shouldShowGpsNotification())
        }
    }

    private fun showWarningDialog(message: String) {
        // The dialog is added to childFragmentManager under the tag "60".
        WarningDialog.newInstance(message).show(childFragmentManager, 60.toString())
    }

    //region SearchContract.View Interface
    override fun gotoSelectCountry(country: Country?, closeable: Boolean) {
        // The goto* navigation methods forward to the host activity through activityInteraction.
        activityInteraction?.gotoSelectCountry(country, closeable)
    }

    override fun gotoSelectArea(country: Country, city: City, area: Area?, closeable: Boolean) {
        activityInteraction?.gotoSelectArea(country, city, area, closeable)
    }

    override fun gotoSelectCity(country: Country, city: City?, closeable: Boolean) {
        activityInteraction?.gotoSelectCity(country, city, closeable)
    }

    override fun gotoSelectStreetType(streetTypes: List<StreetType>, selectedStreetType: StreetType?) {
        activityInteraction?.gotoSelectStreetType(streetTypes, selectedStreetType)
    }

    override fun gotoMapConfirm(area: Area, city: City, country: Country) {
        // Each gotoMapConfirm overload hands the current activity and mapTrackingOrigin to a
        // matching validationMapManager.mustShowMap overload; the Address overload also passes
        // searchPresenter.
        validationMapManager.mustShowMap(activity, area, city, country, mapTrackingOrigin)
    }

    override fun gotoMapConfirm(country: Country, city: City, address: Address) {
        validationMapManager.mustShowMap(activity, searchPresenter, country, city, address, mapTrackingOrigin)
    }

    override fun gotoMapConfirm(country: Country, city: City, enteredStreet: String) {
        validationMapManager.mustShowMap(activity, country, city, enteredStreet, mapTrackingOrigin)
    }

    override fun gotoMapConfirm(country: Country, city: City, street: Street) {
        validationMapManager.mustShowMap(activity, country, city, street, mapTrackingOrigin)
    }

    override fun gotoMapConfirm(country: Country, city: City, streets: List<Street>, enteredStreet: String) {
        validationMapManager.mustShowMap(activity, country, city, streets, enteredStreet, mapTrackingOrigin)
    }

    override fun gotoShopList(addressSelected: Boolean, selectSearchForArea: Boolean, enteredStreet: Street?) {
        // Worked case: addressSelected false with enteredStreet null gives address_typed true and
        // search_for_location true. Any selected address makes both false.
        val resultIntent = Intent()
        resultIntent.putExtra("address_typed", !addressSelected)
        resultIntent.putExtra("came_from_areas", selectSearchForArea)
        resultIntent.putExtra("search_for_location", (enteredStreet == null) && !addressSelected)
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    override fun loadAreaSearch(city: String?, area: String?, subtitle: String?, areaSelectorHint: String?, shouldShowNewSearch: Boolean?) {
        // Each argument is unwrapped with !!, so the presenter must pass all five as non-null or
        // this throws a NullPointerException.
        showAreaSearch(city!!, area!!, subtitle!!, areaSelectorHint!!, shouldShowNewSearch!!)
    }

    private fun showAreaSearch(city: String, area: String, subtitle: String, areaSelectorHint: String, shouldShowNewSearch: Boolean) {
        // Listeners are wired before the form switches, and in area mode the search button is
        // enabled without checking any input.
        prepareSearchComponent()
        if (setSearchType(SearchType.AREA)) {
            // The keyboard is closed using the city selector's window token; with no token, this
            // passes null.
            KeyboardUtils.forceCloseKeyboard(context, requireView().findViewById<LabeledEditText>(R.id.citySelector)?.windowToken)
            showGpsNotification()
            showAreaTitles()
            requireView().findViewById<LabeledEditText>(R.id.dropdown_area_city_selector).setText(city)
            requireView().findViewById<LabeledEditText>(R.id.dropdown_area_area_selector).run {
                this.setText(area)
                setHint(areaSelectorHint)
            }
            requireView().findViewById<TextView>(R.id.subtitle_text_view).text = subtitle
            ViewUtils.setVisible(requireView().findViewById<LinearLayout>(R.id.search_form_container))
            requireView().findViewById<Button>(R.id.button_search).isEnabled = true
        }
    }

    override fun gotoShopListAfterLocationEnabled() {
        // The extra location_enabled_at_search_by_address tells the caller that the search ended
        // through location activation.
        activity?.setResult(Activity.RESULT_OK, Intent().apply { putExtra("location_enabled_at_search_by_address", true) })
        activity?.finish()
    }

    override fun loadGenericSearch(country: Country, cityName: String, placeholder: String, lastSearch: AddressSearch?, shouldDisableButton: Boolean) {
        // The work runs on the UI thread, so the presenter may call this from another thread.
        activity?.run {
            runOnUiThread {
                if (setSearchType(SearchType.ADDRESS)) {
                    showGpsNotification()
                    val citySelector = requireView().findViewById<LabeledEditText>(R.id.citySelector)
                    citySelector.setText(cityName)
                    requireView().findViewById<LabeledEditText>(R.id.address).run {
                        // The hint is the Colombia-specific street text when
                        // country.isThis(COLOMBIA_CODE) matches, and the generic street-and-number
                        // text otherwise.
                        setHint(if (country.isThis(COLOMBIA_CODE)) this@SearchFragment.getString(R.string.new_location_street) else this@SearchFragment.getString(R.string.street_and_number_new))
                        if (lastSearch != null) {
                            // A previous search is shown as street then door number, so street
                            // "Main" and door "12" give "Main 12", and the button is enabled. With
                            // no previous search, the button is disabled only when
                            // shouldDisableButton is set and is left unchanged otherwise.
                            setText("${lastSearch.street} ${lastSearch.doorNumber}")
                            requireView().findViewById<Button>(R.id.button_search).isEnabled = true
                        } else if (shouldDisableButton) {
                            requireView().findViewById<Button>(R.id.button_search).isEnabled = false
                        }
                    }
                    // Focus moves to the address container before the keyboard is forced open, so
                    // typing can start at once.
                    requireView().findViewById<LinearLayout>(R.id.view_address_search).requestFocus()
                    KeyboardUtils.forceOpenKeyboard(context)
                }
            }
        }
    }

    override fun updateABTestingDependantStrings() {
        // Sets the search button's label and makes the form container visible.
        requireView().findViewById<Button>(R.id.button_search).setText(R.string.search_by_address_search)
        ViewUtils.setVisible(requireView().findViewById<LinearLayout>(R.id.search_form_container))
    }

    override fun loadSplitSearch(cityName: String, streetType: StreetType?, lastSearch: AddressSearch?) {
        activity?.run {
            runOnUiThread {
                // Like the generic load, this runs on the UI thread and only after setSearchType
                // succeeds.
                if (setSearchType(SearchType.SPLIT_ADDRESS)) {
                    KeyboardUtils
                        .forceCloseKeyboard(context, requireView().findViewById<LabeledEditText>(R.id.citySelector)?.windowToken)
                    showGpsNotification()
                    val citySelector = requireView().findViewById<LabeledEditText>(R.id.citySelector)
                    citySelector.setText(cityName)
                    // Street, corner and door number are filled only when a previous search
                    // exists.
                    lastSearch?.run {
                        requireView().findViewById<SplitAddressView>(R.id.splitAddress).setStreet(street)
                        requireView().findViewById<SplitAddressView>(R.id.splitAddress).setCorner(corner)
                        requireView().findViewById<SplitAddressView>(R.id.splitAddress).setDoorNumber(doorNumber)
                    }
                    ViewUtils.setVisible(requireView().findViewById<LinearLayout>(R.id.search_form_container))
                    // The street-type label prefers the previous search's type, then the
                    // streetType argument, and falls back to an empty string.
                    requireView().findViewById<LabeledEditText>(R.id.streetTypeSelector).setText(lastSearch?.streetType?.name ?: streetType?.name ?: String.empty())
                }
            }
        }
    }

    override fun onError(error: ErrorDialogConfiguration, retriableCommand: Retriable) {
        // The dialog keeps the Retriable so it can rerun the failed command.
        val dialog = RetriableErrorDialog.newInstance(error)
        dialog.setRetriable(retriableCommand)
        dialog.show(childFragmentManager, ActivityActions.DIALOG_ERROR.toString())
    }

    override fun showWarningAddressDialog() {
        // The progress dialog is closed before the warning appears, so the two never show
        // together.
        cancelProgressDialog()
        showWarningDialog(getString(R.string.search_by_address_empty_search_error_message))
    }

    override fun showWarningAreaDialog() {
        cancelProgressDialog()
        showWarningDialog(getString(R.string.search_by_area_select_zone_warning))
    }

    override fun showInvalidStreetFormatError() {
        // The message stays until the next keystroke in changeWatcher or a call to
        // clearAddressInputError.
        requireView().findViewById<LabeledEditText>(R.id.address)?.setErrorMessage(getString(R.string.search_by_address_address_format_error))
        cancelProgressDialog()
    }

    override fun clearAddressInputError() {
        requireView().findViewById<LabeledEditText>(R.id.address)?.setErrorMessage(null)
    }
    //endregion SearchContract.View Interface

    //region AddressClicked Interface
    override fun addressClick(address: Address, position: Int) {
        // Session data is committed through the presenter before the clicked address is handed
        // over.
        requestCountryAndCityForOptions()
        presenter.addressClick(address, position)
    }

    override fun searchForMyLocation() {
        // Tells the caller to search by the device location instead of by an address.
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("search_for_location", true))
        activity?.finish()
    }
    //endregion AddressClicked Interface

    //region Search Methods
    override fun searchGeneric() {
        // The raw field text goes to the presenter, which shows the format error through
        // showInvalidStreetFormatError.
        presenter.search(requireView().findViewById<LabeledEditText>(R.id.address).getText())
    }

    override fun searchSplit() {
        // When verifyFields fails, the same empty-address warning as the free-text search is shown
        // and nothing is sent to the presenter.
        if (requireView().findViewById<SplitAddressView>(R.id.splitAddress).verifyFields()) {
            presenter.search(
                requireView().findViewById<SplitAddressView>(R.id.splitAddress).getStreet(),
                requireView().findViewById<SplitAddressView>(R.id.splitAddress).getCorner(),
                requireView().findViewById<SplitAddressView>(R.id.splitAddress).getDoorNumber()
            )
        } else {
            showWarningAddressDialog()
        }
    }
    // endregion Search Methods

    //region Addresses
    override fun loadAddresses(addresses: MutableList<Address>, countryCode: String) {
        // Each call builds a fresh adapter over the given list, with this fragment receiving row
        // clicks.
        ViewUtils.setVisible(requireView().findViewById<LinearLayout>(R.id.addresses_container))
        val adapter = AddressAdapterRecyclerView(addresses, this)
        requireView().findViewById<RecyclerView>(R.id.addresses_recycler).run {
            this.adapter = adapter
        }
    }

    override fun hideAddresses() {
        ViewUtils.setGone(requireView().findViewById<LinearLayout>(R.id.addresses_container))
    }
    //endregion Addresses

    override fun onStop() {
        // Unregisters on stop, pairing with the guarded register in onResume.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes into the wrapper and returns it, and the wrapped bundle is what
        // super saves.
        val bundleWrapper = presenter.onSaveInstanceState(SearchSaveInstanceWrapper(outState))
        super.onSaveInstanceState(bundleWrapper.outState)
    }

    override fun onResume() {
        // EventBus throws if a subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onResume()
    }

    override fun requestCountryAndCityForOptions() {
        presenter.requestCommitSessionDataForOption()
    }

    override fun onAreaSelected(country: Country, city: City, area: Area) {
        presenter.onAreaSelected(country, city, area)
    }

    override fun onCitySelected(country: Country, city: City) {
        presenter.onCitySelected(country, city)
        // The button stays disabled only in ADDRESS mode with the new search active and a blank
        // address. For example, ADDRESS mode, new search and "" gives disabled, while
        // SPLIT_ADDRESS is always enabled.
        requireView().findViewById<Button>(R.id.button_search).isEnabled = currentSearchType != SearchType.ADDRESS ||
            !searchPresenter.isShouldShowNewSearch() ||
            !requireView().findViewById<LabeledEditText>(R.id.address).getText().isNullOrBlank()
    }

    override fun onSelectCity(country: Country, city: City) {
        presenter.onSelectCity(country, city)
    }

    override fun onSelectCountry(country: Country) {
        presenter.onSelectCountry(country)
    }

    override fun onStreetTypeSelected(streetType: StreetType) {
        activity?.run {
            // Both the presenter update and the street-type label change run on the UI thread.
            runOnUiThread {
                presenter.onStreetTypeSelected(streetType)
                requireView().findViewById<LabeledEditText>(R.id.streetTypeSelector).setText(streetType.name)
            }
        }
    }

    override fun onCountrySelected(country: Country) {
        presenter.onCountrySelected(country)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from the location settings screen
        if (requestCode == ActivityActions.GO_TO_GPS_CONFIGURATION) {
            // Location counts as enabled when hasLocationProviderDisabled is false; then the
            // fragment finishes with a result, otherwise the presenter is told the activation
            // failed.
            if (!LocationUtils.hasLocationProviderDisabled(context)) {
                gotoShopListAfterLocationEnabled()
            } else {
                searchPresenter.onGPSActivationFail()
            }
        } else {
            // Every other request code is wrapped and passed to the presenter.
            presenter.onActivityResult(SearchInstanceWrapper(requestCode, resultCode, data))
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        if (context is SearchActivityInteraction) {
            activityInteraction = context
        } else {
            throw ClassCastException("$context ${"must implement"} ${SearchActivityInteraction::class.java.name}")
        }
    }

    override fun onDetach() {
        super.onDetach()
        activityInteraction = null
    }

    override fun loadMenu() {
        activityInteraction?.loadMenu()
    }

    override fun removeCountryIfNecessary() {
        activityInteraction?.removeCountryIfNecessary()
    }

    /**
     * Selects which input form setSearchType shows; SPLIT_ADDRESS and ADDRESS both count as
     * address searches.
     */
    enum class SearchType {
        ADDRESS,
        SPLIT_ADDRESS,
        AREA
    }

    /**
     * As a sticky subscriber, this also gets an UpdatedAddresses event posted before registration,
     * on the main thread. Removing the sticky event stops it from being delivered again at the
     * next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUpdatedAddress(event: UpdatedAddresses) {
        EventBus.getDefault().removeStickyEvent(event)
        searchPresenter.onUpdatedAddresses()
    }

    companion object {

        /**
         * The argument keys written here must match those read in onCreate.
         */
        @JvmStatic fun newInstance(gpsNotification: Boolean, mapTrackingOrigin: MapTrackingOrigin): SearchFragment {
            val instance = SearchFragment()
            instance.arguments = Bundle().apply {
                putBoolean("gps_notification", gpsNotification)
                putSerializable("MAP_TRACKING_ORIGIN", mapTrackingOrigin)
            }
            return instance
        }
    }
}
