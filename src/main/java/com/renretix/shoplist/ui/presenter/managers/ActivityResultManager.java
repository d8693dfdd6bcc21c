/*
 * Turns an activity result received by the shop list screen into calls on an
 * ActivityResultManagerCallback. manageActivityResult stores the callback, asks it to reload the
 * side menu, and then picks a handler by request code. Each handler reads the result code and
 * flags from the ShopListInstanceWrapper and calls one callback method, two, or none. Request
 * codes without a case go to defaultAction, which also serves the cancelled search-by-address
 * path, where the CurrentState feature flags and the country and city stored in
 * LocationDataRepository steer the outcome.
 */
package com.renretix.shoplist.ui.presenter.managers;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import com.renretix.models.location.repositories.LocationDataRepository;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.models.utils.StringUtils;
import com.renretix.shoplist.wrappers.ShopListInstanceWrapper;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class ActivityResultManager {
    /**
     * Receives the CurrentState through injection, while the location repository is resolved from
     * Koin when the instance is created.
     */
    @Inject
    public ActivityResultManager(final CurrentState currentState) {
        this.currentState = currentState;
    }

    /**
     * Set again on every manageActivityResult call, and every private handler uses it, so the
     * handlers work only after that call has stored it.
     */
    private ActivityResultManagerCallback callback;

    /**
     * Repository used to read the selected country and city.
     */
    LocationDataRepository locationDataRepository = KoinJavaComponent.get(LocationDataRepository.class);

    /**
     * Read only by defaultAction, for its two feature flags.
     */
    private CurrentState currentState;

    private void defaultAction(ShopListInstanceWrapper shopListActivityWrapper) {
        // When the last-address search flag is on but that search has not been used, nothing is
        // reported, not even the deep-link update.
        if (currentState.getFwfLastAddressSearch() && !currentState.getFwfSearchedByLastAddressUsed()) {
            return;
        }

        // A non-empty account action takes precedence over the deep-link flag: "Logout" logs out,
        // and any other value, for example "MyOrders", recreates the view.
        if (!StringUtils.isNullOrEmptyString(shopListActivityWrapper.getAccountAction())) {
            if (shopListActivityWrapper.getAccountAction().equals("Logout")) {
                callback.resultGotoAccountLogout();
            } else {
                callback.resultRecreateView();
            }
        } else if (shopListActivityWrapper.isDeepLink()) {
            callback.resultUpdate(true);
        }
    }

    /**
     * Runs for every non-OK result of the search-by-address screens. When both a country and a
     * city are stored, defaultAction runs and then resultAfterLocationSettingsEnabledAtSearch is
     * reported even if defaultAction returned early; otherwise the location flow is relaunched.
     */
    private void handleSearchByAddressCancelled(ShopListInstanceWrapper shopListActivityWrapper) {
        if (locationDataRepository.getSelectedCountry() != null && locationDataRepository.getSelectedCity() != null) {
            defaultAction(shopListActivityWrapper);
            callback.resultAfterLocationSettingsEnabledAtSearch();
        } else {
            callback.relaunchLocationFlow();
        }
    }

    /**
     * True only for the exact, case-sensitive values "Logout", "MyOrders" and "MyAddresses"; a
     * null action gives false.
     */
    private boolean hasAnyAction(ShopListInstanceWrapper shopListActivityWrapper) {
        boolean result = false;
        String accountAction = shopListActivityWrapper.getAccountAction();

        if (accountAction != null && (accountAction.equals("Logout") || accountAction.equals("MyOrders") || accountAction.equals("MyAddresses"))) {
            result = true;
        }
        return result;
    }

    private void manageGotoAccount(ShopListInstanceWrapper shopListActivityWrapper) {
        // hasAnyAction ensures that the action read below is not null. Any other result code,
        // RESULT_OK included, or a cancelled result with an unknown action recreates the view.
        if ((shopListActivityWrapper.getResultCode() == RESULT_CANCELED) && hasAnyAction(shopListActivityWrapper)) {
            String accountAction = shopListActivityWrapper.getAccountAction();

            if (accountAction.equals("Logout")) {
                callback.resultGotoAccountLogout();
            } else if (accountAction.equals("MyOrders")) {
                callback.resultRecreateView();
            } else if (accountAction.equals("MyAddresses")) {
                callback.resultGotoAddresses();
            }
        } else {
            callback.resultRecreateView();
        }
    }

    private void manageGotoAddresses(ShopListInstanceWrapper shopListActivityWrapper) {
        if (RESULT_OK == shopListActivityWrapper.getResultCode()) {
            callback.resultGotoAddresses();
        }
    }

    private void manageGotoDeeplink(ShopListInstanceWrapper shopListActivityWrapper) {
        if (RESULT_OK == shopListActivityWrapper.getResultCode()) {
            callback.resultGotoDeeplink();
        }
    }

    private void manageGotoMyStamps() {
        callback.resultGotoMyStamps();
    }

    /**
     * The OK check and the cancelled check are separate, but a result code can match only one of
     * them, and any other code reports nothing.
     */
    private void manageGotoOddCitiesMap(ShopListInstanceWrapper shopListActivityWrapper) {
        if (RESULT_OK == shopListActivityWrapper.getResultCode()) {
            // On OK a selected address takes precedence over a location search; with neither, the
            // validation map gets the wrapper's latitude, longitude and home address.
            if (shopListActivityWrapper.isAddressSelected()) {
                callback.resultGotoAddresses();
            } else if (shopListActivityWrapper.isSearchForLocation()) {
                callback.resultGotoSearchLocation();
            } else {
                Address address = shopListActivityWrapper.getOddHomeAddress();
                callback.resultGotoValidationMap(shopListActivityWrapper.getOddLatitude(), shopListActivityWrapper.getOddLongitude(), address);
            }
        }

        if (shopListActivityWrapper.getResultCode() == RESULT_CANCELED) {
            if (shopListActivityWrapper.isSuggestedAddress()) {
                callback.resultGotoAddresses();
            } else {
                callback.resultGotoValidationMap();
            }
        }
    }

    /**
     * Acts only on a cancelled result: a suggested address takes precedence over the deep-link
     * flag, and with neither flag no callback runs.
     */
    private void manageGotoRestoDetail(ShopListInstanceWrapper shopListActivityWrapper) {
        if (shopListActivityWrapper.getResultCode() == RESULT_CANCELED) {
            if (shopListActivityWrapper.isSuggestedAddress()) {
                callback.resultGotoSuggestedAddress();
            } else if (shopListActivityWrapper.isDeepLink()) {
                callback.resultUpdate(true);
            }
        }
    }

    private void manageGotoSearchArea(ShopListInstanceWrapper shopListActivityWrapper) {
        if (RESULT_OK == shopListActivityWrapper.getResultCode()) {
            callback.resultGotoSearchArea();
        }
    }

    /**
     * On OK the first true flag in this order picks the target: came from area, search for
     * location, address typed, returned after enabling location; with none of these the addresses
     * screen opens. Any other result code goes to handleSearchByAddressCancelled.
     */
    private void manageGotoSearchByAddress(ShopListInstanceWrapper shopListActivityWrapper) {
        if (RESULT_OK == shopListActivityWrapper.getResultCode()) {
            if (shopListActivityWrapper.cameFromArea()) {
                callback.resultGotoSearchArea();
            } else if (shopListActivityWrapper.isSearchForLocation()) {
                callback.resultGotoSearchLocation();
            } else if (shopListActivityWrapper.isAddressTyped()) {
                callback.resultGotoSearchAddress();
            } else if (shopListActivityWrapper.returnAfterLocationEnabled()) {
                // Two callbacks in order: first the location-settings notice, then the location
                // search.
                callback.resultAfterLocationSettingsEnabledAtSearch();
                callback.resultGotoSearchLocation();
            } else {
                callback.resultGotoAddresses();
            }
        } else {
            handleSearchByAddressCancelled(shopListActivityWrapper);
        }
    }

    /**
     * Only RESULT_OK does anything; the country and city come from the wrapper unless the flow
     * came from the area search.
     */
    private void manageGotoSelectCountryCity(ShopListInstanceWrapper shopListActivityWrapper) {
        if (RESULT_OK == shopListActivityWrapper.getResultCode()) {
            if (shopListActivityWrapper.cameFromArea()) {
                callback.resultGotoSearchArea();
            } else {
                callback.resultGotoSelectCountryCity(shopListActivityWrapper.getCountry(), shopListActivityWrapper.getCity());
            }
        }
    }

    private void manageGotoSettings() {
        callback.resultGotoSettings();
    }

    /**
     * A cancelled result carrying a TrackingSwimlane returns to that swimlane. Any other result is
     * handled as a restaurant detail result, so RESULT_OK does nothing.
     */
    private void manageGotoSwimlane(ShopListInstanceWrapper shopListActivityWrapper) {
        if (shopListActivityWrapper.getResultCode() == RESULT_CANCELED && shopListActivityWrapper.getTrackingSwimlane() != null) {
            callback.resultGotoSwimlane(shopListActivityWrapper.getTrackingSwimlane());
        } else {
            manageGotoRestoDetail(shopListActivityWrapper);
        }
    }

    /**
     * Always reports, passing true only for RESULT_OK.
     */
    private void manageGotoUser(ShopListInstanceWrapper shopListActivityWrapper) {
        callback.resultGotoUser(RESULT_OK == shopListActivityWrapper.getResultCode());
    }

    /**
     * Example: request code 133 with RESULT_OK and cameFromArea true reloads the side menu, then
     * calls resultGotoSearchArea. Request codes 10, 15, 17 and 110 report whatever the result code
     * is.
     */
    public void manageActivityResult(ShopListInstanceWrapper shopListActivityWrapper, ActivityResultManagerCallback callback) {
        this.callback = callback;
        // Runs before any handler, for every request code, unknown ones included.
        this.callback.reloadSideMenu();

        switch (shopListActivityWrapper.getRequestCode()) {
            case 11:
                manageGotoAddresses(shopListActivityWrapper);
                break;
            case 10:
                manageGotoUser(shopListActivityWrapper);
                break;
            case 148:
                manageGotoDeeplink(shopListActivityWrapper);
                break;
            case 12:
            case 133:
                manageGotoSearchByAddress(shopListActivityWrapper);
                break;
            case 18:
                manageGotoSearchArea(shopListActivityWrapper);
                break;
            case 17:
                this.callback.resultUpdate(false);
                break;
            case 13:
            case 14:
                manageGotoSelectCountryCity(shopListActivityWrapper);
                break;
            case 15:
                manageGotoSettings();
                break;
            case 8:
            case 16:
            case 32:
            case 131:
            case 146:
            case 163:
                manageGotoRestoDetail(shopListActivityWrapper);
                break;
            case 103:
                manageGotoOddCitiesMap(shopListActivityWrapper);
                break;
            case 20:
                manageGotoAccount(shopListActivityWrapper);
                break;
            case 110:
                manageGotoMyStamps();
                break;
            case 144:
                manageGotoSwimlane(shopListActivityWrapper);
                break;
            // Request codes not listed here get defaultAction.
            default:
                defaultAction(shopListActivityWrapper);
                break;
        }
    }

    /**
     * Implemented by the receiver of the results: manageActivityResult calls reloadSideMenu first
     * and then at most two of the other methods.
     */
    public interface ActivityResultManagerCallback {

        void reloadSideMenu();

        void relaunchLocationFlow();

        void resultAfterLocationSettingsEnabledAtSearch();

        void resultGotoAccountLogout();

        void resultGotoAddresses();

        void resultGotoDeeplink();

        void resultGotoMyStamps();

        void resultGotoSearchAddress();

        void resultGotoSearchArea();

        void resultGotoSearchLocation();

        void resultGotoSelectCountryCity(Country country, City city);

        void resultGotoSettings();

        void resultGotoSuggestedAddress();

        void resultGotoSwimlane(TrackingSwimlane trackingSwimlane);

        void resultGotoUser(boolean hasUserId);

        void resultGotoValidationMap(double oddLatitude, double oddLongitude, Address homeAddress);

        /**
         * Overload without coordinates, called when the map flow is cancelled and no suggested
         * address is set.
         */
        boolean resultGotoValidationMap();

        void resultRecreateView();

        void resultUpdate(boolean isDeepLink);
    }
}
