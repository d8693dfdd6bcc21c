/*
 * Sends location and shipping analytics, building each event's values from whichever source
 * supplies them first and falling back to the literal "(not set)". Public methods either build an
 * event through TrackingManager.getEvent(...).addProperty(...).send() or pass positional arguments
 * to the AddressSubmissionGTMHandler singleton. The private overloads share one precedence rule:
 * an address's own value, then the explicit model object, then the session's selected value.
 * Shipping calls are asynchronous: they ask the lazily injected CartManager for cart cost and send
 * only inside its callback. Apart from the injected services, no state is kept between calls.
 */
package com.renretix.managers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.contract.CartCostInfo;
import com.renretix.handlers.gtmtracking.gtmconstants.FormType;
import com.renretix.handlers.gtmtracking.location.AddressNotifications;
import com.renretix.handlers.gtmtracking.location.AddressSubmissionGTMHandler;
import com.renretix.handlers.gtmtracking.location.LocationActivationResult;
import com.renretix.handlers.gtmtracking.location.LocationTrackingEvents;
import com.renretix.handlers.gtmtracking.location.LocationTrackingKeyConstants;
import com.renretix.handlers.gtmtracking.location.ScreenName;
import com.renretix.handlers.gtmtracking.location.ScreenType;
import com.renretix.handlers.gtmtracking.location.SearchOrigin;
import com.renretix.location.LocationUtils;
import com.renretix.models.apidata.ShippingCostRequest;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.utils.Location;
import com.renretix.models.tracking.ShippingInfoCostTracking;
import com.renretix.models.utils.StringUtils;
import com.renretix.tracking.TrackingManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

@Deprecated
public class LocationTrackingManager {

    private final StringUtils stringUtils;
    /**
     * Koin resolves this only on the first getValue(), so the cart service is looked up on the
     * first shipping-tracking call rather than when the manager is built.
     */
    private Lazy<CartManager> cartManager = KoinJavaComponent.inject(CartManager.class);

    /**
     * Used to check whether GPS coordinates can be obtained and passed as the first argument to
     * every addressSubmittedStarted call.
     */
    private Context context;

    public LocationTrackingManager(Context context) {
        this.context = context;
        stringUtils = new StringUtils();
    }

    //Address notification placement
    private String getAddressNotificationPlacements(boolean showNotification) {
        // With showNotification true, the result is the active-location type value and the header
        // placement value joined by a comma; otherwise it is the placeholder.
        String result = "(not set)";

        if (showNotification) {
            result = AddressNotifications.Type.ACTIVE_LOCATION.getValue()
                    + ","
                    + AddressNotifications.Placement.HEADER.getValue();
        }

        return result;
    }

