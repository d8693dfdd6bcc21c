/*
 * Builds and sends map analytics events for address validation: map loaded, address validated and
 * map closed. Each event is fetched by name from TrackingManager, filled through chained
 * addProperty calls and then sent. Public methods gather their values through private helpers,
 * which turn missing data or a caught exception into the placeholder "(not set)" so the property
 * is still written. Address text, map type and coordinates each follow a fixed priority among the
 * given address, streets, area and reverse-geocoded data. preLoadMapLoadedEvent only adds an
 * address to the map-loaded event without sending it, and trackMapLoaded replaces that address
 * only when the event already holds one.
 */
package com.renretix.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.handlers.gtmtracking.gtmconstants.MapAction;
import com.renretix.handlers.gtmtracking.gtmconstants.MapType;
import com.renretix.handlers.gtmtracking.location.AddressSubmissionGTMHandler;
import com.renretix.handlers.gtmtracking.location.LocationTrackingEvents;
import com.renretix.handlers.gtmtracking.location.LocationTrackingKeyConstants;
import com.renretix.location.validationmap.MapInteractionCounter;
import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress;
import com.renretix.models.enums.MapTrackingOrigin;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.utils.Location;
import com.renretix.models.utils.StringUtils;
import com.renretix.presenters.map.ValidationMapState;
import com.renretix.tracking.TrackingManager;
import com.renretix.tracking.core.Event;

import java.util.List;

/**
 * Validation Geolocation Tracking Manager
 */
@Deprecated
public class MapTrackingManager {

    /**
     * Property keys for the ADDRESS_VALIDATED and MAP_LOADED events; the MAP_CLOSED events take
     * most of their keys from LocationTrackingKeyConstants instead.
     */
    private static final String LOCATION_LAT = "locationLat";
    private static final String LOCATION_LON = "locationLon";
    private static final String LOCATION_AREA_NAME = "locationAreaName";
    private static final String LOCATION_CITY = "locationCity";
    private static final String LOCATION_COUNTRY = "locationCountry";
    private static final String ADDRESS_ID = "addressId";
    private static final String SEARCH_ID = "searchId";
    private static final String DB_SEARCH_GUID = "dbSearchGuid";
    private static final String LOCATION_ADDRESS = "locationAddress";
    private static final String MAP_TYPE = "mapType";
    private static final String ORIGIN = "origin";
    /**
     * Sent as the search id of a MAP_CLOSED event when the country is known and has no area
     * search.
     */
    private static final int DEFAULT_SEARCH_ID = 0;

    //************************* CONFIRM MAP EVENTS *****************************
    public void preLoadMapLoadedEvent(String locationAddress) {
        // Adds the address to the map-loaded event without calling send, so a later trackMapLoaded
        // call can keep or replace it; a null address adds nothing.
        if (locationAddress != null) {
            TrackingManager.getEvent(LocationTrackingEvents.MAP_LOADED.getValue())
                    .addProperty(LOCATION_ADDRESS, locationAddress);
        }
    }

    public void trackAddressValidated(Address address, Area area, Country country, City city) {
        // Delegates with a null street, so coordinates can come only from the address or the area.
        trackAddressValidated(address, null, area, country, city);
    }

    public String trackingGetLocationAddress(Address address, Street enteredStreet, Country country, City city) {
        // The street is passed as its toString text and the street list as null, so with no
        // address or street the result is "(not set)" and no city or country is added.
        return trackingGetLocationAddress(address, enteredStreet != null ? enteredStreet.toString() : null, null, country, city);
    }

    public void trackAddressValidated(Street enteredStreet, Area area, Country country, City city) {
        // Delegates with a null address, so the address id falls back to "(not set)" and the city
        // must come from the City argument.
        trackAddressValidated(null, enteredStreet, area, country, city);
    }

    public void trackAddressValidated(Address address, Street enteredStreet, Area area, Country country, City city) {

        // Each helper returns "(not set)" instead of throwing, so null arguments still yield a
        // full set of properties.
        final String locationAddressString = trackingGetLocationAddress(address, enteredStreet, country, city);
        final String locationLat = trackingLocationLat(address, enteredStreet, area);
        final String locationLon = trackingLocationLon(address, enteredStreet, area);
        final String locationAreaName = trackingLocationAreaName(area);
        final String locationCity = trackingLocationCity(address, city);
        final String locationCountry = trackingLocationCountry(country);
        final String locationAddressId = trackingLocationAddressId(address);
        final String locationSearchId = trackingGetSearchId();
        final String locationDbSearchGuid = trackingGetDbSearchGuid();

        TrackingManager.getEvent(LocationTrackingEvents.ADDRESS_VALIDATED.getValue())
                .addProperty(LOCATION_LAT, locationLat)
                .addProperty(LOCATION_LON, locationLon)
                .addProperty(LOCATION_AREA_NAME, locationAreaName)
                .addProperty(LOCATION_CITY, locationCity)
                .addProperty(LOCATION_COUNTRY, locationCountry)
                .addProperty(ADDRESS_ID, locationAddressId)
                .addProperty(SEARCH_ID, locationSearchId)
                .addProperty(DB_SEARCH_GUID, locationDbSearchGuid)
                .addProperty(LOCATION_ADDRESS, locationAddressString).send();

    }

