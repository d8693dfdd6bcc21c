/*
 * Drives a location search screen: it loads the saved country, city and area, builds either an
 * area picker, a split street form or a one-line address field, geocodes what the user types and
 * then routes through map confirmation to the shop list. Country, city, area, street type and the
 * last searched address live in SearchState. The chosen location is committed to
 * LocationDataRepository just before navigation. Task results come back through the callback
 * interfaces the class implements. Flags for loaded addresses and street types decide when the
 * progress dialog closes. start must run before the other calls, since they use the view it
 * stores, and dropView clears the scheduler and the view.
 */
package com.renretix.presenters.search;

import android.util.Log;

import com.google.common.base.Strings;
import com.renretix.activities.search.ValidationMapManager;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.core.CustomDisposable;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.handlers.gtmtracking.gtmconstants.FormType;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.managers.LocationTrackingManager;
import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.models.enums.LocationMethod;
import com.renretix.models.enums.MapTrackingOrigin;
import com.renretix.models.enums.SearchType;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.location.repositories.LocationDataRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.AddressSearch;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.location.StreetType;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.common.GetLocateAddressTask;
import com.renretix.presenters.common.SaveValidatedAddressTask;
import com.renretix.presenters.common.callback.GetLocateAddressTaskCallback;
import com.renretix.presenters.common.callback.SavedValidatedAddressTaskCallback;
import com.renretix.presenters.search.callbacks.GetUserAddressesTaskCallback;
import com.renretix.presenters.search.model.SearchState;
import com.renretix.presenters.search.resultstrategies.ActivityResultManager;
import com.renretix.presenters.search.resultstrategies.SearchInstanceWrapper;
import com.renretix.presenters.search.resultstrategies.SearchSaveInstanceWrapper;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.servicecore.repositories.LocationRepository;
import com.renretix.services.citymanager.GetStreetTypesInterface;
import com.renretix.utils.CityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

/**
 * One presenter instance is passed as the callback to every task it schedules, so geocoding,
 * address loading, saving and activity results all come back into the methods below and read the
 * same SearchState.
 */
public class SearchPresenter extends BasePresenter implements SearchContract.Presenter<SearchContract.View>, GetUserAddressesTaskCallback, ValidationMapManager.ValidateAddressCallback, ActivityResultManager.ActivityResultManagerCallback, SavedValidatedAddressTaskCallback, GetLocateAddressTaskCallback {

    /**
     * Resolved from Koin when the field initialises, before the constructor body runs, unlike the
     * other dependencies set up in the constructor.
     */
    private GetStreetTypesInterface                       streetTypesApi    = KoinJavaComponent.get(GetStreetTypesInterface.class);
    private AddressSearch                                 addressSearchData;
    private SearchState                                   searchState;
    private LocationDataRepository                        locationDataRepository;
    private FwfExecutor                                   fwfExecutor;
    private FormType                                      formType;
    private LocationRepository                            locationApiService;
    /**
     * Starts empty and, together with streetTypesCountry, acts as a one-entry cache keyed by
     * country id, so reloading the widget for the same country skips the network call.
     */
    private List<StreetType>                              streetTypes                = new ArrayList<>();
    /**
     * Country whose street types are held in streetTypes; it is set only when a fetch succeeds, so
     * a failed fetch leaves the old cache.
     */
    private Country                                       streetTypesCountry;
    private SearchContract.View                           view;
    /**
     * Set in processLastSearch; it decides whether locate callbacks take the street from the typed
     * form or from the response, and whether closing the progress dialog also waits for street
     * types.
     */
    private boolean                                       splitSearch                = false;
    private boolean                                       addressesLoaded            = false;
    private boolean                                       streetTypesLoaded          = false;
    private SearchContextWrapper                          contextWrapper;
    private UserSessionManager                            userSessionManager;
    private GetUserAddressesTask                          userAddressesTask;
    private GetLocateAddressTask                          locateAddressTask;
    private SaveValidatedAddressTask                      validatedAddressTask;
    private ActivityResultManager                         resultManager;
    /**
     * Set from outside; when true it overrides the permission and provider checks in
     * shouldShowGpsNotification.
     */
    private boolean                                       gpsNotificationAlwaysHidden;
    private LocationTrackingManager                       locationTrackingManager;
    private CurrentState                                  currentState;
    private MapTrackingOrigin                             mapTrackingOrigin;

