/*
 * Declares the contract between the address search screen and its presenter. View takes commands
 * from the presenter: show errors with a retry hook, load area, generic or split search forms,
 * open the shop list, map confirmation or the country, city, area and street-type pickers, and
 * show or hide saved addresses. Presenter takes user actions and lifecycle events, including
 * selections, searches, activity results and saved-state handling, and drives the screen through
 * View. Every View method returns void, so results travel back to the presenter only through
 * Presenter calls.
 */
package com.renretix.presenters.search;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.enums.MapTrackingOrigin;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.AddressSearch;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.location.StreetType;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.search.resultstrategies.SearchInstanceWrapper;
import com.renretix.presenters.search.resultstrategies.SearchSaveInstanceWrapper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchContract {

    interface View extends BaseView {
        /**
         * The Retriable lets the view offer a retry of the step that failed.
         */
        void onError(ErrorDialogConfiguration errorConfig, Retriable retriable);

        /**
         * Country and city arrive as id strings, and isAddressFormCompleted is a boxed Boolean, so
         * it may be null.
         */
        void loadAreaSearch(String countryId, String cityId, String streetName, String streetNumber,
                            Boolean isAddressFormCompleted);

        void showWarningAddressDialog();

        void showWarningAreaDialog();

        void gotoShopList(boolean autoLocate, boolean isSearch, Street street);

        void gotoShopListAfterLocationEnabled();

        void loadGenericSearch(Country country, String streetName, String streetNumber, AddressSearch data,
                               boolean autoLocate);

        void loadSplitSearch(String countryId, StreetType streetType, AddressSearch data);

        void searchGeneric();

        void searchSplit();

        void prepareSearchComponent();

        void loadMenu();

        void updateABTestingDependantStrings();

        void loadAddresses(List<Address> myLocations, String countryId);

        void hideAddresses();

        /**
         * The five gotoMapConfirm overloads differ in what identifies the place: a typed street
         * name, a Street, a saved Address, a list of candidate streets with the query, or an Area.
         */
        void gotoMapConfirm(Country mCountry, City mCity, String streetName);

        void gotoMapConfirm(Country mCountry, City mCity, Street street);

        void gotoMapConfirm(Country mCountry, City mCity, Address address);

        void gotoMapConfirm(Country country, City city, List<Street> streets, String query);

        void gotoMapConfirm(Area selectedArea, City mCity, Country mCountry);

        void showInvalidStreetFormatError();

        /**
         * autoConfirmCampaign is passed on in the same way to the area, city and country pickers.
         */
        void gotoSelectArea(Country mCountry, City city, Area mArea, boolean autoConfirmCampaign);


        void gotoSelectStreetType(List<StreetType> types, StreetType defaultType);

        void gotoSelectCity(Country mCountry, City mCity, boolean autoConfirmCampaign);

        void gotoSelectCountry(Country mCountry, boolean autoConfirmCampaign);

        void onStreetTypeSelected(StreetType streetType);

        void removeCountryIfNecessary();


        void clearAddressInputError();
    }

    /**
     * The presenter is generic over its view type, which must extend BaseView.
     */
    interface Presenter<T extends BaseView> extends PresenterContract<T> {
        void onSelectCountry(Country country);

        void onSelectCity(Country country, City city);

        void addressClick(Address address, int position);

        void search();

        /**
         * search is overloaded three ways: no arguments, one free-text query, or separate street
         * name, number and type strings.
         */
        void search(String query);

        void search(String streetName, String streetNumber, String type);

        void selectArea();

        void selectCity();

        void selectStreetType();

        void onCountrySelected(Country country);

        void onCitySelected(Country country, City city);

        void onAreaSelected(Country country, City city, Area area);

        void onStreetTypeSelected(StreetType streetType);

        /**
         * Results from screens opened by the gotoSelect and gotoMapConfirm calls reach the
         * presenter wrapped in a SearchInstanceWrapper.
         */
        void onActivityResult(SearchInstanceWrapper searchInstanceWrapper);

        void onUpdatedAddresses();

        /**
         * onCreate takes a saved-state wrapper and onSaveInstanceState fills and returns one, so
         * presenter state can survive view recreation.
         */
        void onCreate(SearchSaveInstanceWrapper savedState);

        SearchSaveInstanceWrapper onSaveInstanceState(SearchSaveInstanceWrapper searchSaveInstanceWrapper);

        void setGpsNotificationAlwaysHidden(boolean showGpsNotification);

        boolean shouldShowGpsNotification();

        void onGPSActivationFail();

        void onLocationActivationClicked();

        void loadComponents(boolean restoreState);

        void onBackPressed();

        /**
         * The origin is annotated not null.
         */
        void setMapTrackingOrigin(@NotNull MapTrackingOrigin mapTrackingOrigin);

        void requestCommitSessionDataForOption();
    }
}
