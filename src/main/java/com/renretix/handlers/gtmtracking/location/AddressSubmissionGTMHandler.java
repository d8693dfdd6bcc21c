/*
 * Builds and sends analytics events for the address and location flows: address deletion, address
 * form load and close, address selection, search submission start and finish, map closing,
 * delivery notes closing and shipping info. Each public method asks TrackingManager for an event
 * by name, chains addProperty calls for each key and ends with send(). Private helpers turn
 * Address, Session and error counts into strings, using "(not set)" or "0" when a value is
 * missing. State is shared through a lazily created single instance and a static search counter.
 * addressSubmittedStarted increments that counter, and the finish and map-closed events read it,
 * so a finish event carries the same search id as the start that came before it.
 */
package com.renretix.handlers.gtmtracking.location;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.handlers.gtmtracking.gtmconstants.DeliveryNotesOutcome;
import com.renretix.handlers.gtmtracking.gtmconstants.DeliveryNotesState;
import com.renretix.handlers.gtmtracking.gtmconstants.FormType;
import com.renretix.handlers.gtmtracking.gtmconstants.MapAction;
import com.renretix.handlers.gtmtracking.gtmconstants.MapType;
import com.renretix.handlers.gtmtracking.gtmconstants.ScreenNameConstants;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.utils.StringUtils;
import com.renretix.tracking.TrackingManager;
import com.renretix.tracking.core.Event;
import com.renretix.utils.AddressFormErrors;
import com.renretix.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

public final class AddressSubmissionGTMHandler {
    /**
     * Format for one error entry: a label, a colon, the count, then a trailing comma. Entries are
     * concatenated one after another, and the last comma is removed afterwards.
     */
    private static final String ADDRESS_FORM_ERROR_FORMAT = "%s:%d,";
    public static final String HEADER_LOCATION = "header_location";
    public static final String CHECKOUT = "checkout";
    public static final String MY_DATA = "my_data";
    public static final String ACCOUNT = "account";
    public static final String SEARCH = "search";
    public static final String ADDRESS_ADD = "add";
    public static final String ADDRESS_MODIFY = "modify";
    private static final String CHANGE = "change";


    // Cart address param
    private static final String CALCULATED_SHIPPING_COST = "calculatedShopDeliveryFee";
    private static final String CART_VALUE = "cartValue";

    /**
     * Lazily created by getInstance(). The private constructor means getInstance() is the only way
     * to obtain an object of this class.
     */
    private static AddressSubmissionGTMHandler instance;

    /**
     * Count of address searches started, kept for the life of the process. It is static, so it is
     * shared by every caller. Nothing in this class resets it. It is sent as the search id on
     * started, finished and map-closed events.
     */
    private static int searchedAddressQuantity = 0;

    private AddressSubmissionGTMHandler() {
    }

    /**
     * Returns the area id as a string, or "0" when the address or its area is null. Callers can
     * therefore send the result without checking for null.
     */
    private String getAddressArea(Address address) {
        String addressArea = "0";
        if (address != null && address.getArea() != null) {
            addressArea = String.valueOf(address.getArea().getId());
        }
        return addressArea;
    }

    /**
     * Returns the city name, or "(not set)" when the address or its city name is null.
     */
    private String getAddressCity(Address address) {
        String addressCity = "(not set)";
        if (address != null && address.getCityName() != null) {
            addressCity = address.getCityName();
        }
        return addressCity;
    }