    public void trackMapClosed(City city, Country country, MapType mapType, String locationAddressString, MapTrackingOrigin origin,
                               boolean isMapClicked, boolean isAddressClicked, boolean isValidateClicked, MapInteractionCounter mapInteractionCounter, boolean isReverseGeoCodingEnabledInLoadedMap,
                               boolean isNumberEdited) {


        // mapType, origin and mapInteractionCounter are read without null checks, so callers must
        // pass non-null values; origin is sent as is, not lower-cased as in trackMapLoaded.
        Event event = TrackingManager.getEvent(LocationTrackingEvents.MAP_CLOSED.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_MAP_TYPE.getValue(), mapType.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_ORIGIN.getValue(), origin.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ADDRESS.getValue(), StringUtils.isNullOrEmptyString(locationAddressString) ? "(not set)" : locationAddressString)
                .addProperty(LocationTrackingKeyConstants.KEY_DB_SEARCH_GUID.getValue(), "(not set)")
                .addProperty(LocationTrackingKeyConstants.KEY_MAP_ACTION.getValue(), (isValidateClicked ? MapAction.CONFIRM : MapAction.CANCEL).getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_MAP_CLICK.getValue(), Boolean.toString(isMapClicked))
                .addProperty(LocationTrackingKeyConstants.KEY_OPTION_CLICK.getValue(), Boolean.toString(isAddressClicked))
                .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_ID.getValue(), country != null && !country.hasSearchForAreas() ? DEFAULT_SEARCH_ID : "(not set)")
                .addProperty(LocationTrackingKeyConstants.KEY_REVERSE.getValue(), Boolean.toString(isReverseGeoCodingEnabledInLoadedMap))
                .addProperty(LocationTrackingKeyConstants.KEY_ZOOM.getValue(), Float.toString(mapInteractionCounter.getLastZoomLevel()))
                .addProperty(LocationTrackingKeyConstants.KEY_PIN_CHANGES.getValue(), Integer.toString(mapInteractionCounter.getPinMovedCount()))
                .addProperty(LocationTrackingKeyConstants.KEY_NUMBER_EDITED.getValue(), Boolean.toString(isNumberEdited));

        // City and country are added only when known, so these keys are missing from the event
        // rather than set to "(not set)".
        if (city != null) {
            event.addProperty(LocationTrackingKeyConstants.KEY_LOCATION_CITY.getValue(), city.getName());
        }

        if (country != null) {
            event.addProperty(LocationTrackingKeyConstants.KEY_LOCATION_COUNTRY.getValue(), country.getName());
        }