    /**
     * Returns the first non-empty name among the address's area, the given area and the session's
     * selected area. For example, with a null address, an area named "Centro" and any session, the
     * result is "Centro". It returns "(not set)" when none has a name or when a getter throws.
     */
    private String getAreaString(Address address, Area area, Session session) {
        try {
            if (address != null) {
                if (address.getArea() != null) {
                    if (!StringUtils.isNullOrEmptyString(address.getArea().getName())) {
                        return address.getArea().getName();
                    }
                }
            }

            if (area != null) {
                if (!StringUtils.isNullOrEmptyString(area.getName())) {
                    return area.getName();
                }
            }

            if (session != null) {
                if (session.getSelectedArea() != null) {
                    if (!StringUtils.isNullOrEmptyString(session.getSelectedArea().getName())) {
                        return session.getSelectedArea().getName();
                    }
                }
            }

            return "(not set)";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "(not set)";
    }

    /**
     * Reports a flag only when the request it belongs to succeeded. (true, true) gives "true" and
     * (false, true) gives "false", while (true, false) gives "(not set)" because the value is
     * meaningless after a failed request.
     */
    private String getBoolStringValue(boolean value, boolean success) {
        String result = "(not set)";
        try {
            if (success) {
                result = String.valueOf(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Resolves the city name in order: the address's own city name, then the City object, then the
     * session's selected city. Every other getCityString overload funnels here with nulls for the
     * sources it lacks, so all of them share this precedence.
     */
    private String getCityString(City city, Address address, Session session) {
        try {
            String result = "(not set)";

            //Take it from address (if not null)
            if (address != null && address.getCityName() != null && !address.getCityName().isEmpty()) {
                return address.getCityName();
            }

            //Take it from city (if not null)
            if (city != null && !StringUtils.isNullOrEmptyString(city.getName())) {
                return city.getName();
            }

            //Take it from selected city (if not null)
            if (session != null) {
                if (session.getSelectedCity() != null) {
                    if (!StringUtils.isNullOrEmptyString(session.getSelectedCity().getName())) {
                        return session.getSelectedCity().getName();
                    }
                }
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "(not set)";
    }

    /**
     * Session-only form: with a null country, only the session's selected country can supply the
     * name.
     */
    private String getCountryString(Session session) {
        return getCountryString(null, session);
    }

    /**
     * Address coordinates win over street coordinates, and both win over the device's current
     * location. Address and street already hold string latitudes, and only a point checked by
     * hasPoint() is used. The current location's numeric latitude is converted, for example -34.6
     * becomes "-34.6".
     */
    private String getLatString(Address address, Street street, Location currentLocation) {
        try {
            // Take it from address if not null
            if (address != null && address.hasPoint()) {
                return address.getLatitude();
            }

            // Take it from street if not null
            if (street != null && street.hasPoint()) {
                return street.getLatitude();
            }

            // Take it from current if not null
            if (currentLocation != null) {
                return String.valueOf(currentLocation.getLatitude());
            }

            return "(not set)";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "(not set)";
    }

    /**
     * Combines the free-text address with the session-derived city and country through
     * appendStrings. Those two parts may themselves be the literal "(not set)" when the session
     * has no selection.
     */
    private String getLocationAddressString(Session session, String address) {
        try {
            String locationAddress = stringUtils.appendStrings(null,
                                                               address,
                                                               getCityString(session),
                                                               getCountryString(session));
            // An empty combination is reported as the placeholder so that the event never carries
            // an empty address.
            if (Strings.isNullOrEmpty(locationAddress)) return "(not set)";
            return locationAddress;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "(not set)";
    }

    /**
     * Same precedence as the three-argument getLatString (address point, then street point, then
     * current location) but reads longitudes. The two must stay in step so that a reported pair
     * never mixes sources.
     */
    private String getLonString(Address address, Street street, Location currentLocation) {
        try {
            // Take it from address if not null
            if (address != null && address.hasPoint()) {
                return address.getLongitude();
            }

            // Take it from street if not null
            if (street != null && street.hasPoint()) {
                return street.getLongitude();
            }

            // Take it from current if not null
            if (currentLocation != null) {
                return String.valueOf(currentLocation.getLongitude());
            }

            return "(not set)";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "(not set)";
    }

    /**
     * Normalises an empty zip code to null rather than "(not set)", so the handler receives either
     * a real code or null.
     */
    private String getZipString(String zipCode) {
        String result = zipCode;

        try {
            if (StringUtils.isNullOrEmptyString(zipCode)) {
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Sends the event fired when the address search screen loads. Screen name and type are fixed
     * to search-by-address on the home screen, and the caller supplies the context flags.
     */
    public void trackAddressSubmissionLoaded(boolean searchedAddressesBefore,
                                             int addressesQty,
                                             boolean fromNotification,
                                             boolean isPosition,
                                             Country country,
                                             City city) {

        // Evaluated on each call, so the event reflects the GPS availability at load time.
        boolean canObtainGPSCoordinates = LocationUtils.canObtainGPSCoordinates(context);

        SearchOrigin origin = SearchOrigin.ORGANIC;

        // Only the notification entry point changes the origin; every other entry counts as
        // organic.
        if (fromNotification) {
            origin = SearchOrigin.HEADER;
        }

        // Uses only the City object. A null or unnamed city yields "(not set)".
        String city_name = getCityString(city);
        String countryName = "(not set)";
        // Falls back to the placeholder only for a null Country, not for one whose name is empty.
        if (country != null) {
            countryName = country.getName();
        }

        // The address count is sent only when addresses were searched before. For example, (true,
        // 4) sends 4, while (false, 4) sends the placeholder string, so this property can carry an
        // int or a String.
        TrackingManager.getEvent(LocationTrackingEvents.ADDRESS_SUBMISSION_LOADED.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_SCREEN_NAME.getValue(), ScreenName.SEARCH_BY_ADDRESS.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_SCREEN_TYPE.getValue(), ScreenType.HOME.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_ADDRESS_NOTIFICATION.getValue(), getAddressNotificationPlacements(isPosition))
                .addProperty(LocationTrackingKeyConstants.KEY_ADDRESS_GPS.getValue(), canObtainGPSCoordinates)
                .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_ADDRESSES_QTY.getValue(), searchedAddressesBefore ? addressesQty : "(not set)")
                .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_ADDRESS_ORIGIN.getValue(), origin.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_CITY.getValue(), city_name)
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_COUNTRY.getValue(), countryName)
                .send();
    }

    /**
     * Full form of the finished event. Coordinates and names are resolved through the precedence
     * helpers, and the five flags are forwarded unchanged. Any exception while building or sending
     * is printed and swallowed, so tracking never interrupts the caller.
     */
    public void trackAddressSubmittedFinished(Session session,
                                              Location currentLocation,
                                              Address address,
                                              Street street,
                                              Area area,
                                              City city,
                                              Country country,
                                              boolean savedRecently,
                                              boolean requestedSubmission,
                                              boolean searched,
                                              boolean predetermined,
                                              boolean fromMap) {
        try {
            // The address text prefers the Address's toString(), then the street's, and is
            // combined with the explicit city and country names. A null city or country makes that
            // helper return "(not set)".
            AddressSubmissionGTMHandler.getInstance().addressSubmittedFinish(getLocationAddressString(country, city, address, street),
                                                                             getLatString(address, street, currentLocation),
                                                                             getLonString(address, street, currentLocation),
                                                                             getAreaString(address, area, session),
                                                                             getCityString(city, address, session),
                                                                             getCountryString(country, session),
                                                                             savedRecently,
                                                                             requestedSubmission,
                                                                             searched,
                                                                             predetermined,
                                                                             fromMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start event for a known address. Coordinates are always sent as placeholders here, and city
     * and country come only from the session.
     */
    public void trackAddressSubmittedStarted(Session session, Address address, Area area) {
        try {
            // address.toString() runs before the call, so a null address throws inside the try and
            // no event is sent.
            AddressSubmissionGTMHandler.getInstance().addressSubmittedStarted(context,
                                                                              getLocationAddressString(session, address.toString()),
                                                                              "(not set)",
                                                                              "(not set)",
                                                                              getAreaString(address, area, session),
                                                                              getCityString(session),
                                                                              getCountryString(session),
                                                                              false,
                                                                              FormType.NOT_SET,
                                                                              null,
                                                                              null,
                                                                              false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the click on location activation, with the same address-count rule as the
     * screen-loaded event.
     */
    public void trackLocationActivationClicked(boolean searchedAddressesBefore,
                                               int addressesQty,
                                               Country country,
                                               City city) {
        String cityName = getCityString(city);

        String countryName = "(not set)";
        if (country != null) {
            countryName = country.getName();
        }

        TrackingManager.getEvent(LocationTrackingEvents.LOCATION_ACTIVATION_CLICKED.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_SCREEN_NAME.getValue(), ScreenName.SEARCH_BY_ADDRESS.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_SCREEN_TYPE.getValue(), ScreenType.HOME.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_ADDRESSES_QTY.getValue(), searchedAddressesBefore ? addressesQty : "(not set)")
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_CITY.getValue(), cityName)
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_COUNTRY.getValue(), countryName)
                .send();
    }

    /**
     * Sends the activation result. A failed activation reports NOT_ACTIVATED and hides the
     * coordinates, because the lat and lon values passed in are then not meaningful.
     */
    public void trackLocationActivationSuccess(boolean success, double latitude, double longitude, Country country, City city) {
        LocationActivationResult result = LocationActivationResult.NOT_ACTIVATED;
        if (success) {
            result = LocationActivationResult.ACTIVATED;
        }

        // For example, success with latitude -34.6 sends "-34.6", while failure sends "(not set)"
        // whatever value was passed.
        String lat = "(not set)";
        if (success) {
            lat = Double.toString(latitude);
        }

        String lon = "(not set)";
        if (success) {
            lon = Double.toString(longitude);
        }

        // The null check duplicates the fallback inside getCityString, so both paths end at the
        // same placeholder.
        String cityName = "(not set)";
        if (city != null) {
            cityName = getCityString(city);
        }

        String countryName = "(not set)";
        if (country != null) {
            countryName = country.getName();
        }

        TrackingManager.getEvent(LocationTrackingEvents.LOCATION_ACTIVATION_COMPLETED.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ACTIVATION_RESULT.getValue(), result.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LAT.getValue(), lat)
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LON.getValue(), lon)
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_CITY.getValue(), cityName)
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_COUNTRY.getValue(), countryName)
                .send();
    }

    /**
     * Shipping tracking from a request and a tracking model. Nothing is sent until the cart
     * manager delivers its cost info, and then the callback combines the request's shop id, the
     * tracking values and the cart totals.
     */
    public void trackShippingInfoCost(ShippingCostRequest shippingCostRequest,
                                      @Nullable ShippingInfoCostTracking shippingInfoCostTracking) {
        // The lambda runs when cart cost is available, possibly after this method has returned, so
        // it must not depend on anything that could change in between.
        cartManager.getValue().getCartCostInfo(cartCost -> {
            try {
                // Latitude and longitude are passed as null here. A null shippingInfoCostTracking
                // throws inside this try, so the exception is printed and no event is sent.
                AddressSubmissionGTMHandler.getInstance().trackShippingInfoLocationSent(shippingCostRequest.getShopId(),
                                                                                        null,
                                                                                        null,
                                                                                        getBoolStringValue(shippingInfoCostTracking.isDelivers(),
                                                                                                           shippingInfoCostTracking.isSuccess()),
                                                                                        shippingInfoCostTracking.getShippingAmount(),
                                                                                        getBoolStringValue(shippingInfoCostTracking.isPercentage(),
                                                                                                           shippingInfoCostTracking.isSuccess()),
                                                                                        shippingInfoCostTracking.getMinDeliveryAmount(),
                                                                                        shippingInfoCostTracking.getDeliveryTimeId(),
                                                                                        shippingInfoCostTracking.getDeliveryZoneId(),
                                                                                        cartCost.cartTotal(),
                                                                                        cartCost.shippingAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The callback is a Kotlin function type returning Unit, so Java code must return
            // Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        });
    }

    /**
     * Tracks the shipping info sent for a location, together with the current cart cost
     */
    public void trackShippingInfoLocationSent(boolean isSuccess,
                                              long shopId,
                                              @Nullable String latitude,
                                              @Nullable String longitude,
                                              @Nullable String latLng,
                                              boolean isDelivers,
                                              double shippingAmount,
                                              boolean isPercentage,
                                              double minDeliveryAmount,
                                              int deliveryTimeId,
                                              int deliveryZoneId) {
        try {
            /*Decipher the latitude and longitude*/
            String lat = latitude;
            String lon = longitude;

            // The combined latLng string is used only when both separate coordinates are reported
            // empty. If just one is missing, the given pair is kept as is.
            if (stringUtils.isNullOrEmpty(latitude) && stringUtils.isNullOrEmpty(longitude)) {
                try {
                    // Expects "lat,lon", for example "-34.6,-58.4" gives lat "-34.6" and lon
                    // "-58.4". A null latLng or one without a comma throws, and the inner catch
                    // keeps the original empty values so tracking still proceeds.
                    String[] latLon = latLng.split(",");
                    lat = latLon[0];
                    lon = latLon[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Copies into new locals because the lambda below may capture only effectively final
            // variables, and lat and lon are reassigned above.
            String finalLat = lat;
            String finalLon = lon;
            // Delegates to trackShippingInfoWithCartCost once the cart cost arrives, passing the
            // method reference's result back as the callback's Unit.
            cartManager.getValue().getCartCostInfo(cartCost -> trackShippingInfoWithCartCost(shopId,
                                                                                             finalLat,
                                                                                             finalLon,
                                                                                             isDelivers,
                                                                                             isSuccess,
                                                                                             shippingAmount,
                                                                                             isPercentage,
                                                                                             minDeliveryAmount,
                                                                                             deliveryTimeId,
                                                                                             deliveryZoneId,
                                                                                             cartCost));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the explicit Country's non-empty name, then the session's selected country.
     * Otherwise it returns "(not set)".
     */
    private String getCountryString(Country country, Session session) {
        try {
            if (country != null) {
                if (!StringUtils.isNullOrEmptyString(country.getName())) {
                    return country.getName();
                }
            }

            if (session != null) {
                if (session.getSelectedCountry() != null) {
                    if (!StringUtils.isNullOrEmptyString(session.getSelectedCountry().getName())) {
                        return session.getSelectedCountry().getName();
                    }
                }
            }

            return "(not set)";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "(not set)";
    }

    /**
     * Street latitude is trusted only when there are no intermediate streets or just one. With two
     * or more candidates the chosen street is ambiguous, so the placeholder is sent instead.
     */
    private String getLatString(Street street, List<Street> streetList) {
        try {

            // For example, a street with latitude "-34.6" and a list of three streets gives "(not
            // set)", while the same street with a null list gives "-34.6".
            if (street != null && !StringUtils.isNullOrEmptyString(street.getLatitude())
                    && (streetList == null || streetList.size() < 2)) {
                return street.getLatitude();
            } else {
                return "(not set)";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "(not set)";
        }
    }

    /**
     * Reads city and country names directly, so a null City or Country throws and the catch
     * returns "(not set)" for the whole address.
     */
    private String getLocationAddressString(Country country, City city, String address) {
        try {
            String locationAddress = stringUtils.appendStrings(null,
                                                               address,
                                                               city.getName(),
                                                               country.getName());
            if (Strings.isNullOrEmpty(locationAddress)) return "(not set)";
            return locationAddress;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "(not set)";
    }

    /**
     * Longitude twin of the list-aware getLatString, with the same rule of fewer than two
     * intermediate streets so the pair stays consistent.
     */
    private String getLonString(Street street, List<Street> streetList) {
        try {
            if (street != null && !StringUtils.isNullOrEmptyString(street.getLongitude())
                    && (streetList == null || streetList.size() < 2)) {
                return street.getLongitude();
            } else {
                return "(not set)";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "(not set)";
    }

    /**
     * Start event from area, city and country only. No try wraps this call, so a null area or
     * country throws to the caller, unlike the other overloads.
     */
    public void trackAddressSubmittedStarted(Area area, City city, Country country) {
        AddressSubmissionGTMHandler.getInstance().addressSubmittedStarted(
                context,
                "(not set)",
                "(not set)",
                "(not set)",
                area.getName(),
                getCityString(city),
                country.getName(),
                false,
                FormType.NOT_SET,
                null,
                null,
                false
                                                                         );
    }

    /**
     * Session-only form of the city precedence.
     */
    private String getCityString(Session session) {
        return getCityString(null, null, session);
    }

    /**
     * Address-then-session form, with no explicit City.
     */
    private String getCityString(Address address, Session session) {
        return getCityString(null, address, session);
    }

    /**
     * Session-only area lookup, exposed publicly so callers can reuse the same placeholder rules.
     */
    public String getAreaString(Session session) {
        return getAreaString(null, null, session);
    }

    /**
     * Finished event for a saved address. Coordinates come only from the address's own point, and
     * street and current location are null.
     */
    public void trackAddressSubmittedFinished(Session session,
                                              @NonNull Address address,
                                              Area area,
                                              City city,
                                              Country country) {
        try {
            // The five booleans fill the positions where the full overload passes savedRecently,
            // requestedSubmission, searched, predetermined and fromMap. Only the first is true.
            AddressSubmissionGTMHandler.getInstance().addressSubmittedFinish(
                    getLocationAddressString(country,
                                             city,
                                             address,
                                             null),
                    getLatString(address,
                                 null,
                                 null),
                    getLonString(address,
                                 null,
                                 null),
                    getAreaString(address,
                                  area,
                                  session),
                    getCityString(city,
                                  address,
                                  session),
                    getCountryString(country,
                                     session),
                    true,
                    false,
                    false,
                    false,
                    false
                                                                            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * City-then-session form, skipping any address city name.
     */
    private String getCityString(City city, Session session) {
        return getCityString(city, null, session);
    }

    /**
     * Area-then-session form. The parameter name next is kept as declared.
     */
    public String getAreaString(Area next, Session session) {
        return getAreaString(null, next, session);
    }

    /**
     * City-only form. A null or unnamed city gives "(not set)".
     */
    private String getCityString(City city) {
        return getCityString(city, null, null);
    }

    /**
     * Session-based address text: the Address's toString() is preferred, then the street's. With
     * neither, it returns "(not set)" without touching the session.
     */
    private String getLocationAddressString(Session session, Address address, Street deepestSubLocation) {
        try {

            if (address != null) {
                return getLocationAddressString(session, address.toString());
            } else if (deepestSubLocation != null) {
                return getLocationAddressString(session, deepestSubLocation.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "(not set)";
    }

    /**
     * Start event from a form. The location text is built from the two name parts joined by a
     * space, plus locality and country. Coordinates come from the deepest street only under the
     * fewer-than-two rule.
     */
    public void trackAddressSubmittedStarted(Session session, Street deepestSubLocation, String firstName, String lastName, Country currentCountry,
                                             City deepestLocality, Area area, FormType from, List<Street> intermediateStreetsList, String sugarZip) {
        try {
            // A null form type is replaced by FormType.NOT_SET. The intermediate street list is
            // passed through and an empty zip becomes null.
            AddressSubmissionGTMHandler.getInstance().addressSubmittedStarted(
                    context,
                    getLocationAddressString(currentCountry, deepestLocality, firstName + " " + lastName),
                    getLatString(deepestSubLocation, intermediateStreetsList),
                    getLonString(deepestSubLocation, intermediateStreetsList),
                    getAreaString(area, session),
                    getCityString(deepestLocality, session),
                    getCountryString(currentCountry, session),
                    false,
                    from != null ? from : FormType.NOT_SET,
                    intermediateStreetsList,
                    getZipString(sugarZip),
                    false
                                                                             );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public and returning Unit so that it can serve directly as the cart-cost callback body. The
     * delivery and percentage flags are masked to "(not set)" when isSuccess is false.
     */
    public Unit trackShippingInfoWithCartCost(long shopId,
                                              String latitude,
                                              String longitude,
                                              boolean isDelivers,
                                              boolean isSuccess,
                                              double shippingAmount,
                                              boolean isPercentage,
                                              double minDeliveryAmount,
                                              int deliveryTimeId,
                                              int deliveryZoneId,
                                              CartCostInfo cartCost) {
        AddressSubmissionGTMHandler.getInstance().trackShippingInfoLocationSent(shopId,
                                                                                latitude,
                                                                                longitude,
                                                                                getBoolStringValue(isDelivers, isSuccess),
                                                                                shippingAmount,
                                                                                getBoolStringValue(isPercentage, isSuccess),
                                                                                minDeliveryAmount,
                                                                                deliveryTimeId,
                                                                                deliveryZoneId,
                                                                                cartCost.cartTotal(),
                                                                                cartCost.shippingAmount());
        return Unit.INSTANCE;
    }

    /**
     * Same preference as the session-based variant (address text, then street text, then
     * placeholder), but city and country come from the explicit objects.
     */
    private String getLocationAddressString(Country country, City city, Address address, Street deepestSubLocation) {
        try {

            if (address != null) {
                return getLocationAddressString(country, city, address.toString());
            } else if (deepestSubLocation != null) {
                return getLocationAddressString(country, city, deepestSubLocation.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "(not set)";
    }

    /**
     * Start event for an Address picked from a form. Area, city and country fall back to the
     * session, and the zip comes from the address.
     */
    public void trackAddressSubmittedStarted(Session session, Address address, FormType from) {
        try {

            AddressSubmissionGTMHandler.getInstance().addressSubmittedStarted(
                    context,
                    getLocationAddressString(session, address, null),
                    getLatString(address, null, null),
                    getLonString(address, null, null),
                    getAreaString(session),
                    getCityString(address, session),
                    getCountryString(session),
                    false,
                    from != null ? from : FormType.NOT_SET,
                    null,
                    getZipString(address.getZipCode()),
                    false
                                                                             );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start event from raw coordinates only. Every name field is the placeholder, and the doubles
     * are sent as their String.valueOf text.
     */
    public void trackAddressSubmittedStarted(double latitude, double longitude) {
        try {

            AddressSubmissionGTMHandler.getInstance().addressSubmittedStarted(
                    context,
                    "(not set)",
                    String.valueOf(latitude),
                    String.valueOf(longitude),
                    "(not set)",
                    "(not set)",
                    "(not set)",
                    false,
                    FormType.NOT_SET,
                    null,
                    null,
                    false
                                                                             );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