    /**
     * Filled from the redesign feature flag in onFwfResponse; it picks the error shown for an
     * unparseable address and is handed to the search widgets. Split cities never query the flag,
     * so for them it keeps its previous value.
     */
    private boolean shouldShowNewSearch = false;

    /**
     * Some collaborators come in as arguments and the rest, the three tasks and both location
     * repositories, are resolved from Koin here.
     */
    public SearchPresenter(final Session session,
                           final TaskScheduler taskScheduler,
                           final SearchContextWrapper contextWrapper,
                           final SearchState searchState,
                           final ActivityResultManager activityResultManager,
                           final UserSessionManager userSessionManager,
                           final LocationTrackingManager locationTrackingManager,
                           final CurrentState currentState,
                           final FwfExecutor fwfExecutor) {
        super(session, taskScheduler);
        this.contextWrapper = contextWrapper;
        this.userAddressesTask = KoinJavaComponent.get(GetUserAddressesTask.class);
        this.locateAddressTask = KoinJavaComponent.get(GetLocateAddressTask.class);
        this.validatedAddressTask = KoinJavaComponent.get(SaveValidatedAddressTask.class);
        this.resultManager = activityResultManager;
        this.searchState = searchState;
        this.userSessionManager = userSessionManager;
        this.locationTrackingManager = locationTrackingManager;
        this.currentState = currentState;
        this.locationDataRepository = KoinJavaComponent.get(LocationDataRepository.class);
        this.fwfExecutor = fwfExecutor;
        this.locationApiService = KoinJavaComponent.get(LocationRepository.class);
    }

    @Override
    public void start(@NotNull final SearchContract.View view) {
        // The view must be stored before any other call, and the repository is marked as using a
        // manually chosen location method for anything that reads it later.
        this.view = view;
        this.locationDataRepository.setCurrentLocationMethod(LocationMethod.MANUAL);
    }

    @Override
    public void loadComponents(boolean showGpsNotification) {
        // The flag is stored before loading because onAddressesSuccess reads it to decide whether
        // the saved address list appears.
        searchState.setGpsNotification(showGpsNotification);
        loadComponents();
    }

    @Override
    public void proceedWithoutMap(@NotNull Address address) {
        searchAddress(address);
    }

    @Override
    public void requestCommitSessionDataForOption() {
        locationDataRepository.setSelectedCity(searchState.getCity());
        locationDataRepository.setSelectedCountry(searchState.getCountry());
    }

    @Override
    public void selectCity() {
        view.gotoSelectCity(searchState.getCountry(), searchState.getCity(), true);
    }

    @Override
    public void selectArea() {
        view.gotoSelectArea(searchState.getCountry(), searchState.getCity(), searchState.getArea(), false);
    }

    @Override
    public void selectStreetType() {
        view.gotoSelectStreetType(streetTypes, searchState.getStreetType());
    }

    @Override
    public void search(@NotNull final String errorText) {
        // Every '#' is removed and the ends trimmed before a one-field search, e.g. " Main St #12
        // " becomes "Main St 12"; the second and third fields are passed as null.
        search(sanitizeStreetAddress(errorText), null, null);
    }

    /**
     * Split cities always geocode the street type's formatted version of the three fields.
     * Otherwise a "<street> <number>" match is tried first, then a non-empty entry in an odd city,
     * and only then an error. Example: "Main Street 12" matches and is located; "Main Street" has
     * no number, so it is located only if the city is odd, else the new-search flag chooses
     * between the invalid-format error and the warning dialog.
     */
    @Override
    public void search(final String t1, final String t2, final String t3) {
        // Must come first, because the locate callbacks read the searched address back from
        // searchState.
        updateSearchedAddress(t1, t2, t3);
        if (searchState.getCity().getHasSplitAddress()) {
            executeLocationAddressTask(searchState.getStreetType().getFormattedAddress(t1, t2, t3));
        } else {
            if (checkOtherCountriesFields(t1)) {
                executeLocationAddressTask(t1);
            } else if (checkOddCityFields(t1)) {
                executeOddLocationAddressTask(t1);
            } else if (shouldShowNewSearch) {
                this.view.showInvalidStreetFormatError();
            } else {
                view.showWarningAddressDialog();
            }
        }
    }