        event.send();
    }

    public void trackMapLoaded(Address address,
                               Location location,
                               List<Street> streets,
                               MapTrackingOrigin mapTrackingOrigin,
                               @Nullable Country country,
                               @Nullable City city,
                               String enteredStreetName) {

        // Map type, search id and address are computed first, but the address is sent only under
        // the condition below.
        final String locationMapType = trackingGetMapType(address, location, streets);
        final String locationMapOrigin = trackingGetOrigin(mapTrackingOrigin);
        final String locationMapSearchId = trackingGetSearchId();
        final String locationAddress = trackingGetLocationAddress(address, enteredStreetName, streets, country, city);
        final String locationDbSearchGuid = trackingGetDbSearchGuid();

        Event event = TrackingManager.getEvent(LocationTrackingEvents.MAP_LOADED.getValue());
        event.addProperty(MAP_TYPE, locationMapType)
                .addProperty(SEARCH_ID, locationMapSearchId)
                .addProperty(ORIGIN, locationMapOrigin)
                .addProperty(DB_SEARCH_GUID, locationDbSearchGuid);

        // The address is written only when the event already holds a LOCATION_ADDRESS property,
        // such as one set by preLoadMapLoadedEvent, and the new value is real text; otherwise any
        // earlier value stays as it was.
        if (event.containsProperty(LOCATION_ADDRESS) && !locationAddress.equals("(not set)")) {
            event.addProperty(LOCATION_ADDRESS, locationAddress);
        }

        // Unlike the overload that takes a ValidationMapState, city and country are optional here
        // and are skipped when null.
        if (city != null) {
            event.addProperty(LOCATION_CITY, city.getName());
        }
        if (country != null) {
            event.addProperty(LOCATION_COUNTRY, country.getName());
        }
        event.send();
    }

    /**
     * mapState must hold a city and a country, since their names are read without null checks.
     */
    public void trackMapLoaded(ValidationMapState mapState, boolean isReverseGeoCodingEnabledInLoadedMap, float zoomLevel) {
        final String locationMapType = trackingGetMapType(mapState);
        final String locationMapOrigin = trackingGetOrigin(mapState.getMapTrackingOrigin());
        final String locationMapSearchId = trackingGetSearchId();
        final String locationAddress = trackingGetLocationAddress(mapState);
        final String locationDbSearchGuid = trackingGetDbSearchGuid();

        Event event = TrackingManager.getEvent(LocationTrackingEvents.MAP_LOADED.getValue());
        event.addProperty(MAP_TYPE, locationMapType)
                .addProperty(SEARCH_ID, locationMapSearchId)
                .addProperty(ORIGIN, locationMapOrigin)
                .addProperty(DB_SEARCH_GUID, locationDbSearchGuid)
                .addProperty(LOCATION_CITY, mapState.getCity().getName())
                .addProperty(LOCATION_COUNTRY, mapState.getCountry().getName())
                .addProperty(LocationTrackingKeyConstants.KEY_ZOOM.getValue(), Float.toString(zoomLevel))
                .addProperty(LocationTrackingKeyConstants.KEY_REVERSE.getValue(), Boolean.toString(isReverseGeoCodingEnabledInLoadedMap));

        // Same rule as the other overload: an existing address property is replaced only by a
        // value other than "(not set)".
        if (event.containsProperty(LOCATION_ADDRESS) && !locationAddress.equals("(not set)")) {
            event.addProperty(LOCATION_ADDRESS, locationAddress);
        }
        event.send();
    }

    /**
     * Uses the list-first map type rules of the three-argument helper, not those of
     * obtainTrackingMapType.
     */
    private String trackingGetMapType(@NonNull ValidationMapState mapState) {
        return trackingGetMapType(mapState.getAddress(), mapState.getLocation(), mapState.getStreets());
    }

    /**
     * The entered street goes through the Street overload, so it is passed on as its toString
     * text.
     */
    private String trackingGetLocationAddress(ValidationMapState mapState) {
        return trackingGetLocationAddress(mapState.getAddress(), mapState.getEnteredStreet(), mapState.getStreets(),
                mapState.getCountry(), mapState.getCity());
    }

    public void trackMapClosed(MapCloseEventData mapCloseEventData) {
        final ValidationMapState mapState = mapCloseEventData.getValidationMapState();
        // Address text here prefers reverse-geocoded data and uses the selected street, not the
        // entered one used for map-loaded events.
        final String locationAddressString = obtainAddressText(
                mapState.getAddress(),
                mapState.getSelectedStreet(),
                mapCloseEventData.getReverseGeoCodedAddress(),
                mapState.getCity(),
                mapState.getCountry());
        // Coordinates come from the camera position at confirm time; a missing point or a zero
        // value is sent as "(not set)".
        final Location location = mapCloseEventData.getValidationMapState().getCameraLocationOnConfirm();

        // A search id of 0 is sent when the country is known and hasSearchForAreas is false; a
        // null country or one with area search gives "(not set)". The db search guid is always
        // "(not set)".
        Event event = TrackingManager.getEvent(LocationTrackingEvents.MAP_CLOSED.getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_MAP_TYPE.getValue(), obtainTrackingMapType(mapState).getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_ORIGIN.getValue(), mapState.getMapTrackingOrigin().getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_ADDRESS.getValue(), StringUtils.isNullOrEmptyString(locationAddressString) ? "(not set)" : locationAddressString)
                .addProperty(LocationTrackingKeyConstants.KEY_DB_SEARCH_GUID.getValue(), "(not set)")
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LAT.getValue(), trackingLatitude(location))
                .addProperty(LocationTrackingKeyConstants.KEY_LOCATION_LON.getValue(), trackingLongitude(location))
                .addProperty(LocationTrackingKeyConstants.KEY_MAP_ACTION.getValue(), (mapCloseEventData.isConfirm() ? MapAction.CONFIRM : MapAction.CANCEL).getValue())
                .addProperty(LocationTrackingKeyConstants.KEY_MAP_CLICK.getValue(), Boolean.toString(mapCloseEventData.getMapClicked()))
                .addProperty(LocationTrackingKeyConstants.KEY_OPTION_CLICK.getValue(), Boolean.toString(mapCloseEventData.getAddressClicked()))
                .addProperty(LocationTrackingKeyConstants.KEY_SEARCH_ID.getValue(), mapState.getCountry() != null && !mapState.getCountry().hasSearchForAreas() ? DEFAULT_SEARCH_ID : "(not set)")
                .addProperty(LocationTrackingKeyConstants.KEY_REVERSE.getValue(), Boolean.toString(mapCloseEventData.getReverseGeoCodingEnabled()))
                .addProperty(LocationTrackingKeyConstants.KEY_ZOOM.getValue(), Float.toString(mapCloseEventData.getMapInteractionCounter().getLastZoomLevel()))
                .addProperty(LocationTrackingKeyConstants.KEY_PIN_CHANGES.getValue(), Integer.toString(mapCloseEventData.getMapInteractionCounter().getPinMovedCount()))
                .addProperty(LocationTrackingKeyConstants.KEY_NUMBER_EDITED.getValue(), Boolean.toString(mapCloseEventData.getNumberEdited()));

        // City and country keys are left out entirely when the state has no value.
        if (mapState.getCity() != null) {
            event.addProperty(LocationTrackingKeyConstants.KEY_LOCATION_CITY.getValue(), mapState.getCity().getName());
        }

        if (mapState.getCountry() != null) {
            event.addProperty(LocationTrackingKeyConstants.KEY_LOCATION_COUNTRY.getValue(), mapState.getCountry().getName());
        }

        event.send();
    }

    /**
     * A location, an address or exactly one street gives CONFIRM before a longer list is
     * considered, so an address with three streets gives CONFIRM here but LIST in
     * trackingGetMapType.
     */
    private MapType obtainTrackingMapType(ValidationMapState mapState) {
        if (mapState.getLocation() != null || mapState.getAddress() != null || (mapState.getStreets() != null && mapState.getStreets().size() == 1)) {
            return MapType.CONFIRM;
        } else if (mapState.getStreets() != null && mapState.getStreets().size() > 1) {
            return MapType.LIST;
        } else {
            return MapType.EMPTY;
        }
    }

    /**
     * Picks one base text by priority: reverse-geocoded display address, then the address with
     * door number, then the selected street. City and country are appended with ", " only when a
     * base text exists, so street "Elm", city "North" and country "Land" give "Elm, North, Land".
     * With no base text the result is empty, which the caller sends as "(not set)".
     */
    private String obtainAddressText(Address address, Street selectedStreet, ReverseGeoCodedAddress reverseGeoCodedAddress, City city, Country country) {
        StringBuilder locationAddress = new StringBuilder();
        if (reverseGeoCodedAddress != null) {
            locationAddress.append(reverseGeoCodedAddress.getDisplayAddress());
        } else if (address != null) {
            locationAddress.append(address.toDoorNumberAddressString());
        } else if (selectedStreet != null) {
            locationAddress.append(selectedStreet.toString());
        }
        if (city != null && locationAddress.length() > 0) {
            locationAddress.append(", ");
            locationAddress.append(city.getName());
        }
        if (country != null && locationAddress.length() > 0) {
            locationAddress.append(", ");
            locationAddress.append(country.getName());
        }
        return locationAddress.toString();
    }

    /**
     * A missing location, a null latitude or a latitude of exactly 0 all give "(not set)", so a
     * true zero coordinate is never sent.
     */
    private String trackingLatitude(Location location) {
        return location != null && location.getLatitude() != null && location.getLatitude() != 0 ? location.getLatitude().toString() : "(not set)";
    }

    private String trackingLongitude(Location location) {
        return location != null && location.getLongitude() != null && location.getLongitude() != 0 ? location.getLongitude().toString() : "(not set)";
    }

    /**
     * Address text for map-loaded and address-validated events, with parts joined by "," and no
     * space.
     */
    private String trackingGetLocationAddress(Address address, String enteredStreetName, List<Street> streets, Country country, City city) {
        try {
            StringBuilder locationAddressString = new StringBuilder();
            // With an address, the street and " " plus the door number are followed by the area
            // name with no separator, so street "Elm", door "12" and area "North" give "Elm
            // 12North".
            if (address != null) {
                if (address.getStreet() != null) {
                    locationAddressString.append(address.getStreet());
                }

                if (address.getDoorNumber() != null) {
                    locationAddressString.append(" ");
                    locationAddressString.append(address.getDoorNumber());
                }

                if (address.getArea() != null && address.getArea().getName() != null) {
                    locationAddressString.append(address.getArea().getName());
                }

            } else if (enteredStreetName != null) {
                locationAddressString.append(enteredStreetName);
            } else if (streets != null && streets.size() == 1) {
                locationAddressString.append(streets.get(0).toString());
            } else {
                // Returns at once, so city and country are not added when no street part exists.
                return "(not set)";
            }

            if (city != null) {
                locationAddressString.append(",");
                locationAddressString.append(city.getName());
            }

            // Country is optional and is appended only when present.
            if (country != null) {
                locationAddressString.append(",");
                locationAddressString.append(country.getName());
            }

            return locationAddressString.toString();
        } catch (Exception e) {
            // Any exception while building the text also ends in "(not set)".
            e.printStackTrace();
            return "(not set)";
        }
    }

    //********************** PRIVATE AUXILIAR METHODS**************************

    private String trackingLocationLat(Address address, Street enteredStreet, Area area) {
        // Coordinate source priority is the address point, then the entered street point, then the
        // area point; with none of them set the result is "(not set)".
        try {
            if (address != null && address.hasPoint()) {
                return address.getLatitude();
            } else if (enteredStreet != null && enteredStreet.hasPoint()) {
                return enteredStreet.getLatitude();
            } else if (area != null && area.hasPoint()) {
                // For the area, latitude comes from getSelectedLatitude while longitude below
                // comes from getLongitude.
                return area.getSelectedLatitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "(not set)";
    }

    /**
     * Mirrors trackingLocationLat with the same source priority, so both values normally come from
     * the same object.
     */
    private String trackingLocationLon(Address address, Street enteredStreet, Area area) {
        try {
            if (address != null && address.hasPoint()) {
                return address.getLongitude();
            } else if (enteredStreet != null && enteredStreet.hasPoint()) {
                return enteredStreet.getLongitude();
            } else if (area != null && area.hasPoint()) {
                return area.getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "(not set)";
    }

    private String trackingLocationAreaName(Area area) {
        try {
            // A null area throws a NullPointerException here, which the catch turns into "(not
            // set)".
            return area.getName();
        } catch (Exception e) {
            e.printStackTrace();
            return "(not set)";
        }
    }

    private String trackingLocationCity(Address address, City city) {
        // A city name that is non-null and non-empty wins; otherwise the address's city name is
        // used, and a null address ends in "(not set)".
        if (city != null && !StringUtils.isNullOrEmptyString(city.getName())) {
            return city.getName();
        }
        try {
            return address.getCityName();
        } catch (Exception e) {
            e.printStackTrace();
            return "(not set)";
        }
    }

    private String trackingLocationCountry(Country country) {
        try {
            // A null country throws on getName and is reported as "(not set)".
            return country.getName();
        } catch (Exception e) {
            e.printStackTrace();
            return "(not set)";
        }

    }

    private String trackingLocationAddressId(Address address) {
        try {
            // A null address or a null id both throw here and give "(not set)".
            return address.getId().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "(not set)";
        }
    }

    private String trackingGetSearchId() {
        // Reads the count held by the shared AddressSubmissionGTMHandler instance and sends it as
        // text, so 3 becomes "3".
        return String.valueOf(AddressSubmissionGTMHandler.getInstance().getSearchedAddressQuantity());
    }

    private String trackingGetDbSearchGuid() {
        // Always returns the placeholder, so every event that uses it sends "(not set)" for this
        // key.
        return "(not set)";
    }

    private String trackingGetMapType(Address validatedAddress, Location mapCenter, List<Street> streetSuggestions) {
        try {
            String mapType;
            // More than one street suggestion gives LIST even when an address or map center
            // exists; exactly one street, an address or a center gives CONFIRM, and nothing at all
            // gives EMPTY.
            if (streetSuggestions != null && streetSuggestions.size() > 1) {
                mapType = MapType.LIST.getValue();
            } else if ((streetSuggestions != null && streetSuggestions.size() == 1)
                    || validatedAddress != null
                    || mapCenter != null) {
                mapType = MapType.CONFIRM.getValue();
            } else {
                mapType = MapType.EMPTY.getValue();
            }
            return mapType;
        } catch (Exception e) {
            e.printStackTrace();
            return "(not set)";
        }
    }

    private String trackingGetOrigin(MapTrackingOrigin origin) {
        // The origin value is lower-cased for map-loaded events; a null origin gives "(not set)".
        return origin != null ? origin.getValue().toLowerCase() : "(not set)";
    }
}
