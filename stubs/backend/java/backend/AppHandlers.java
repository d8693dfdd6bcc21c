// Backend replacement written for this project (stand-in for the app's REST hosts): app start endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The calls the app makes while starting:
 * <ul>
 * <li>GET  functions/wlConfig?app=          -> ConfigurationResult {"data": {key: bool}}</li>
 * <li>POST functions/appInit?app=&hash=      body AppInitRequest -> ApplicationInitResult (with the app's seeded stamps "loyalty")</li>
 * <li>GET  oauth/refreshToken?app=&hash=     -> TokenRefreshResult {"access_token","token_type"}</li>
 * <li>GET  functions/countries/{id}/initialData?includeFoodCategory=&includeBusinessCategory=&active=
 *      -> InitialDataResult {"channels","verticals","foodCategory","businessCategory"}</li>
 * <li>GET  countries/{id}/newsfeed/categories -> NewsfeedCategoryResult {"data": [{"id","name","order"}]}</li>
 * <li>GET  app-rating/targeting              -> TargetingResult {"target"}</li>
 * <li>POST app-rating/feedback               body AppReviewDT -> {}</li>
 * </ul>
 */
final class AppHandlers {

    /** First message the app checks on a 401 from appInit to show its "expired data" dialog. */
    static final String NO_VALID_TOKEN = "Can't get a valid access token";

    /** Seed-only user fields that are never sent to the app. */
    private static final String[] PRIVATE_USER_FIELDS = {"password", "fbToken", "countryId"};

    private final Store store;

    /** Who has sent app-rating feedback: "user:<id>" for a user, "token:<value>" for a guest. */
    private final Set<String> raters = new HashSet<>();

    AppHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "functions/wlConfig", this::wlConfig)
              .route("POST", "functions/appInit", this::appInit)
              .route("GET", "oauth/refreshToken", this::refreshToken)
              .authRoute("GET", "functions/countries/{countryId}/initialData", this::initialData)
              .authRoute("GET", "countries/{countryId}/newsfeed/categories", this::newsfeedCategories)
              .authRoute("GET", "app-rating/targeting", this::ratingTargeting)
              .authRoute("POST", "app-rating/feedback", this::ratingFeedback);
    }

    // ---------------------------------------------------------------- newsfeed categories

    /** The country's news feed categories (seed-only "newsfeedCategories"), in their order. */
    private Object newsfeedCategories(Request req) {
        JsonObject country = store.country(req.pathLong("countryId"));
        if (country == null) throw new ApiException(404, "COUNTRY_NOT_FOUND", "Unknown country " + req.pathLong("countryId"));
        List<JsonObject> categories = Json.objects(country, "newsfeedCategories");
        categories.sort(Comparator.comparingLong(c -> Json.lng(c, "order", 0)));
        JsonArray data = new JsonArray();
        for (JsonObject c : categories) data.add(Json.pick(c, "id", "name", "order"));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    // ---------------------------------------------------------------- app-rating

    /** The rating prompt targets whoever has sent no feedback yet. */
    private Object ratingTargeting(Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("target", !raters.contains(rater(req)));
        return out;
    }

    /** Records the review's sender; a review names its application and type. */
    private Object ratingFeedback(Request req) {
        JsonObject body = req.jsonObject();
        if (Json.str(body, "application_name") == null || Json.str(body, "type") == null) {
            throw new ApiException(400, "INVALID_REVIEW", "application_name and type are required");
        }
        raters.add(rater(req));
        return new JsonObject();
    }

    private static String rater(Request req) {
        if (req.token == null) throw new ApiException(401, "NO_TOKEN", "The rating calls need an app token");
        return req.token.userId() != null ? "user:" + req.token.userId() : "token:" + req.token.value();
    }

    // ---------------------------------------------------------------- functions/wlConfig

    private Object wlConfig(Request req) {
        JsonObject app = requireApp(req);
        JsonObject out = new JsonObject();
        out.add("data", Router.GSON.toJsonTree(store.configFor(app)));
        return out;
    }

    // ---------------------------------------------------------------- oauth/refreshToken

    private Object refreshToken(Request req) {
        String appId = req.requireQuery("app");
        requireApp(req);
        JsonObject user = userFromHash(req.queryOrNull("hash"));
        Store.Token token = store.issueToken(appId, user == null ? null : Json.lng(user, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token.value());
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", store.tokenTtlSeconds());
        return out;
    }

    // ---------------------------------------------------------------- functions/appInit

    /**
     * Logs in by userName/password or fbtoken from the body, else restores the user named by the
     * hash query parameter, else stays anonymous (the token the request carried does not pick the
     * user, so a logged-out app is not logged back in, and is not checked: a stale one does not stop
     * the login, nor an unknown hash's 401). Always issues a fresh token, returned as
     * LoginSystemResult.APIToken; countryId in the body narrows the payments list.
     */
    private Object appInit(Request req) {
        String appId = req.requireQuery("app");
        JsonObject app = requireApp(req);
        JsonObject body = req.jsonObject();

        Long countryId = Json.lng(body, "countryId");
        if (countryId != null && store.country(countryId) == null) {
            throw new ApiException(400, "INVALID_COUNTRY", "Unknown country " + countryId);
        }

        String userName = Json.str(body, "userName");
        String password = Json.str(body, "password");
        String fbToken = Json.str(body, "fbtoken");
        JsonObject user;
        if (userName != null || password != null) {
            user = store.userByCredentials(userName, password);
            if (user == null) throw new ApiException(400, "USR_INVALID_CREDENTIALS", "Email or password is incorrect");
        } else if (fbToken != null) {
            user = store.userByFacebookToken(fbToken);
            if (user == null) throw new ApiException(400, "USR_INVALID_CREDENTIALS", "Unknown Facebook token");
        } else {
            user = userFromHash(req.queryOrNull("hash"));
        }

        Store.Token token = store.issueToken(appId, user == null ? null : Json.lng(user, "id"));

        JsonObject out = new JsonObject();
        out.add("LoginSystemResult", systemLogin(app, token, countryId));
        JsonArray countries = new JsonArray();
        for (JsonObject c : store.countries()) countries.add(countryJson(c));
        out.add("countries", countries);
        if (user != null) out.add("LoginUserResult", Json.omit(user, PRIVATE_USER_FIELDS));
        out.add("versioning", Json.arr(app, "versioning").deepCopy());
        // The stamps program the app checks before it shows a user's stamps (active, dates as MM/dd/yyyy).
        out.add("loyalty", Json.obj(app, "loyalty"));
        return out;
    }

    /** SystemLogin: config version, token, payments (for the requested country if any) and per-country switches. */
    private JsonObject systemLogin(JsonObject app, Store.Token token, Long countryId) {
        JsonObject sys = new JsonObject();
        sys.addProperty("configVersion", Json.lng(app, "configVersion", 0));
        sys.addProperty("APIToken", token.value());
        JsonArray payments = new JsonArray();
        for (JsonObject p : store.payments()) {
            if (countryId == null || Json.containsLong(p, "countryIds", countryId)) {
                payments.add(Json.pick(p, "key", "enabled", "value", "merchant"));
            }
        }
        sys.add("payments", payments);
        sys.addProperty("countryEnabledSms", countryCodes(c -> Json.bool(c, "smsEnabled", false)));
        sys.addProperty("countryEnableExitPoll", countryCodes(c -> Json.bool(c, "exitPollEnabled", false)));
        sys.addProperty("countryOptionalReviewComments", countryCodes(c -> Json.bool(c, "optionalReviewComments", false)));
        // On for the app, or for a country with the campaign (the one asked for, else any).
        sys.addProperty("onTimeOrFreeEnabled", Json.bool(app, "onTimeOrFreeEnabled", false) || store.countries().stream()
                .anyMatch(c -> (countryId == null || Json.lng(c, "id", 0) == countryId) && Json.bool(c, "onTimeOrFreeEnabled", false)));
        String cartCountries = countryCodes(c -> Json.bool(c, "cartService", false));
        JsonObject cart = new JsonObject();
        cart.addProperty("isEnabled", Json.bool(app, "cartServiceEnabled", false) && !cartCountries.isEmpty());
        cart.addProperty("availableCountries", cartCountries);
        sys.add("cartService", cart);
        return sys;
    }

    /** Comma-joined shortNames ("uy,pa") of the countries that pass the test, as the app splits them. */
    private String countryCodes(Predicate<JsonObject> test) {
        List<String> codes = new ArrayList<>();
        for (JsonObject c : store.countries()) if (test.test(c)) codes.add(Json.str(c, "shortName"));
        return String.join(",", codes);
    }

    /** Country model fields, flat currency fields derived from the currency object, and its cities. */
    private JsonObject countryJson(JsonObject c) {
        JsonObject o = Json.pick(c, "id", "shortName", "url", "name", "currency", "identityCardBehaviour",
                "phonePrefix", "billingTypes", "timeOffset", "ageRestriction", "timeFormat");
        JsonObject currency = Json.obj(c, "currency");
        if (currency != null) {
            o.addProperty("currencySymbol", Json.str(currency, "symbol"));
            JsonObject rate = Json.obj(currency, "currentRate");
            if (rate != null && Json.has(rate, "value")) o.addProperty("currencyRate", rate.get("value").getAsDouble());
            o.addProperty("currencyIsoCode", Json.str(currency, "isoCode"));
        }
        JsonArray cities = new JsonArray();
        for (JsonObject city : store.citiesOf(Json.lng(c, "id", 0))) cities.add(cityJson(city));
        o.add("cities", cities);
        return o;
    }

    /** City model; defaultArea is always present since the app reads it unguarded. */
    private JsonObject cityJson(JsonObject city) {
        JsonObject o = Json.pick(city, "id", "name", "addressUseCase", "addressName", "latitude", "longitude", "state");
        JsonObject area = Json.has(city, "defaultAreaId") ? store.area(Json.lng(city, "defaultAreaId", 0)) : null;
        if (area == null) {
            List<JsonObject> areas = store.areasOf(Json.lng(city, "id", 0));
            area = areas.isEmpty() ? city : areas.get(0);
        }
        o.add("defaultArea", areaJson(area));
        return o;
    }

    /** Area model: coordinates are strings in the app's Area class. */
    static JsonObject areaJson(JsonObject area) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.lng(area, "id"));
        o.addProperty("name", Json.str(area, "name"));
        o.addProperty("latitude", Json.str(area, "latitude"));
        o.addProperty("longitude", Json.str(area, "longitude"));
        return o;
    }

    // ---------------------------------------------------------------- functions/countries/{id}/initialData

    /**
     * Channels of the country (only active ones when active=true), verticals and business
     * categories whose business type has shops there, and, when asked for, the food categories
     * used by the country's shops with their shop count.
     */
    private Object initialData(Request req) {
        long countryId = req.pathLong("countryId");
        if (store.country(countryId) == null) {
            throw new ApiException(404, "INVALID_COUNTRY", "Unknown country " + countryId);
        }
        boolean onlyActive = req.queryBool("active", false);
        boolean withFood = req.queryBool("includeFoodCategory", false);
        boolean withBusiness = req.queryBool("includeBusinessCategory", false);

        List<JsonObject> shops = store.shopsOf(countryId);
        Set<String> businessTypes = new HashSet<>();
        for (JsonObject s : shops) businessTypes.add(Json.str(s, "businessType"));

        JsonObject out = new JsonObject();

        List<JsonObject> channels = new ArrayList<>();
        for (JsonObject ch : store.channelsOf(countryId)) {
            if (!onlyActive || Json.bool(ch, "active", false)) channels.add(ch.deepCopy());
        }
        channels.sort(Comparator.comparingLong(ch -> Json.lng(ch, "index", 0)));
        out.add("channels", toArray(channels));

        List<JsonObject> verticals = new ArrayList<>();
        for (JsonObject v : store.verticals()) {
            if (Json.containsLong(v, "countryIds", countryId) && businessTypes.contains(Json.str(v, "businessType"))) {
                verticals.add(Json.omit(v, "countryIds"));
            }
        }
        verticals.sort(Comparator.comparingLong(v -> Long.parseLong(Json.str(v, "position"))));
        out.add("verticals", toArray(verticals));

        if (withFood) {
            List<JsonObject> food = new ArrayList<>();
            for (JsonObject fc : store.foodCategories()) {
                long id = Json.lng(fc, "id", 0);
                long total = shops.stream().filter(s -> Json.containsLong(s, "foodCategoryIds", id)).count();
                if (total == 0) continue;
                JsonObject o = Json.pick(fc, "id", "name");
                o.addProperty("total", total);
                JsonArray images = new JsonArray();
                if (Json.has(fc, "image")) {
                    JsonObject img = new JsonObject();
                    img.addProperty("name", Json.str(fc, "image"));
                    images.add(img);
                }
                o.add("foodCategoryImages", images);
                food.add(o);
            }
            food.sort(Comparator.comparing(o -> Json.str(o, "name")));
            out.add("foodCategory", toArray(food));
        }

        if (withBusiness) {
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject bc : store.businessCategoriesOf(countryId)) {
                if (businessTypes.contains(Json.str(bc, "businessType"))) categories.add(Json.omit(bc, "countryId"));
            }
            categories.sort(Comparator.comparingLong(bc -> Json.lng(bc, "index", 0)));
            out.add("businessCategory", toArray(categories));
        }
        return out;
    }

    // ---------------------------------------------------------------- shared

    private JsonObject requireApp(Request req) {
        String appId = req.requireQuery("app");
        JsonObject app = store.app(appId);
        if (app == null) throw new ApiException(400, "INVALID_APP", "Unknown app " + appId);
        return app;
    }

    /** Null for no (or an empty) hash, as the app sends for a guest; the matching user; 401 with the app's "no valid token" message for an unknown hash. */
    private JsonObject userFromHash(String hash) {
        if (hash == null || hash.isEmpty()) return null;
        JsonObject user = store.userByHash(hash);
        if (user == null) throw new ApiException(401, Json.error("NOT_AUTHORIZED", NO_VALID_TOKEN));
        return user;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