    /**
     * In split mode the street comes from the typed form and only latitude and longitude are
     * copied from the geocoded result. Otherwise the geocoded street is used, and when its name is
     * null or empty the typed name and number are filled in so the map screen has something to
     * show.
     */
    @Override
    public void onLocateAddressSuccess(GetLocateAddressTask.ResponseValue response) {
        view.cancelProgressDialog();
        AddressSearch searchedAddress = searchState.getSearchedAddress();
        Street street = response.getStreet();

        if (splitSearch) {
            // This mutates the street object held inside the saved AddressSearch, so the
            // coordinates are also present when the search is saved just below.
            street = searchedAddress.getStreetObject();
            street.setLatitude(response.getStreet().getLatitude());
            street.setLongitude(response.getStreet().getLongitude());
        } else {
            if (Strings.isNullOrEmpty(street.getName())) {
                street.setName(response.getEnteredStreetName());
                street.setNumber(response.getEnteredNumber());
            }
        }
        contextWrapper.saveSearch(searchedAddress);
        this.trackLocateAddressStart(response);
        view.gotoMapConfirm(searchState.getCountry(), searchState.getCity(), street);
    }

    @Override
    public void onLocateZeroAddressSuccess(GetLocateAddressTask.ResponseValue response) {
        view.cancelProgressDialog();
        contextWrapper.saveSearch(searchState.getSearchedAddress());
        // With no geocoded match the map gets a plain text label: the split form's street as text,
        // or the typed name and number joined by a space, e.g. "Main Street" and "12" give "Main
        // Street 12".
        String name = (splitSearch) ? searchState.getSearchedAddress().getStreetObject().toString() : response.getEnteredStreetName() + " " + response.getEnteredNumber();
        view.gotoMapConfirm(searchState.getCountry(), searchState.getCity(), name);
        this.trackLocateAddressStart(response);
    }

    @Override
    public void onLocateMultipleAddressSuccess(GetLocateAddressTask.ResponseValue response) {
        view.cancelProgressDialog();
        // Several candidates: the map screen gets the whole list of streets plus the typed street
        // so the user can pick one.
        view.gotoMapConfirm(searchState.getCountry(), searchState.getCity(), response.getStreets(), response.getEnteredStreet());
        contextWrapper.saveSearch(searchState.getSearchedAddress());
        this.trackLocateAddressStart(response);
    }

    @Override
    public void onAddressesSuccess() {
        // Marked loaded even when the list stays hidden, because hideProgressIfAllLoaded only
        // checks this flag.
        addressesLoaded = true;
        // The saved list is shown only while the GPS-notification flag in searchState is set;
        // otherwise it is hidden even though loading succeeded.
        if (searchState.isGpsNotification()) {
            updateAddressesView();
        } else {
            view.hideAddresses();
        }
        this.trackAddressSubmissionLoaded();
        hideProgressIfAllLoaded();
    }

    @Override
    public void onUpdatedAddresses() {
        updateAddressesView();
    }

    @Override
    public void onAddressesFail() {
        addressesLoaded = true;
        // Hiding the list and closing the progress dialog happen only for sessions with a user
        // hash; the load is tracked either way.
        if (mustShowAddresses()) {
            view.hideAddresses();
            hideProgressIfAllLoaded();
        }
        this.trackAddressSubmissionLoaded();
    }

    @Override
    public void onBackPressed() {
        // When the confirmed country differs from the one being searched, the session's location
        // list is restored from currentState, or set to an empty list if currentState holds none.
        if (currentState.getCountry() != null && currentState.getCountry().getId() != searchState.getCountry().getId()) {
            ArrayList<Address> addresses = new ArrayList<>();
            if (currentState.getAddresses() != null) {
                addresses = new ArrayList<>(currentState.getAddresses());
            }
            getSession().setMyLocations(addresses);
        }
    }

    @Override
    public void addressClick(@NotNull Address address, int position) {
        // Tracking takes the tapped position before the map confirmation opens for that saved
        // address.
        contextWrapper.trackAddressSelected(getSession(), address, position);
        view.gotoMapConfirm(searchState.getCountry(), searchState.getCity(), address);
    }

    @Override
    public void resultGotoUser() {
        view.loadMenu();
        // The login stores the country it asked for, whose saved addresses are loaded.
        searchState.setCountry(contextWrapper.getPreferencesCountry());
        // Runs after the country has been reset so the request asks for addresses of the country
        // stored by login.
        executeUserAddressesTask();
    }

    @Override
    public void resultGotoAddresses() {
        // Takes the home-address path, which may fetch the country's cities before the shop list
        // opens.
        saveSelectionAndGoToShopList(true, false, null);
    }

