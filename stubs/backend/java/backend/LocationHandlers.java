// Backend replacement written for this project (stand-in for the app's REST hosts): location endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * Countries' cities, areas and street types, geocoding and the user's saved addresses, all
 * computed from the seeded cities, areas, streets and users:
 * <ul>
 * <li>GET    countries/{id}/cities                 -> GetCitiesResult {"data": [City]}</li>
 * <li>GET    cities/{id}/areas?withRestaurants=    -> GetAreasByCityIDResult {"data": [Area]}</li>
 * <li>GET    countries/{id}/streetTypes            -> [StreetType]</li>
 * <li>GET    geo/cities?lat=&lng=                  -> ServerCitiesResult {"country","city"} of the nearest city</li>
 * <li>GET    geo/locateAddress?country=&city=&address= -> LocationAddressResult {"addresses": [Street]}</li>
 * <li>GET    geo/reverse?lat=&lng=&uuid=           -> ReverseGeoCodingResult (nearest area, its first street)</li>
 * <li>GET    geo/autocomplete?input=&country=&lat=&lng= -> {"predictions": [{"description","placeId"}]}</li>
 * <li>GET    geo/places/{placeId}                  -> PlaceResult</li>
 * <li>GET    users/addresses?countryId=            -> GetSavedAddressResult {"data": [Address]}</li>
 * <li>POST   users/addresses      body AddressDT   -> SaveAddressResult {"id"}</li>
 * <li>PUT    users/addresses/{id} body AddressDT   -> SaveAddressResult {} (no id: an update of the fields sent, the door replaced)</li>
 * <li>DELETE users/addresses?ids=1,2               -> DeleteAddressResult {"addresses": [ids]}</li>
 * </ul>
 * The address calls need a token issued to a logged-in user. A point further than
 * {@link #MAX_CITY_DISTANCE_KM} from every city is in no city.
 */
final class LocationHandlers {

    static final double MAX_CITY_DISTANCE_KM = 50;
    /** Splits "street number [rest]" as the app does: the door number is the last number ("Av. 18 de Julio 1500" is door 1500). */
    private static final Pattern STREET_AND_NUMBER = Pattern.compile("(.*)\\s+(\\d+)(\\s+\\D*)?");

    /** The 401's message for a call without a logged-in user. */
    private static final String NOT_LOGGED = "Saved addresses need a logged-in user";

    private final Store store;
    private long nextAddressId = 9500;

    LocationHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "countries/{countryId}/cities", this::cities)
              .authRoute("GET", "cities/{cityId}/areas", this::areas)
              .authRoute("GET", "countries/{countryId}/streetTypes", this::streetTypes)
              .authRoute("GET", "geo/cities", this::cityOfPoint)
              .authRoute("GET", "geo/locateAddress", this::locateAddress)
              .authRoute("GET", "geo/reverse", this::reverse)
              .authRoute("GET", "geo/autocomplete", this::autocomplete)
              .authRoute("GET", "geo/places/{placeId}", this::place)
              .authRoute("GET", "users/addresses", this::userAddresses)
              .authRoute("POST", "users/addresses", this::saveAddress)
              .authRoute("PUT", "users/addresses/{addressId}", this::updateAddress)
              .authRoute("DELETE", "users/addresses", this::deleteAddresses);
    }

    // ---------------------------------------------------------------- cities, areas, street types

    private Object cities(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject c : store.citiesOf(req.pathLong("countryId"))) data.add(cityJson(c));
        return wrap("data", data);
    }

    /** withRestaurants keeps the areas only when some seeded shop is in the city. */
    private Object areas(Request req) {
        long cityId = req.pathLong("cityId");
        JsonObject city = store.city(cityId);
        boolean hasShops = city != null && !shopsIn(city).isEmpty();
        JsonArray data = new JsonArray();
        if (!req.queryBool("withRestaurants", false) || hasShops) {
            for (JsonObject a : store.areasOf(cityId)) data.add(areaJson(a));
        }
        return wrap("data", data);
    }

    private Object streetTypes(Request req) {
        long countryId = req.pathLong("countryId");
        JsonArray out = new JsonArray();
        for (JsonObject t : store.streetTypes()) {
            if (Json.containsLong(t, "countryIds", countryId)) out.add(Json.pick(t, "id", "name"));
        }
        return out;
    }

    // ---------------------------------------------------------------- geocoding

    private Object cityOfPoint(Request req) {
        double lat = Double.parseDouble(req.requireQuery("lat"));
        double lng = Double.parseDouble(req.requireQuery("lng"));
        JsonObject out = new JsonObject();
        JsonObject city = nearest(store.allCities(), lat, lng, MAX_CITY_DISTANCE_KM);
        if (city != null) {
            out.add("country", countryJson(store.country(Json.lng(city, "countryId", 0))));
            out.add("city", cityJson(city));
        }
        return out;
    }

    /** Streets of the city whose name contains the typed street; each gets the typed number. */
    private Object locateAddress(Request req) {
        JsonObject country = countryNamed(req.requireQuery("country"));
        JsonObject city = country == null ? null : cityNamed(Json.lng(country, "id", 0), req.requireQuery("city"));
        String[] typed = splitStreet(req.requireQuery("address"));
        JsonArray streets = new JsonArray();
        if (city != null) {
            for (JsonObject area : store.areasOf(Json.lng(city, "id", 0))) {
                for (JsonObject s : store.streetsOf(Json.lng(area, "id", 0))) {
                    if (normalize(Json.str(s, "name")).contains(normalize(typed[0]))) {
                        streets.add(streetJson(s, area, typed[1]));
                    }
                }
            }
        }
        return wrap("addresses", streets);
    }

    /** The nearest area's first street, numbered from the distance to the area's centre. */
    private Object reverse(Request req) {
        double lat = Double.parseDouble(req.requireQuery("lat"));
        double lng = Double.parseDouble(req.requireQuery("lng"));
        JsonObject area = nearest(store.allAreas(), lat, lng, MAX_CITY_DISTANCE_KM);
        if (area == null) {
            throw new ApiException(404, "ADDRESS_NOT_FOUND", "No address near " + lat + "," + lng);
        }
        List<JsonObject> streets = store.streetsOf(Json.lng(area, "id", 0));
        JsonObject city = store.city(Json.lng(area, "cityId", 0));
        String street = streets.isEmpty() ? null : Json.str(streets.get(0), "name");
        String door = String.valueOf(100 + Math.round(distanceKm(lat, lng, coord(area, "latitude"), coord(area, "longitude")) * 1000));
        JsonObject out = new JsonObject();
        out.addProperty("uuid", req.queryOrNull("uuid"));
        out.addProperty("latitude", lat);
        out.addProperty("longitude", lng);
        out.addProperty("address", (street == null ? "" : street + " " + door + ", ") + Json.str(area, "name") + ", " + Json.str(city, "name"));
        out.addProperty("street", street);
        out.addProperty("door", street == null ? null : door);
        out.addProperty("areaId", Json.lng(area, "id"));
        out.addProperty("areaName", Json.str(area, "name"));
        out.addProperty("cityId", Json.lng(city, "id"));
        out.addProperty("countryId", Json.lng(city, "countryId"));
        out.addProperty("optionalDoorNumber", false);
        return out;
    }

    /** Streets of the country (by code) whose name contains the typed street; placeId "streetId:number". */
    private Object autocomplete(Request req) {
        String[] typed = splitStreet(req.requireQuery("input"));
        String code = req.queryOrNull("country");
        JsonArray predictions = new JsonArray();
        for (JsonObject s : store.streets()) {
            JsonObject area = store.area(Json.lng(s, "areaId", 0));
            JsonObject city = store.city(Json.lng(area, "cityId", 0));
            JsonObject country = store.country(Json.lng(city, "countryId", 0));
            if (code != null && !code.equalsIgnoreCase(Json.str(country, "shortName"))) continue;
            if (!normalize(Json.str(s, "name")).contains(normalize(typed[0]))) continue;
            JsonObject p = new JsonObject();
            p.addProperty("description", placeAddress(s, typed[1], area, city));
            p.addProperty("placeId", Json.lng(s, "id") + ":" + typed[1]);
            predictions.add(p);
        }
        return wrap("predictions", predictions);
    }

    private Object place(Request req) {
        String[] id = req.pathParam("placeId").split(":", 2);
        JsonObject street = streetById(Long.parseLong(id[0]));
        if (street == null) throw new ApiException(404, "PLACE_NOT_FOUND", "Unknown place " + req.pathParam("placeId"));
        String door = id.length > 1 ? id[1] : "";
        JsonObject area = store.area(Json.lng(street, "areaId", 0));
        JsonObject city = store.city(Json.lng(area, "cityId", 0));
        JsonObject out = new JsonObject();
        out.addProperty("id", req.pathParam("placeId"));
        out.addProperty("address", placeAddress(street, door, area, city));
        out.addProperty("areaId", Json.lng(area, "id"));
        out.addProperty("areaName", Json.str(area, "name"));
        out.addProperty("cityId", Json.lng(city, "id"));
        out.addProperty("countryId", Json.lng(city, "countryId"));
        out.addProperty("door", door.isEmpty() ? null : door);
        out.addProperty("latitude", coord(area, "latitude"));
        out.addProperty("longitude", coord(area, "longitude"));
        out.addProperty("street", Json.str(street, "name"));
        return out;
    }

    // ---------------------------------------------------------------- saved addresses

    private Object userAddresses(Request req) {
        Long countryId = req.queryOrNull("countryId") == null ? null : Long.parseLong(req.queryOrNull("countryId"));
        JsonArray data = new JsonArray();
        for (JsonObject a : store.addressesOf(req.userId(NOT_LOGGED))) {
            JsonObject area = store.area(Json.lng(a, "areaId", 0));
            JsonObject city = area == null ? null : store.city(Json.lng(area, "cityId", 0));
            if (countryId == null || (city != null && Json.lng(city, "countryId", 0) == countryId)) data.add(addressJson(a, area, city));
        }
        return wrap("data", data);
    }

    private Object saveAddress(Request req) {
        JsonObject stored = fromAddressDT(req.jsonObject());
        stored.addProperty("id", nextAddressId++);
        store.addressesOf(req.userId(NOT_LOGGED)).add(stored);
        return wrap("id", Json.lng(stored, "id"));
    }

    private Object updateAddress(Request req) {
        List<JsonObject> list = store.addressesOf(req.userId(NOT_LOGGED));
        long id = req.pathLong("addressId");
        for (int i = 0; i < list.size(); i++) {
            if (Json.lng(list.get(i), "id", 0) == id) {
                // The fields sent change, and the door goes with the street (a form without a door field sends none);
                // the others (area, coordinates...) stay.
                JsonObject stored = list.get(i).deepCopy();
                stored.remove("doorNumber");
                fromAddressDT(req.jsonObject()).entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
                list.set(i, stored);
                return new JsonObject();
            }
        }
        throw new ApiException(404, "ADDRESS_NOT_FOUND", "Unknown address " + id);
    }

    private Object deleteAddresses(Request req) {
        List<JsonObject> list = store.addressesOf(req.userId(NOT_LOGGED));
        JsonArray deleted = new JsonArray();
        for (String id : req.requireQuery("ids").split(",")) {
            long n = Long.parseLong(id.trim());
            if (list.removeIf(a -> Json.lng(a, "id", 0) == n)) deleted.add(n);
        }
        return wrap("addresses", deleted);
    }

    /**
     * Keeps the AddressDT fields under the names the seed uses. With a point, the area is the one of
     * the sent area's city nearest to it (a full-address city's form sends the city's default area).
     */
    private JsonObject fromAddressDT(JsonObject dt) {
        JsonObject o = Json.pick(dt, "alias", "street", "doorNumber", "complement", "corner", "phone", "notes",
                "latitude", "longitude", "validated", "zipCode");
        if (Json.has(dt, "area")) o.add("areaId", dt.get("area"));
        JsonObject area = store.area(Json.lng(o, "areaId", 0));
        if (area != null && Json.has(dt, "latitude") && Json.has(dt, "longitude")) {
            JsonObject nearest = nearest(store.areasOf(Json.lng(area, "cityId", 0)), coord(dt, "latitude"), coord(dt, "longitude"), MAX_CITY_DISTANCE_KM);
            if (nearest != null) o.addProperty("areaId", Json.lng(nearest, "id"));
        }
        return o;
    }

    // ---------------------------------------------------------------- shapes

    private JsonObject addressJson(JsonObject a, JsonObject area, JsonObject city) {
        JsonObject o = Json.omit(a, "areaId");
        if (area != null) o.add("area", areaJson(area));
        if (city != null) o.addProperty("cityName", Json.str(city, "name"));
        return o;
    }

    private JsonObject cityJson(JsonObject c) {
        JsonObject o = Json.pick(c, "id", "name", "addressName", "state", "latitude", "longitude", "addressUseCase");
        JsonObject defaultArea = store.area(Json.lng(c, "defaultAreaId", 0));
        if (defaultArea != null) o.add("defaultArea", areaJson(defaultArea));
        return o;
    }

    private static JsonObject areaJson(JsonObject a) {
        return Json.pick(a, "id", "name", "latitude", "longitude");
    }

    private static JsonObject countryJson(JsonObject c) {
        return Json.pick(c, "id", "shortName", "url", "name", "currency", "identityCardBehaviour", "phonePrefix",
                "billingTypes", "timeOffset", "timeFormat");
    }

    /** A matched street at the area's centre, in the app's Street shape (street, door, lat, lng). */
    private static JsonObject streetJson(JsonObject s, JsonObject area, String door) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.lng(s, "id"));
        o.addProperty("street", Json.str(s, "name"));
        o.addProperty("door", door);
        o.addProperty("lat", String.valueOf(coord(area, "latitude")));
        o.addProperty("lng", String.valueOf(coord(area, "longitude")));
        return o;
    }

    private static String placeAddress(JsonObject street, String door, JsonObject area, JsonObject city) {
        return (Json.str(street, "name") + " " + door).trim() + ", " + Json.str(area, "name") + ", " + Json.str(city, "name");
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> shopsIn(JsonObject city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.shopsOf(Json.lng(city, "countryId", 0))) {
            if (Json.lng(s, "cityId", 0) == Json.lng(city, "id", 0)) out.add(s);
        }
        return out;
    }

    private JsonObject streetById(long id) {
        for (JsonObject s : store.streets()) if (Json.lng(s, "id", 0) == id) return s;
        return null;
    }

    /** A country by name, short name or id, as the app may send any of them. */
    private JsonObject countryNamed(String value) {
        for (JsonObject c : store.countries()) {
            if (value.equalsIgnoreCase(Json.str(c, "name")) || value.equalsIgnoreCase(Json.str(c, "shortName"))
                    || value.equals(String.valueOf(Json.lng(c, "id")))) return c;
        }
        return null;
    }

    private JsonObject cityNamed(long countryId, String value) {
        for (JsonObject c : store.citiesOf(countryId)) {
            if (normalize(value).equals(normalize(Json.str(c, "name"))) || normalize(value).equals(normalize(Json.str(c, "addressName")))
                    || value.equals(String.valueOf(Json.lng(c, "id")))) return c;
        }
        return null;
    }

    /** {street, number}; the number is "" when none was typed. */
    private static String[] splitStreet(String typed) {
        Matcher m = STREET_AND_NUMBER.matcher(typed.trim());
        return m.matches() ? new String[]{m.group(1), m.group(2)} : new String[]{typed.trim(), ""};
    }

    /** Lower case without accents or punctuation, so "Av Cordon" finds "Av. Cordón". */
    private static String normalize(String s) {
        if (s == null) return "";
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replaceAll("[^\\p{L}\\p{N} ]", "")
                .replaceAll("\\s+", " ").toLowerCase(Locale.ROOT).trim();
    }

    private static JsonObject nearest(List<JsonObject> places, double lat, double lng, double maxKm) {
        JsonObject best = null;
        double bestKm = maxKm;
        for (JsonObject p : places) {
            double km = distanceKm(lat, lng, coord(p, "latitude"), coord(p, "longitude"));
            if (km <= bestKm) {
                best = p;
                bestKm = km;
            }
        }
        return best;
    }

    private static double coord(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    /** Haversine distance. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject wrap(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, Router.GSON.toJsonTree(value));
        return o;
    }
}