    /**
     * Builds one comma-separated summary of field errors. Fields with a count of zero are left out
     * entirely. The argument must be non-null, because every getter is called on it directly.
     */
    private String getAddressFormErrors(AddressFormErrors addressFormErrors) {
        String addressFormErrorsString = "";

        // Each field appends an entry only when its count is positive. Example: street 2 and phone
        // 1 give "<MISSING_STREET value>:2,<MISSING_PHONE value>:1," before the trailing comma is
        // trimmed.
        addressFormErrorsString += addressFormErrors.getErrorsQuantityStreet() > 0 ?
                                   String.format(ADDRESS_FORM_ERROR_FORMAT,
                                           AddressErrorConstants.MISSING_STREET.getValue(), addressFormErrors.getErrorsQuantityStreet()) : "";
        addressFormErrorsString += addressFormErrors.getErrorsQuantityNumber() > 0 ?
                                   String.format(ADDRESS_FORM_ERROR_FORMAT,
                                           AddressErrorConstants.MISSING_DOOR_NUMBER.getValue(), addressFormErrors.getErrorsQuantityNumber()) : "";
        addressFormErrorsString +=
                addressFormErrors.getErrorsQuantityReferencePoint() > 0 ? String.format(ADDRESS_FORM_ERROR_FORMAT,
                                                                                        AddressErrorConstants.MISSING_CORNER.getValue(),
                                                                                        addressFormErrors.getErrorsQuantityReferencePoint()) : "";
        addressFormErrorsString +=
                addressFormErrors.getErrorsQuantityArea() > 0 ? String.format(ADDRESS_FORM_ERROR_FORMAT,
                                                                              AddressErrorConstants.MISSING_AREA.getValue(),
                                                                              addressFormErrors.getErrorsQuantityArea()) : "";
        addressFormErrorsString +=
                addressFormErrors.getErrorsQuantityReferenceDetails() > 0 ? String.format(ADDRESS_FORM_ERROR_FORMAT,
                                                                                          AddressErrorConstants.MISSING_NOTES.getValue(),
                                                                                          addressFormErrors.getErrorsQuantityReferenceDetails()) : "";
        addressFormErrorsString += addressFormErrors.getErrorsQuantityTelephone() > 0 ?
                                   String.format(ADDRESS_FORM_ERROR_FORMAT,
                                           AddressErrorConstants.MISSING_PHONE.getValue(), addressFormErrors.getErrorsQuantityTelephone()) : "";

        // Every appended entry ends in a comma, so a non-empty string always ends in one here.
        // Trimming it gives "a:2,b:1". An empty string means no field had errors, and it becomes
        // "(not set)".
        char commaChar = ',';
        if (addressFormErrorsString.length() > 0 &&
            addressFormErrorsString.charAt(addressFormErrorsString.length() - 1) == commaChar) {
            addressFormErrorsString = addressFormErrorsString.substring(0, addressFormErrorsString.length() - 1);
        } else {
            addressFormErrorsString = "(not set)";
        }

        return addressFormErrorsString;
    }

    /**
     * Formats the address as "street door, city, country", for example "Main 12, Springfield,
     * <country name>". The country always comes from Preferences, not from the address itself. A
     * null street, door number or city name is printed as the text null by String.format. Only a
     * null address gives "(not set)".
     */
    private String getAddressLocation(Address address) {
        if (address != null) {
            return String.format("%s %s, %s, %s", address.getStreet(), address.getDoorNumber(),
                    address.getCityName(),
                    Preferences.getCountry().getName()
            );
        } else {
            return "(not set)";
        }
    }

    /**
     * Collects each address id and joins them with commas, for example ids 4 and 7 give "4,7". An
     * empty list gives an empty string. A null list throws.
     */
    private String getAddressesIds(List<Address> addresses) {
        List<Object> addressesIds = new ArrayList<>();
        for (Address address : addresses) {
            addressesIds.add(address.getId());
        }

        return TextUtils.join(",", addressesIds);
    }

    /**
     * Returns the number of saved locations in the session, or 0 when that list is null. The
     * session itself must be non-null.
     */
    private int getAddressesSize(Session session) {
        int addressesSize = 0;
        if (session.getMyLocations() != null) {
            addressesSize = session.getMyLocations().size();
        }
        return addressesSize;
    }