    @Override
    public void resultGotoAccountLogout() {
        // The session is cleared before the menu reloads so the menu reflects the logged-out
        // state, and the address list is hidden since it needs a user hash.
        logout();
        view.loadMenu();
        view.hideAddresses();
    }

    @Override
    public void resultChangedData() {
        view.loadMenu();
    }

    @Override
    public void processUnavailableError() {
        view.processUnavailableError();
    }

    @Override
    public void setGpsNotificationAlwaysHidden(boolean gpsNotificationAlwaysHidden) {
        this.gpsNotificationAlwaysHidden = gpsNotificationAlwaysHidden;
    }


    @Override
    public void onActivityResult(@NotNull SearchInstanceWrapper wrapper) {
        // Passes this presenter as the callback, so the manager's decision arrives back in one of
        // the result methods above.
        resultManager.manageResult(wrapper, this);
    }

    @Override
    public void onConfirmMapStreet(@NotNull Street street) {
        processStreet(street);
    }

    @Override
    public void onSaveAddressSuccess(@NotNull SaveValidatedAddressTask.ResponseValue response) {
        // The saved address becomes the home address through searchAddress, which then opens the
        // shop list on the home-address path.
        searchAddress(response.getAddress());
    }

    @Override
    public void onSaveAddressError() {
        // A failed save shows the same warning dialog as an address that cannot be parsed.
        view.showWarningAddressDialog();
    }

    @Override
    public void onGPSActivationFail() {
        // GPS activation failure is tracked with success false, the stored coordinates and the
        // current country and city.
        locationTrackingManager.trackLocationActivationSuccess(false, currentState.getLatitude(), currentState.getLongitude(), searchState.getCountry(), searchState.getCity());
    }

    @Override
    public void onError(@NotNull ErrorDialogConfiguration errorDialogConfiguration, Retriable executable) {
        // The progress dialog is dismissed first so the error dialog is not shown under it; the
        // retriable is passed on to the view for a retry button.
        view.cancelProgressDialog();
        view.onError(errorDialogConfiguration, executable);
    }

    @Override
    public void dropView() {
        // Scheduled tasks are cleared before the view is dropped; callbacks that check for a null
        // view then stop early.
        getTaskScheduler().clear();
        view = null;
    }

    @Override
    public void onPreRetry() {
        // A retry shows progress again because onError closed it.
        view.showProgressDialog();
    }

    @Override
    public boolean shouldShowGpsNotification() {
        // The banner shows only if it is not forced hidden, location permission is granted and the
        // location provider is off; with permission granted and GPS on it stays hidden.
        return !gpsNotificationAlwaysHidden && contextWrapper.hasLocationPermissionsGranted() && (!contextWrapper.hasLocationProviderEnabled());
    }

    @Override
    public void onLocationActivationClicked() {
        // Tracks whether saved addresses are shown and how many the session holds at the moment of
        // the click.
        locationTrackingManager.trackLocationActivationClicked(mustShowAddresses(), getSession().getMyLocations().size(), searchState.getCountry(), searchState.getCity());
    }

    /**
     * Area countries go straight to area confirmation, split cities ask the view to submit the
     * split fields, and other cities ask for the generic field; with no country the user is sent
     * to pick one.
     */
    @Override
    public void search() {
        view.showProgressDialog();
        if (searchState.getCountry() != null) {
            if (searchState.getCountry().hasSearchForAreas()) {
                searchArea();
            } else {
                if (searchState.getCity().getHasSplitAddress()) {
                    view.searchSplit();
                } else {
                    view.searchGeneric();
                }
            }
        } else {
            view.cancelProgressDialog();
            view.gotoSelectCountry(searchState.getCountry(), false);
        }
    }

    @Override
    public void onConfirmMapArea(String latitude, String longitude) {
        // The home address is cleared because an area search replaces it. The coordinates picked
        // on the map are stored on the area and in preferences before the shop list opens as an
        // area search.
        locationDataRepository.setHomeAddress(null);
        searchState.getArea().setSelectedLatitude(latitude);
        searchState.getArea().setSelectedLongitude(longitude);
        contextWrapper.setPreferencesArea(searchState.getArea());
        saveSelectionAndGoToShopList(false, true, null);
    }

    @Override
    public void onConfirmMapAddress(@NotNull Address address, @NotNull String latitude, @NotNull String longitude) {
        executeSaveAddressTask(address, latitude, longitude);
    }

