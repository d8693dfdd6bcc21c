// Backend replacement written for this project (stand-in for the app's REST hosts): in-memory store seeded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * Holds the seed (countries, cities, areas, streets, shops with menus, users, payments, app
 * configs, feature flags, tracking schemas) and the mutable state built on top of it: issued
 * tokens, feature flag overrides and received Perseus hits. Seed collections are read-only after loading; everything
 * that changes is kept in concurrent maps so handlers can run on several threads.
 */
public final class Store {

    /** A token issued by login (appInit) or refresh, bound to an app id and optionally a user. */
    public record Token(String value, String app, Long userId, long issuedAtMillis, long expiresAtMillis) {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject seed;
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> features = new ConcurrentHashMap<>();
    private final List<JsonObject> hits = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> carts = new ConcurrentHashMap<>();
    private final List<JsonObject> outbox = new CopyOnWriteArrayList<>();
    private final List<JsonObject> orders = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> loyaltySubscriptions = new ConcurrentHashMap<>();
    private final Map<String, Integer> ofertonReservations = new ConcurrentHashMap<>();
    private final Map<Long, List<JsonObject>> addresses = new ConcurrentHashMap<>();
    private volatile long clockOffsetMillis;

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonObject f : Json.objects(Json.obj(seed, "featureFlags"), "features")) {
            features.put(Json.str(f, "key"), f);
        }
        orders.addAll(Json.objects(seed, "orders"));
    }

    // ---------------------------------------------------------------- loading

    public static Store load(Path seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    public static Store load(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /**
     * Finds seed.json: system property backend.seed, then env BACKEND_SEED, then
     * stubs/backend/seed.json in the working directory or any parent, then seed.json in the
     * working directory, then a classpath resource backend/seed.json or seed.json.
     */
    public static Store loadDefault() throws IOException {
        String explicit = System.getProperty("backend.seed", System.getenv("BACKEND_SEED"));
        if (explicit != null && !explicit.isEmpty()) return load(Paths.get(explicit));
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(candidate)) return load(candidate);
        }
        if (Files.isRegularFile(Paths.get("seed.json"))) return load(Paths.get("seed.json"));
        for (String res : new String[]{"backend/seed.json", "seed.json"}) {
            InputStream in = Store.class.getClassLoader().getResourceAsStream(res);
            if (in != null) return load(in);
        }
        throw new IOException("seed.json not found (set -Dbackend.seed=/path/to/seed.json)");
    }

    // ---------------------------------------------------------------- clock and tokens

    /** Current time in ms as the store sees it (wall clock plus any {@link #advanceClock}). */
    public long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** Moves the store's clock forward, e.g. to let tokens expire in a test. */
    public void advanceClock(long seconds) {
        clockOffsetMillis += seconds * 1000L;
    }

    private volatile boolean inMaintenance;

    /** While the service is in maintenance every call is answered 503, as the real hosts do then. */
    public void setInMaintenance(boolean inMaintenance) {
        this.inMaintenance = inMaintenance;
    }

    public boolean inMaintenance() {
        return inMaintenance;
    }

    public long tokenTtlSeconds() {
        return Json.lng(Json.obj(seed, "auth"), "tokenTtlSeconds", 3600);
    }

    public Token issueToken(String app, Long userId) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        long now = now();
        Token t = new Token(HexFormat.of().formatHex(bytes), app, userId, now, now + tokenTtlSeconds() * 1000L);
        tokens.put(t.value(), t);
        return t;
    }

    /** The token named by an Authorization value ("abc" or "Bearer abc"), or null if unknown/expired. */
    public Token findValidToken(String authorization) {
        if (authorization == null) return null;
        String value = authorization.trim();
        if (value.regionMatches(true, 0, "Bearer ", 0, 7)) value = value.substring(7).trim();
        if (value.isEmpty()) return null;
        Token t = tokens.get(value);
        if (t == null) return null;
        if (t.expiresAtMillis() <= now()) {
            tokens.remove(value);
            return null;
        }
        return t;
    }

    public void revokeToken(String value) {
        tokens.remove(value);
    }

    // ---------------------------------------------------------------- apps and configuration

    /** The first app entry whose idPattern matches the app id the client sends, or null. */
    public JsonObject app(String appId) {
        if (appId == null) return null;
        for (JsonObject a : Json.objects(seed, "apps")) {
            String p = Json.str(a, "idPattern");
            if (p != null && Pattern.matches(p, appId)) return a;
        }
        return null;
    }

    /** Default configuration flags overlaid with the app's own ones. */
    public Map<String, Boolean> configFor(JsonObject app) {
        Map<String, Boolean> out = new LinkedHashMap<>();
        JsonObject defaults = Json.obj(seed, "defaultConfig");
        if (defaults != null) defaults.entrySet().forEach(e -> out.put(e.getKey(), e.getValue().getAsBoolean()));
        JsonObject own = Json.obj(app, "config");
        if (own != null) own.entrySet().forEach(e -> out.put(e.getKey(), e.getValue().getAsBoolean()));
        return out;
    }

    // ---------------------------------------------------------------- geography

    public List<JsonObject> countries() {
        return Json.objects(seed, "countries");
    }

    public JsonObject country(long id) {
        return byId("countries", id);
    }

    public List<JsonObject> citiesOf(long countryId) {
        return where("cities", "countryId", countryId);
    }

    public JsonObject city(long id) {
        return byId("cities", id);
    }

    public List<JsonObject> areasOf(long cityId) {
        return where("areas", "cityId", cityId);
    }

    public JsonObject area(long id) {
        return byId("areas", id);
    }

    public List<JsonObject> streetsOf(long areaId) {
        return where("streets", "areaId", areaId);
    }

    public List<JsonObject> allCities() {
        return Json.objects(seed, "cities");
    }

    public List<JsonObject> allAreas() {
        return Json.objects(seed, "areas");
    }

    public List<JsonObject> streets() {
        return Json.objects(seed, "streets");
    }

    public List<JsonObject> streetTypes() {
        return Json.objects(seed, "streetTypes");
    }

    /** The saved addresses the seed gives its users, each with its userId. */
    public List<JsonObject> userAddresses() {
        return Json.objects(seed, "userAddresses");
    }

    /** The user's saved addresses, seeded on first use (without their userId): those the user saves and the orders' places. */
    public List<JsonObject> addressesOf(long userId) {
        return addresses.computeIfAbsent(userId, id -> {
            List<JsonObject> list = new CopyOnWriteArrayList<>();
            for (JsonObject a : userAddresses()) {
                if (Json.lng(a, "userId", 0) == id) list.add(Json.omit(a, "userId"));
            }
            return list;
        });
    }

    // ---------------------------------------------------------------- shops and catalogue

    public List<JsonObject> shopsOf(long countryId) {
        return where("shops", "countryId", countryId);
    }

    public JsonObject shop(long id) {
        return byId("shops", id);
    }

    public List<JsonObject> foodCategories() {
        return Json.objects(seed, "foodCategories");
    }

    public List<JsonObject> verticals() {
        return Json.objects(seed, "verticals");
    }

    public List<JsonObject> businessCategoriesOf(long countryId) {
        return where("businessCategories", "countryId", countryId);
    }

    public List<JsonObject> channelsOf(long countryId) {
        return where("channels", "countryId", countryId);
    }

    public List<JsonObject> challenges() {
        return Json.objects(seed, "challenges");
    }

    public List<JsonObject> measurementUnits() {
        return Json.objects(seed, "measurementUnits");
    }

    /** The carts started so far, by guid (CartHandlers; checkout reads them too). */
    public Map<String, JsonObject> carts() {
        return carts;
    }

    /** The users' orders: the seeded ones under "orders", then those placed at checkout (newest last). */
    public List<JsonObject> orders() {
        return orders;
    }

    /** The user's order of the id, or null for none (or a null id). */
    public JsonObject order(long userId, String id) {
        if (id == null) return null;
        for (JsonObject o : orders) {
            if (String.valueOf(Json.lng(o, "id", 0)).equals(id) && Json.lng(o, "userId", 0) == userId) return o;
        }
        return null;
    }

    /** The loyalty programs joined, by "userId/programId": the document joined with (PromoHandlers). */
    public Map<String, JsonObject> loyaltySubscriptions() {
        return loyaltySubscriptions;
    }

    /** The Oferton reservations made, by campaign id (PromoHandlers). */
    public Map<String, Integer> ofertonReservations() {
        return ofertonReservations;
    }

    /** The promotions seed: vouchers, stamps, referrals, Plus plans, loyalty programs, Joker, Oferton, campaigns, banners. */
    public JsonObject promotions() {
        return Json.obj(seed, "promotions");
    }

    public List<JsonObject> payments() {
        return Json.objects(seed, "payments");
    }

    /** The users' saved cards, each with its userId (PaymentHandlers removes a deleted one from this array). */
    public JsonArray cards() {
        return Json.arr(seed, "cards");
    }

    /** The wallets: the countries' top-up settings ("countries") and the users' movements ("users"). */
    public JsonObject wallet() {
        return Json.obj(seed, "wallet");
    }

    /** The tips configurations of the countries (TipHandlers). */
    public JsonArray tips() {
        return Json.arr(seed, "tips");
    }

    /** The surveys asked after delivery, by subject (SurveyHandlers). */
    public JsonArray surveys() {
        return Json.arr(seed, "surveys");
    }

    /** The donation campaigns of the countries (DonationHandlers). */
    public JsonArray donationCampaigns() {
        return Json.arr(seed, "donationCampaigns");
    }

    // ---------------------------------------------------------------- users

    public JsonObject user(long id) {
        return byId("users", id);
    }

    public JsonObject userByHash(String hash) {
        return first("users", u -> Objects.equals(Json.str(u, "hash"), hash));
    }

    /** The user whose email (case-insensitive) and password both match, or null. */
    public JsonObject userByCredentials(String email, String password) {
        if (email == null || password == null) return null;
        return first("users", u -> email.equalsIgnoreCase(Json.str(u, "email"))
                && password.equals(Json.str(u, "password")));
    }

    public List<JsonObject> usersList() {
        return Json.objects(seed, "users");
    }

    /** The user with that email (case-insensitive), or null. */
    public JsonObject userByEmail(String email) {
        if (email == null) return null;
        return first("users", u -> email.equalsIgnoreCase(Json.str(u, "email")));
    }

    /** Adds a registered user to the store's users (next id after the highest). */
    public synchronized JsonObject addUser(JsonObject user) {
        long id = 1;
        for (JsonObject u : Json.objects(seed, "users")) id = Math.max(id, Json.lng(u, "id", 0) + 1);
        user.addProperty("id", id);
        seed.getAsJsonArray("users").add(user);
        return user;
    }

    /** What the backend sends a user by email, SMS or WhatsApp ({"to","kind","code"}), newest last. */
    public List<JsonObject> outbox() {
        return new ArrayList<>(outbox);
    }

    public void send(JsonObject message) {
        outbox.add(message);
    }

    public JsonObject userByFacebookToken(String fbToken) {
        if (fbToken == null) return null;
        return first("users", u -> fbToken.equals(Json.str(u, "fbToken")));
    }

    // ---------------------------------------------------------------- feature flags

    public JsonObject feature(String key) {
        return features.get(key);
    }

    /** All flags, ordered by key. */
    public List<JsonObject> features() {
        List<JsonObject> list = new ArrayList<>(features.values());
        list.sort(Comparator.comparing(f -> Json.str(f, "key")));
        return list;
    }

    /** Adds or replaces a flag definition (same shape as in seed.json). */
    public void putFeature(JsonObject feature) {
        features.put(Objects.requireNonNull(Json.str(feature, "key"), "feature key"), feature);
    }

    /** Keys the flag SDK may send as Authorization; empty means any non-empty key is accepted. */
    public List<String> flagAccessTokens() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Json.arr(Json.obj(seed, "featureFlags"), "accessTokens")) out.add(e.getAsString());
        return out;
    }

    // ---------------------------------------------------------------- tracking validation

    /** Parameter specs of one event for one tracker; null if the tracker or event is unknown. */
    public JsonObject trackingSchema(String tracker, String event) {
        JsonObject t = trackerSchemas(tracker);
        return t == null ? null : Json.obj(t, event);
    }

    public JsonObject trackerSchemas(String tracker) {
        return Json.obj(Json.obj(seed, "tracking"), tracker);
    }

    // ---------------------------------------------------------------- Perseus hits

    public void addHit(JsonObject hit) {
        hits.add(hit);
    }

    /** Every hit received so far, in arrival order. */
    public List<JsonObject> hits() {
        return new ArrayList<>(hits);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject byId(String collection, long id) {
        return first(collection, o -> Json.lng(o, "id", Long.MIN_VALUE) == id);
    }

    private List<JsonObject> where(String collection, String field, long value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Json.objects(seed, collection)) {
            if (Json.lng(o, field, Long.MIN_VALUE) == value) out.add(o);
        }
        return out;
    }

    private JsonObject first(String collection, java.util.function.Predicate<JsonObject> p) {
        for (JsonObject o : Json.objects(seed, collection)) if (p.test(o)) return o;
        return null;
    }
}