    /**
     * Returns the session's entered street as text via toString(), or an empty string when none
     * was entered.
     */
    private String getEnteredAddress(Session session) {
        String enteredAddress = "";
        if (session.getEnteredStreet() != null) {
            enteredAddress = session.getEnteredStreet().toString();
        }

        return enteredAddress;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AddressSubmissionGTMHandler getInstance() {
        if (instance == null) {
            instance = new AddressSubmissionGTMHandler();
        }
        return instance;
    }

    /**
     * Converts the value to its decimal text, for example 2.5 gives "2.5". It falls back to "0"
     * only if the conversion throws.
     */
    private String getStringDoubleValue(double value) {
        try{
            return String.valueOf(value);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Integer counterpart of getStringDoubleValue: returns the decimal text, or "0" if the
     * conversion throws.
     */
    private String getStringIntValue(int value){
        try{
            return String.valueOf(value);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Reports whether the GPS location provider is currently enabled on the device. The context
     * must be non-null, because the location service is looked up through it.
     */
    private boolean isGPSActive(Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Sends the deleted ids as one comma-joined string, for example [3, 8] gives "3,8". The
     * remaining and deleted counts are passed in by the caller; they are not computed here.
     */
    public void addressDeleted(List<Long> addressesIds, int addressesRemainingQuantity, int addressesDeletedQuantity) {
        TrackingManager.getEvent(LocationTrackingEvents.ADDRESS_DELETED.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ID.getValue(),
                               TextUtils.join(",", addressesIds))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_REMAINING_QTY.getValue(),
                               String.valueOf(addressesRemainingQuantity))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_DELETED_QTY.getValue(),
                               String.valueOf(addressesDeletedQuantity)).send();
    }

    /**
     * The address, latitude, longitude, area, city, country and error type each fall back to "(not
     * set)" when null. The area also falls back when its name is null, but a non-null city or
     * country sends its name as-is. screenType and screenName are dereferenced directly, so both
     * must be non-null.
     */
    public void addressErrorShown(Address address, String latitude, String longitude, Area area,
                                  City city, Country country, AddressErrorType errorType, ScreenNameConstants screenName, ScreenType screenType) {
        TrackingManager.getEvent(LocationTrackingEvents.ADDRESS_ERROR_SHOWN.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ADDRESS.getValue(),
                               getAddressLocation(address))
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LAT.getValue(),
                               latitude == null ? "(not set)" : latitude)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LON.getValue(),
                               longitude == null ? "(not set)" : longitude)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_AREA.getValue(),
                               area == null || area.getName() == null ? "(not set)" : area.getName())
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_CITY.getValue(),
                               city == null ? "(not set)" : city.getName())
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_COUNTRY.getValue(),
                               country == null ? "(not set)" : country.getName())
                       .addProperty(LocationTrackingKeyConstants.KEY_SCREEN_TYPE.getValue(),
                               screenType.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_SCREEN_NAME.getValue(),
                               screenName.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ERROR.getValue(),
                               errorType == null ? "(not set)" : errorType.getValue()).send();
    }

    /**
     * Reports the address form's error counts per field, plus the total taken from
     * addressFormErrors. The zip and BR phone counts are always sent as "0". screenName is sent
     * under the action key and screenType under the type key. addressFormErrors must be non-null.
     */
    public void addressFormClosed(Shop shop, Address address, AddressFormErrors addressFormErrors,
                                  String screenName, String screenType) {
        TrackingManager.getEvent(LocationTrackingEvents.ADDRESS_FORM_CLOSED.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_ID.getValue(),
                               shop == null ? "(not set)" : String.valueOf(shop.getId()))
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ADDRESS.getValue(),
                               getAddressLocation(address))
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_AREA_ADDRESS.getValue(),
                               getAddressArea(address))
                       .addProperty(LocationTrackingKeyConstants.KEY_ACTION.getValue(), screenName)
                       .addProperty(LocationTrackingKeyConstants.KEY_TYPE.getValue(), screenType)
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ERROR_QTY_TOTAL.getValue(),
                               String.valueOf(addressFormErrors.getErrorsQuantityTotal()))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ERROR_QTY_ZIP.getValue(),
                               String.valueOf(0))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ERROR_QTY_STREET.getValue(),
                               String.valueOf(addressFormErrors.getErrorsQuantityStreet()))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ERROR_QTY_NUMBER.getValue(),
                               String.valueOf(addressFormErrors.getErrorsQuantityNumber()))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ERROR_QTY_POINT.getValue(),
                               String.valueOf(addressFormErrors.getErrorsQuantityReferencePoint()))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ERROR_QTY_NOTES.getValue(),
                               String.valueOf(
                                       addressFormErrors.getErrorsQuantityReferenceDetails()))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ERROR_QTY_AREA.getValue(),
                               String.valueOf(addressFormErrors.getErrorsQuantityArea()))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ERROR_QTY_PHONE.getValue(),
                               String.valueOf(addressFormErrors.getErrorsQuantityTelephone()))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ERROR_QTY_BR_PHONE.getValue(),
                               String.valueOf(0)).send();
    }

    /**
     * Sends the shop id, or "(not set)" when there is no shop, along with the address area, the
     * formatted address, and the screen name and type under the action and type keys.
     */
    public void addressFormLoaded(Shop shop, Address address, String screenName, String screenType) {
        String shopId = shop == null ? "(not set)" : String.valueOf(shop.getId());
        TrackingManager.getEvent(LocationTrackingEvents.ADDRESS_FORM_LOAD.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_ID.getValue(), shopId)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_AREA_ADDRESS.getValue(),
                               getAddressArea(address))
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ADDRESS.getValue(),
                               getAddressLocation(address))
                       .addProperty(LocationTrackingKeyConstants.KEY_ACTION.getValue(), screenName)
                       .addProperty(LocationTrackingKeyConstants.KEY_TYPE.getValue(), screenType)
                       .send();
    }

    /**
     * Sends the shop id and name, the selected address with its area and coordinates, and how many
     * saved locations the session holds. It also sends whether the address matched and its list
     * position, both as text. session must be non-null, because getAddressesSize reads its
     * locations. A null latitude or longitude is sent as "(not set)".
     */
    public void addressSelected(Session session, @NonNull Address shopAddress, Shop shop, boolean isAddressMatched, int addressPosition, String screenType) {
        String shopId = shop == null ? "(not set)" : String.valueOf(shop.getId());
        String shopName = shop == null ? "(not set)" : shop.getName();


        TrackingManager.getEvent(LocationTrackingEvents.ADDRESS_FORM_SELECTED.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_ID.getValue(), shopId)
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_NAME.getValue(), shopName)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_AREA_ADDRESS.getValue(),
                               getAddressArea(shopAddress))
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ADDRESS.getValue(),
                               getAddressLocation(shopAddress))
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LAT.getValue(),
                               shopAddress.getLatitude() != null ? shopAddress.getLatitude() : "(not set)")
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LON.getValue(),
                               shopAddress.getLongitude() != null ? shopAddress.getLongitude() : "(not set)")
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESSES_QUANTITY.getValue(),
                               String.valueOf(getAddressesSize(session)))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_MATCHED.getValue(),
                               String.valueOf(isAddressMatched))
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_POSITION.getValue(),
                               String.valueOf(addressPosition))
                       .addProperty(LocationTrackingKeyConstants.KEY_TYPE.getValue(), screenType).send();
    }

    /**
     * Sends the finish event without the address-submission flag. The search id is the current
     * counter value, which matches the most recent started event. The booleans and the counter are
     * passed to addProperty without converting them to strings.
     */
    public void addressSubmittedFinish(String address, String latitude, String longitude, String areaName, String cityName, String countryName, boolean searchSuccess,
                                       boolean mapShown, boolean mapClick, boolean optionClick) {
        TrackingManager.getEvent(LocationTrackingEvents.ADDRESS_SUBMITTED_FINISHED.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ADDRESS.getValue(), address)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LAT.getValue(), latitude)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LON.getValue(), longitude)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_AREA_NAME.getValue(), areaName)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_CITY.getValue(), cityName)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_COUNTRY.getValue(), countryName)
                       .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_SUCCESS.getValue(), searchSuccess)
                       .addProperty(LocationTrackingKeyConstants.KEY_MAP_SHOWN.getValue(), mapShown)
                       .addProperty(LocationTrackingKeyConstants.KEY_MAP_CLICK.getValue(), mapClick)
                       .addProperty(LocationTrackingKeyConstants.KEY_OPTION_CLICK.getValue(), optionClick)
                       .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_ID.getValue(), searchedAddressQuantity).send();
    }

    /**
     * Same event and properties as the ten-argument overload, plus the isAddressSubmission flag.
     * Java picks between the two overloads by argument count: eleven arguments select this one.
     */
    public void addressSubmittedFinish(String address, String latitude, String longitude, String areaName, String cityName, String countryName, boolean searchSuccess,
                                       boolean isAddressSubmission, boolean mapShown, boolean mapClick, boolean optionClick) {
        TrackingManager.getEvent(LocationTrackingEvents.ADDRESS_SUBMITTED_FINISHED.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ADDRESS.getValue(), address)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LAT.getValue(), latitude)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LON.getValue(), longitude)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_AREA_NAME.getValue(), areaName)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_CITY.getValue(), cityName)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_COUNTRY.getValue(), countryName)
                       .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_SUCCESS.getValue(), searchSuccess)
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_IS_ADDRESS_SUBMISSION.getValue(), isAddressSubmission)
                       .addProperty(LocationTrackingKeyConstants.KEY_MAP_SHOWN.getValue(), mapShown)
                       .addProperty(LocationTrackingKeyConstants.KEY_MAP_CLICK.getValue(), mapClick)
                       .addProperty(LocationTrackingKeyConstants.KEY_OPTION_CLICK.getValue(), optionClick)
                       .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_ID.getValue(), searchedAddressQuantity).send();
    }

    /**
     * Starts one tracked address search. It increments the shared counter, sends the started
     * event, and, when searchSuccess is true, immediately sends a matching finish event with the
     * same search id.
     */
    public void addressSubmittedStarted(Context context, String address, String latitude, String longitude, String areaName, String cityName,
                                        String countryName, boolean addressPreferences, FormType formType, List<Street> streets, String zipCode,
                                        boolean searchSuccess) {
        // The number of street results, with null treated as 0. For example, three streets send 3
        // under the our-result key.
        int outOurResult = streets != null ? streets.size() : 0;
        // The increment happens before the event is built, so this event carries the new value.
        // The first search in a process sends 1, the second sends 2, and so on.
        searchedAddressQuantity += 1;
        TrackingManager.getEvent(LocationTrackingEvents.ADDRESS_SUBMITTED_STARTED.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_BAR_TYPE.getValue(), CHANGE)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ADDRESS.getValue(), address)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LAT.getValue(), latitude)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LON.getValue(), longitude)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_AREA_NAME.getValue(), areaName)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_CITY.getValue(), cityName)
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_COUNTRY.getValue(), countryName)
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_PREFERENCES.getValue(), addressPreferences)
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_GPS.getValue(), isGPSActive(context))
                       .addProperty(LocationTrackingKeyConstants.KEY_FORM_TYPE.getValue(),
                               formType == null ? "(not set)" : formType.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_GEO_CODING_RESULTS.getValue(),
                               "(not set)")
                       .addProperty(LocationTrackingKeyConstants.KEY_OUR_RESULT.getValue(), outOurResult)
                       .addProperty(LocationTrackingKeyConstants.KEY_ZIP.getValue(),
                               zipCode == null ? "(not set)" : zipCode)
                       .addProperty(LocationTrackingKeyConstants.KEY_ZIP_FOUND.getValue(), zipCode != null)
                       .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_ID.getValue(), searchedAddressQuantity)
                       .addProperty(LocationTrackingKeyConstants.KEY_DB_SEARCH_ID.getValue(), "(not set)")
                       .send();
        // With ten arguments this resolves to the overload without isAddressSubmission, so the
        // finish event sent here has no KEY_ADDRESS_IS_ADDRESS_SUBMISSION property. It passes
        // the caller's searchSuccess, and false for mapShown, mapClick and optionClick.
        if (searchSuccess) {
            addressSubmittedFinish(address, latitude, longitude, areaName, cityName, countryName, searchSuccess, false,
                    false, false);
        }
    }

    /**
     * Reports how many saved addresses were shown, where the list was opened from, and their ids
     * joined by commas. myLocations must be non-null, because both its size and its elements are
     * read.
     */
    public void addressesSectionLoad(List<Address> myLocations, String origin) {
        TrackingManager.getEvent(LocationTrackingEvents.MY_ADDRESSES_LOADED.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_MY_ADDRESSES_QUANTITY.getValue(),
                               String.valueOf(myLocations.size()))
                       .addProperty(LocationTrackingKeyConstants.KEY_ORIGIN.getValue(), origin)
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_ID.getValue(),
                               getAddressesIds(myLocations)).send();
    }

    /**
     * The screen type is always CHECKOUT. A null address sends "(not set)" for the validated flag
     * and the formatted address, "0" for the area, and "(not set)" for the city. notesState and
     * notesOutcome must be non-null, because getValue is called on them directly.
     */
    public void deliveryNotesClosed(Shop shop, Address address, Country country, DeliveryNotesState notesState, DeliveryNotesOutcome notesOutcome) {

        String shopId = shop == null ? "(not set)" : String.valueOf(shop.getId());

        TrackingManager.getEvent(LocationTrackingEvents.ORDER_DELIVERY_NOTES_CLOSED.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_ID.getValue(), shopId)
                       .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_VALIDATED.getValue(),
                               address != null ? Boolean.toString(address.isValidated()) : "(not set)")
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ADDRESS.getValue(),
                               getAddressLocation(address))
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_AREA_ADDRESS.getValue(),
                               getAddressArea(address))
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_CITY.getValue(),
                               getAddressCity(address))
                       .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_COUNTRY.getValue(),
                               country == null ? "(not set)" : country.getName())
                       .addProperty(LocationTrackingKeyConstants.KEY_SCREEN_TYPE.getValue(),
                               CHECKOUT)
                       .addProperty(LocationTrackingKeyConstants.KEY_DELIVERY_NOTES_STATE.getValue(),
                               notesState.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_DELIVERY_NOTES_OUTCOME.getValue(),
                               notesOutcome.getValue()).send();
    }

    /**
     * Returns the shared search counter. It is 0 until addressSubmittedStarted has been called
     * once.
     */
    public int getSearchedAddressQuantity() {
        return searchedAddressQuantity;
    }

    /**
     * Builds the event first and adds the optional city and country properties afterwards; send()
     * must come last so they are included. mapType and mapAction must be non-null. A null or empty
     * countrySearch is sent as "(not set)".
     */
    public void mapClosed(@Nullable final City city, @Nullable final Country country, MapType mapType, String countrySearch, String mapScreenOrigin, boolean buttonClicked, boolean moveMapClicked, MapAction mapAction) {

        // The search id is the counter value only when the country is known and does not search
        // for areas. Otherwise it is "(not set)"; for example, a null country always gives "(not
        // set)".
        Event event = TrackingManager.getEvent(LocationTrackingEvents.MAP_CLOSED.getValue())
                                     .addProperty(LocationTrackingKeyConstants.KEY_MAP_TYPE.getValue(), mapType.getValue())
                                     .addProperty(LocationTrackingKeyConstants.KEY_ORIGIN.getValue(), mapScreenOrigin)
                                     .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ADDRESS.getValue(), StringUtils.isNullOrEmptyString(countrySearch) ? "(not set)" : countrySearch)
                                     .addProperty(LocationTrackingKeyConstants.KEY_DB_SEARCH_GUID.getValue(), "(not set)")
                                     .addProperty(LocationTrackingKeyConstants.KEY_MAP_ACTION.getValue(), mapAction.getValue())
                                     .addProperty(LocationTrackingKeyConstants.KEY_MAP_CLICK.getValue(), String.valueOf(moveMapClicked))
                                     .addProperty(LocationTrackingKeyConstants.KEY_OPTION_CLICK.getValue(), String.valueOf(buttonClicked))
                                     .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_ID.getValue(),
                                             country != null && !country.hasSearchForAreas() ? searchedAddressQuantity : "(not set)");

        // A null city or country leaves its key out of the event entirely, rather than sending
        // "(not set)" as other methods here do.
        if (city != null) {
            event.addProperty(LocationTrackingKeyConstants.KEY_LOCATION_CITY.getValue(), city.getName());
        }
        if (country != null) {
            event.addProperty(LocationTrackingKeyConstants.KEY_LOCATION_COUNTRY.getValue(), country.getName());
        }

        event.send();
    }

    public enum AddressError {

    }

    /**
     * Sends the shop's delivery terms for the current location. The fee and minimum amount are
     * converted through getStringDoubleValue, and the time and zone ids through getStringIntValue.
     * The cart value and calculated fee use the plain string keys declared at the top of the
     * class, not the LocationTrackingKeyConstants entries. When either is null it is sent as "(not
     * set)"; otherwise the Double is passed to addProperty without conversion.
     */
    public void trackShippingInfoLocationSent(long shopId, String name, String deliversToLocationDescription, String deliversToLocation, double deliveryFee, String isPercentage, double minAmount, int deliveryTimeId, int deliveryZoneId,
                                              Double cartValue, Double calculatedShopDeliveryFee) {
        TrackingManager.getEvent(LocationTrackingEvents.SHIPPING_INFO_FOR_LOCATION_SENT.getValue())
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_ID.getValue(), String.valueOf(shopId))
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_DELIVERS_TO_LOCATION.getValue(),
                               deliversToLocation)
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_DELIVERY_FEE.getValue(), getStringDoubleValue(deliveryFee))
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_DELIVERY_FEE_IS_PERCENTAGE.getValue(), isPercentage)
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_MINIMUM_ORDER_VALUE.getValue(), getStringDoubleValue(minAmount))
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_DELIVERY_TIME_ID.getValue(), getStringIntValue(deliveryTimeId))
                       .addProperty(LocationTrackingKeyConstants.KEY_SHOP_DELIVERY_ZONE_ID.getValue(), getStringIntValue(deliveryZoneId))
                       .addProperty(CART_VALUE, cartValue == null ? "(not set)" : cartValue)
                       .addProperty(CALCULATED_SHIPPING_COST, calculatedShopDeliveryFee == null ? "(not set)" : calculatedShopDeliveryFee).send();
    }

}