    @Override
    public void onCreate(SearchSaveInstanceWrapper instanceWrapper) {
        // restoreData must run before the getters, which return the restored values; the form type
        // is reset for the new screen.
        instanceWrapper.restoreData();
        searchState.setGpsNotification(instanceWrapper.isGpsNotification());
        searchState.setCountry(instanceWrapper.getCountry());
        searchState.setCity(instanceWrapper.getCity());
        searchState.setArea(instanceWrapper.getArea());
        this.formType = FormType.NOT_SET;
    }

    @Override
    public SearchSaveInstanceWrapper onSaveInstanceState(SearchSaveInstanceWrapper instanceWrapper) {
        // Saves exactly the four values that onCreate restores.
        return instanceWrapper.saveData(searchState.isGpsNotification(), searchState.getCountry(), searchState.getCity(), searchState.getArea());
    }

    @Override
    public void onSelectCountry(final Country country) {
        view.gotoSelectCountry(country, true);
    }

    @Override
    public void onSelectCity(Country country, City city) {
        view.gotoSelectCity(country, city, true);
    }

    @Override
    public void onCountrySelected(@NotNull final Country country) {
        // The last argument is true only when a country was already chosen before this selection.
        view.gotoSelectCity(country, searchState.getCity(), searchState.getCountry() != null);
    }

    @Override
    public void onCitySelected(Country country, City city) {
        // Area countries defer committing the selection until an area is picked in onAreaSelected;
        // other countries commit now, clear any old area and rebuild the widget.
        if (country.hasSearchForAreas()) {
            view.gotoSelectArea(country, city, searchState.getArea(), true);
        } else {
            searchState.setCountry(country);
            searchState.setCity(city);
            searchState.setArea(null);
            loadSearchWidget();
        }
    }

    @Override
    public void onAreaSelected(final Country country, final City city, final Area area) {
        // All three values are committed together so the rebuilt widget never mixes the old city
        // with the new area.
        searchState.setCountry(country);
        searchState.setCity(city);
        searchState.setArea(area);
        loadSearchWidget();
    }

    @Override
    public void onStreetTypeSelected(@NotNull final StreetType streetType) {
        searchState.setStreetType(streetType);
    }

    /**
     * Marks street types loaded, keeps the list for the picker and, if no street type is chosen
     * yet, asks the view to select the first entry as the default.
     */
    public void onStreetTypesSuccess(final List<StreetType> streetTypes) {
        streetTypesLoaded = true;
        this.streetTypes = streetTypes;
        if (searchState.getStreetType() == null) {
            view.onStreetTypeSelected(streetTypes.get(0));
        }
        hideProgressIfAllLoaded();
    }


    /**
     * Preferences supply the starting location; the widget loads only when both country and city
     * are known, else progress closes and country selection opens.
     */
    private void loadComponents() {
        searchState.setCountry(contextWrapper.getPreferencesCountry());
        searchState.setCity(contextWrapper.getPreferencesCity());
        searchState.setArea(contextWrapper.getPreferencesArea());

        if (searchState.getCountry() != null && searchState.getCity() != null) {
            loadSearchWidget();
        } else {
            view.cancelProgressDialog();
            view.gotoSelectCountry(searchState.getCountry(), false);
        }
    }

    /**
     * Closes progress before navigating; without a chosen area the user gets a warning instead of
     * the map.
     */
    private void searchArea() {
        view.cancelProgressDialog();
        if (searchState.getArea() != null) {
            locationTrackingManager.trackAddressSubmittedStarted(searchState.getArea(), searchState.getCity(), searchState.getCountry());
            view.gotoMapConfirm(searchState.getArea(), searchState.getCity(), searchState.getCountry());
        } else {
            view.showWarningAreaDialog();
        }
    }

    private void trackAddressSubmissionLoaded() {
        // Reports, among other values, whether the map was opened from the header location entry
        // and whether the GPS banner is currently due.
        locationTrackingManager.trackAddressSubmissionLoaded(mustShowAddresses(), getSession().getMyLocations().size(), mapTrackingOrigin == MapTrackingOrigin.HEADER_LOCATION, shouldShowGpsNotification(), searchState.getCountry(), searchState.getCity());
    }

    private void trackLocateAddressStart(@NotNull GetLocateAddressTask.ResponseValue response) {
        // Sends the form type, which each locate request resets to NOT_SET, along with the
        // candidate streets from the response.
        locationTrackingManager.trackAddressSubmittedStarted(getSession(), response.getStreet(), response.getEnteredStreetName(), response.getEnteredNumber(), searchState.getCountry(), searchState.getCity(), searchState.getArea(), formType, response.getStreets(), null);
    }

