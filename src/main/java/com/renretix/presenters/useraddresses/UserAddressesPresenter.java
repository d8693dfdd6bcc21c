/*
 * Drives the saved-addresses screen: loads the header text and cities, shows the user's saved
 * addresses, and routes address taps and option clicks to tracking and navigation. init always
 * requests cities, but it fetches addresses only when the session has none and a user hash is set.
 * Both tasks report back through this presenter's callback interfaces, and their Disposables go to
 * the task scheduler that dropView clears. The view must be attached through start before init,
 * since every path calls it directly.
 */
package com.renretix.presenters.useraddresses;

import com.google.common.base.Strings;
import com.renretix.activities.search.ValidationMapManager;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.handlers.gtmtracking.gtmconstants.FormType;
import com.renretix.handlers.gtmtracking.gtmconstants.HeaderLocationActions;
import com.renretix.managers.LocationTrackingManager;
import com.renretix.models.location.repositories.LocationDataRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.presenters.useraddresses.callbacks.UserAddressesCitiesTaskCallback;
import com.renretix.presenters.useraddresses.callbacks.UserAddressesLocationsTaskCallback;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

public class UserAddressesPresenter extends BasePresenter
        implements UserAddressesContract.Presenter<UserAddressesContract.View>, UserAddressesCitiesTaskCallback, UserAddressesLocationsTaskCallback, ValidationMapManager.ValidateAddressCallback {
    private TrackingUserAddressesWrapper trackingUserAddressesWrapper;
    private ResourcesUserAddressesWrapper resourcesUserAddressesWrapper;
    private LocationTrackingManager locationTrackingManager;
    private UserAddressesContract.View view;
    /**
     * The repository and both tasks are taken from Koin when the presenter is built, not through
     * the constructor, so Koin must have them registered by then.
     */
    LocationDataRepository locationDataRepository = KoinJavaComponent.get(LocationDataRepository.class);
    private UserAddressesCitiesTask userAddressesCitiesTask = KoinJavaComponent.get(UserAddressesCitiesTask.class);
    private UserAddressesLocationsTask userAddressesLocationsTask = KoinJavaComponent.get(UserAddressesLocationsTask.class);

    public UserAddressesPresenter(Session session, TaskScheduler taskScheduler,
                                  TrackingUserAddressesWrapper trackingUserAddressesWrapper, ResourcesUserAddressesWrapper resourcesUserAddressesWrapper,
                                  LocationTrackingManager locationTrackingManager) {
        super(session, taskScheduler);

        this.trackingUserAddressesWrapper = trackingUserAddressesWrapper;
        this.resourcesUserAddressesWrapper = resourcesUserAddressesWrapper;
        this.locationTrackingManager = locationTrackingManager;
    }

    @Override
    public void dropView() {
        getTaskScheduler().clear();
        this.view = null;
    }

    @Override
    public void init() {
        loadSearchNewAddressText();
        executeCitiesTask();
        if (userHasAddresses()) {
            setAddressAdapter();
        } else {
            executeLocationsTask();
        }
    }

    private boolean userHasAddresses() {
        // A null list and an empty list both count as having no addresses.
        return getSession().getMyLocations() != null && !getSession().getMyLocations().isEmpty();
    }

    @Override
    public void onErrorCities() {
        view.showDialogError();
    }

    @Override
    public void onErrorLocations() {
        view.showDialogError();
    }

    @Override
    public void onManualAddressOptionClick() {
        this.trackingUserAddressesWrapper.headerLocationOptionClicked(HeaderLocationActions.MANUAL_ADDRESS);
        // A stored preference chooses area search, which starts from the session's selected
        // country and city, or address search.
        if (this.resourcesUserAddressesWrapper.getPreferencesSearchForArea()) {
            view.onSearchByAreaClick(getSession().getSelectedCountry(), getSession().getSelectedCity());
        } else {
            view.onSearchByAddressClick();
        }
    }

    @Override
    public void onGpsOptionClick() {
        this.trackingUserAddressesWrapper.headerLocationOptionClicked(HeaderLocationActions.GPS);
        view.onGpsOptionClick();
    }

    @Override
    public void onCancelOptionClick() {
        this.trackingUserAddressesWrapper.headerLocationOptionClicked(HeaderLocationActions.CANCEL);
        view.onCancelOptionClick();
    }

    @Override
    public void onSuccessCities(UserAddressesCitiesTask.ResponseValue responseValue) {
        // This is the same session object the cities task received from executeCitiesTask, with
        // cities now set on its countries.
        setSession(responseValue.getSession());
    }

    private void setAddressAdapter() {
        // Checked again because onNewAddress and onSuccessLocations reach this point without
        // init's check, and an empty server reply hides the list.
        if (userHasAddresses()) {
            view.setListAdapter(getSession());
        } else {
            view.hideAddressesList();
        }
    }

    @Override
    public void onNewAddress() {
        setAddressAdapter();
    }

    @Override
    public void onSuccessLocations(UserAddressesLocationsTask.ResponseValue responseValue) {
        // The addresses are copied into a new ArrayList, so the session does not keep the
        // response's own list object.
        getSession().setMyLocations(new ArrayList<>(responseValue.getAddresses()));
        setAddressAdapter();
    }

    @Override
    public void processUnavailableError() {
        view.processUnavailableError();
    }

    @Override
    public void proceedWithoutMap(Address address) {
        // Only an address with a usable latitude and longitude becomes the home address; any other
        // address opens the not-found dialog.
        if (hasAddressLongitude(address) && hasAddressLatitude(address)) {
            addressForLocationClick(address);
        } else {
            view.showAddressNotFoundDialog();
        }
    }

    @Override
    public void onAddressClick(Address address, int position) {
        this.trackingUserAddressesWrapper.trackAddressSelected(getSession(), address, position);
        // Submission tracking starts for an address that is not validated or lacks a usable
        // coordinate; the map-confirm screen opens next in every case.
        if (address != null && !address.isValidated() || !hasAddressLatitude(address) || !hasAddressLongitude(address)) {
            this.locationTrackingManager.trackAddressSubmittedStarted(getSession(), address, FormType.NOT_SET);
        }
        addressClick(address);
    }

    private void addressClick(Address address) {
        view.gotoMapConfirm(getSession().getSelectedCountry(), getSession().getSelectedCity(), address);
    }

    private void addressForLocationClick(Address address) {
        // The address is saved as home and the entered street is reset to null before tracking
        // runs and the screen moves home.
        locationDataRepository.setHomeAddress(address);
        locationDataRepository.setEnteredStreet(null);
        this.trackingUserAddressesWrapper.headerLocationOptionClicked(getSession(), address);
        gotoHome();
    }

    private void executeCitiesTask() {
        UserAddressesCitiesTask.RequestValues requestValues = new UserAddressesCitiesTask.RequestValues(getSession(), getSession().returnCountryId());
        getTaskScheduler().add(this.userAddressesCitiesTask.execute(requestValues, this));
    }

    private void executeLocationsTask() {
        // With a null or empty user hash, no request is made and no callback arrives, so the list
        // is neither shown nor hidden.
        if (!Strings.isNullOrEmpty(getSession().getUserHash())) {
            UserAddressesLocationsTask.RequestValues requestValues = new UserAddressesLocationsTask.RequestValues(getSession().returnCountryId());
            getTaskScheduler().add(this.userAddressesLocationsTask.execute(requestValues, this));
        }
    }

    private void gotoHome() {
        Address address = getSession().getHomeAddress();

        // Coordinates are stored only when the session's home address has both; the view's
        // gotoHome runs either way.
        if (address != null && hasAddressLatitude(address) && hasAddressLongitude(address)) {
            this.resourcesUserAddressesWrapper.setCoordinates(getSession());
        }
        view.gotoHome();
    }

    private boolean hasAddressLatitude(Address address) {
        // Example: "0", "0.0" and "0.00" all fail because they parse to zero, "12.5" passes, and a
        // non-numeric value such as "abc" makes parseDouble throw NumberFormatException instead of
        // returning false.
        return address.getLatitude() != null && Double.parseDouble(address.getLatitude()) != 0 && !address.getLatitude().equals("0") && !address.getLatitude().equals("0.0");
    }

    private boolean hasAddressLongitude(Address address) {
        // Applies the same rule as hasAddressLatitude, to the longitude string.
        return address.getLongitude() != null && Double.parseDouble(address.getLongitude()) != 0 && !address.getLongitude().equals("0") && !address.getLongitude().equals("0.0");
    }

    private void loadSearchNewAddressText() {
        String buttonHeaderText = this.resourcesUserAddressesWrapper.getHeaderText(getSession().returnCountryCode());
        view.loadSearchNewAddressText(buttonHeaderText);
    }

    @Override
    public void start(UserAddressesContract.View view) {
        // Must run before init, which immediately uses the view to set the header text.
        this.view = view;
    }
}