    /**
     * A user hash in the session is the only check used for showing and loading saved addresses.
     */
    private boolean mustShowAddresses() {
        return getSession().hasUserHash();
    }

    /**
     * Split cities continue at once; other cities first fetch the redesign feature flag
     * asynchronously and continue in onFwfResponse.
     */
    private void loadSearchWidget() {
        this.view.removeCountryIfNecessary();
        view.showProgressDialog();

        if (searchState.getCity().getHasSplitAddress()) {
            continueWithLoadSearchWidget();
        } else {
            final List<FwfFeature> features = new ArrayList<>();
            features.add(new FwfFeature(Features.AB_AND_SEARCH_ADDRESS_REDESIGN.getValue(), false));

            // The lambda returns null because the callback is a Kotlin function whose result is
            // not used.
            fwfExecutor.getListFeatures(features, true, (fwfResponse) -> {
                this.onFwfResponse(fwfResponse);
                return null;
            });
        }
    }

    /**
     * Continues only if the view is still attached and the response contains the redesign flag;
     * otherwise widget loading stops here.
     */
    private void onFwfResponse(@NotNull final HashMap<String, FwfResult> fwfResponse) {
        if (view != null && fwfResponse.containsKey(Features.AB_AND_SEARCH_ADDRESS_REDESIGN.getValue())) {
            final FwfResult fwfResult = fwfResponse.get(Features.AB_AND_SEARCH_ADDRESS_REDESIGN.getValue());
            GenericEventsGTMHandler.getInstance().fwfEvent(fwfResult, "");
            shouldShowNewSearch = fwfResult.isEnabled();
            continueWithLoadSearchWidget();
        }
    }

    /**
     * Area countries get the area selector, showing the chosen area's name or a prompt for the
     * country code; other countries restore the last search. Split cities also need street types.
     * Progress then closes and saved addresses load last.
     */
    private void continueWithLoadSearchWidget() {
        String countryCode = searchState.getCountry().getCode();

        if (searchState.getCountry().hasSearchForAreas()) {
            view.loadAreaSearch(searchState.getCity().toString(), searchState.getArea() != null ? searchState.getArea().getName() : contextWrapper.getSelectAreaText(countryCode), contextWrapper.getSelectAreaSubtitleText(countryCode), contextWrapper.getAreaSelectorHint(countryCode), shouldShowNewSearch);
        } else {
            processLastSearch(searchState.getCity().getHasSplitAddress());
        }

        if (searchState.getCity().getHasSplitAddress()) {
            executeStreetTypesTask();
        }

        view.cancelProgressDialog();
        executeUserAddressesTask();
    }

    /**
     * Records split mode for the later callbacks, then fetches the last search for this country
     * and split flag asynchronously. A split form restores the last street type if one was saved;
     * a generic form keeps the last search to prefill its field.
     */
    private void processLastSearch(final Boolean splitSearch) {
        this.splitSearch = splitSearch;
        contextWrapper.getLastSearch(searchState.getCountry().getId(), searchState.getCity().getHasSplitAddress(), addressSearch -> {
            if (view != null) {
                if (splitSearch) {
                    view.prepareSearchComponent();
                    if (addressSearch != null && addressSearch.getStreetType() != null) {
                        searchState.setStreetType(addressSearch.getStreetType());
                    }
                    view.loadSplitSearch(searchState.getCity().toString(), searchState.getStreetType(), addressSearch);
                } else {
                    // Kept in a field because proceedWithGenericSearchLoading reads it to prefill
                    // the generic field.
                    addressSearchData = addressSearch;
                    loadGenericSearch();
                }
            }
            return null;
        });
    }

    private void loadGenericSearch() {
        view.prepareSearchComponent();
        // The A/B-dependent strings are refreshed before the generic field is built.
        view.updateABTestingDependantStrings();
        proceedWithGenericSearchLoading();
    }

    private void proceedWithGenericSearchLoading() {
        view.loadGenericSearch(searchState.getCountry(), searchState.getCity().toString(), contextWrapper.getPlaceholder(searchState.getCountry()), addressSearchData, shouldShowNewSearch);
    }

    private void executeStreetTypesTask() {
        // A street-type list that is already loaded for the same country is reused instead of
        // fetched again for each widget load.
        final Country country = searchState.getCountry();
        // Fetches when nothing is cached, no country is recorded or the ids differ: with types
        // cached for country 5, searching in 5 reuses them, while switching to 7 fetches again.
        if (streetTypes.isEmpty() || streetTypesCountry == null || streetTypesCountry.getId() != country.getId()) {
            view.showProgressDialog();
            // The country is captured before the call, so the cache is keyed to the requested
            // country even if searchState changes while waiting.
            getTaskScheduler().add(new CustomDisposable<>(streetTypesApi.getStreetTypes(country.getId())).run(null, (types) -> {
                streetTypesCountry = country;
                onStreetTypesSuccess(types);
                return Unit.INSTANCE;
            }));
        } else {
            onStreetTypesSuccess(streetTypes);
        }
    }

    /**
     * Logged-in sessions load addresses through the task, which reports back through
     * onAddressesSuccess or onAddressesFail; guests are marked loaded at once, the list is hidden
     * and the same tracking fires.
     */
    private void executeUserAddressesTask() {
        if (mustShowAddresses()) {
            GetUserAddressesTask.RequestValues requestValues = new GetUserAddressesTask.RequestValues(getSession(), searchState.getCountry());
            getTaskScheduler().add(userAddressesTask.execute(requestValues, this));
        } else {
            addressesLoaded = true;
            view.hideAddresses();
            hideProgressIfAllLoaded();
            trackAddressSubmissionLoaded();
        }
    }

    /**
     * Split mode waits for both street types and addresses; otherwise only addresses. Example: in
     * split mode with addresses loaded but street types pending, progress stays open.
     */
    private void hideProgressIfAllLoaded() {
        if ((splitSearch && streetTypesLoaded && addressesLoaded) || (!splitSearch && addressesLoaded)) {
            view.cancelProgressDialog();
        }
    }

    private void updateAddressesView() {
        // An empty location list hides the section instead of showing an empty list.
        if (getSession().getMyLocations().size() > 0) {
            view.loadAddresses(getSession().getMyLocations(), searchState.getCountry().getCode());
        } else {
            view.hideAddresses();
        }
    }

    private String sanitizeStreetAddress(final String t1) {
        return t1.replace("#", "").trim();
    }

    private void executeLocationAddressTask(String addressToLocate) {
        // Every new locate request resets the form type that the later tracking call reports.
        formType = FormType.NOT_SET;
        Country country = searchState.getCountry();
        // The request carries the country name and the city text plus the address, and the result
        // arrives in one of the three onLocate callbacks depending on how many streets match.
        GetLocateAddressTask.RequestValues requestValues = new GetLocateAddressTask.RequestValues(country.getName(), searchState.getCity().toString(), addressToLocate);

        getTaskScheduler().add(this.locateAddressTask.execute(requestValues, this));
    }

    private void executeOddLocationAddressTask(String addressToLocate) {
        formType = FormType.NOT_SET;
        final Country country = searchState.getCountry();

        // Built exactly like the standard request; the odd-city path differs only in which text
        // check led here.
        GetLocateAddressTask.RequestValues requestValues = new GetLocateAddressTask.RequestValues(country.getName(), searchState.getCity().toString(), addressToLocate);
        getTaskScheduler().add(locateAddressTask.execute(requestValues, this));
    }

    private void executeSaveAddressTask(Address searchedAddress, String latitude, String longitude) {
        // The address id and the coordinates confirmed on the map are sent together; success leads
        // to searchAddress, failure to the warning dialog.
        SaveValidatedAddressTask.RequestValues requestValues = new SaveValidatedAddressTask.RequestValues(getSession(), searchedAddress.getId(), searchedAddress, latitude, longitude);
        getTaskScheduler().add(validatedAddressTask.execute(requestValues, this));
    }

    private void searchAddress(Address address) {
        // The entered street is cleared so only the home address describes the destination.
        locationDataRepository.setHomeAddress(address);
        locationDataRepository.setEnteredStreet(null);
        resultGotoAddresses();
    }

    private void processStreet(Street street) {
        view.cancelProgressDialog();
        // The confirmed street is stored as the entered street and the shop list opens as neither
        // a home address nor an area search.
        locationDataRepository.setEnteredStreet(street);
        saveSelectionAndGoToShopList(false, false, street);
    }

    private void logout() {
        userSessionManager.logout(false);
    }

    /**
     * A home address may belong to a different city, so its city must be looked up among the
     * country's cities, fetching them first if the country has none loaded. Other searches commit
     * the searched city directly.
     */
    private void saveSelectionAndGoToShopList(boolean isHomeAddress, boolean isAreaSearch, Street street) {
        if (isHomeAddress) {
            if (!this.searchState.getCountry().getCities().isEmpty()) {
                placeHomeAddressCityAndContinueToShopList(isHomeAddress, isAreaSearch, street);
            } else {
                fetchCitiesAndSetHomeAddress(isHomeAddress, isAreaSearch, street);
            }
        } else {
            locationDataRepository.setSelectedCity(this.searchState.getCity());
            gotoShopList(isHomeAddress, isAreaSearch, street);
        }
    }

    private void fetchCitiesAndSetHomeAddress(final boolean isHomeAddress, final boolean isAreaSearch, final Street street) {
        view.showProgressDialog();
        // The fetched list is stored on the country object, so the next home-address selection for
        // it skips this request. A reply after dropView is ignored, and an error is logged and
        // closes progress without navigating.
        locationApiService.getCities(this.searchState.getCountry().getId(),
                                     (final List<City> cities) -> {
                                         if (view == null) {
                                             return Unit.INSTANCE;
                                         }
                                         this.searchState.getCountry().setCities(cities);
                                         placeHomeAddressCityAndContinueToShopList(isHomeAddress, isAreaSearch, street);
                                         view.cancelProgressDialog();
                                         return Unit.INSTANCE;
                                     },
                                     (e, responseCode, isClientError) -> {
                                         Log.e(SearchPresenter.class.getSimpleName(), e.getMessage(), e);
                                         if (view != null) {
                                             view.cancelProgressDialog();
                                         }
                                         return Unit.INSTANCE;
                                     });
    }

    private void placeHomeAddressCityAndContinueToShopList(final boolean isHomeAddress, final boolean isAreaSearch, final Street street) {
        // With no home address, or no city matching its name, the city already in searchState
        // stays selected.
        if (locationDataRepository.getHomeAddress() != null) {
            setHomeAddressCity(locationDataRepository.getHomeAddress().getCityName());
        }
        this.gotoShopList(isHomeAddress, isAreaSearch, street);
    }

    private void setHomeAddressCity(final String cityName) {
        final City cityFromAddress = CityUtils.getCityFromAddress(searchState.getCountry().getCities(), cityName);

        if (cityFromAddress != null) {
            this.searchState.setCity(cityFromAddress);
            locationDataRepository.setSelectedCity(cityFromAddress);
        }
    }

    private void gotoShopList(boolean isHomeAddress, boolean isAreaSearch, Street street) {
        // Country and area are always committed, even a null area; only area searches also record
        // the search area and mark the last search type as AREA.
        locationDataRepository.setSelectedCountry(this.searchState.getCountry());
        locationDataRepository.setSelectedArea(this.searchState.getArea());
        if (isAreaSearch) {
            locationDataRepository.setSearchArea(this.searchState.getArea());
            locationDataRepository.setLastSearchTpe(SearchType.AREA);
        }
        view.gotoShopList(isHomeAddress, isAreaSearch, street);
    }

    @Override
    public void setMapTrackingOrigin(@NotNull MapTrackingOrigin mapTrackingOrigin) {
        this.mapTrackingOrigin = mapTrackingOrigin;
    }

    private boolean checkOddCityFields(final String t1) {
        // Only reached after the street-and-number pattern failed, so any non-empty text in an odd
        // city is geocoded as typed.
        return !Strings.isNullOrEmpty(t1) && this.searchState.getCity().isOddCity();
    }

    // Matches "<street> <number>" optionally followed by extra text
    private boolean checkOtherCountriesFields(final String t1) {
        // matches() needs the whole text to fit. "Calle Mayor 5 2B" matches with street "Calle
        // Mayor", number 5 and extra "2B"; "12 Main Street" fails because no whitespace comes
        // before the digits.
        final Pattern p = Pattern.compile("(.*)\\s(\\d+)(\\s(.*))?");

        // Null or empty text returns false without running the pattern.
        if (!Strings.isNullOrEmpty(t1)) {
            return p.matcher(t1).matches();
        }

        return false;
    }

    private void updateSearchedAddress(final String t1, final String t2, final String t3) {
        // A null third field is stored as an empty string, while a null second field, as from the
        // one-field search, stays null.
        searchState.setSearchedAddress(new AddressSearch(searchState.getCountry().getId(), searchState.getCity().getHasSplitAddress(), t1, t2, t3 == null ? "" : t3, searchState.getStreetType()));
    }

    public boolean isShouldShowNewSearch() {
        return shouldShowNewSearch;
    }
}
