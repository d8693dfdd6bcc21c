// Backend replacement written for this project (stand-in for the app's REST hosts): promotion endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The promotions from the seed ("promotions"), with what users do to them kept in memory:
 * <ul>
 * <li>GET vouchers/byUser?userId&countryId[&restaurantId] -> {"availables","unavailables"}: the user's wallet (seeded
 *     coupons of the user and the codes they reserved), split by expiry and use, for one shop when asked</li>
 * <li>GET vouchers/reserve?userId&countryId&code&...[&restaurantId] -> Coupon: puts a known code of the country into the
 *     wallet; 404 VOUCHER_NOT_FOUND for an unknown code, 409 for one already held or expired</li>
 * <li>GET vouchers/{code}/details?point -> Coupon with its partner shops (whether each delivers to the point); GET vouchers/{code}/validate?amount&restaurantId...
 *     -> {"discount","discountType","peyaPays"} for a coupon of the wallet usable at that shop and amount</li>
 * <li>GET users/stamps?point -> {"data": [shop with "stamps" and whether it delivers to the point], "responseCode": 200}; GET referrals/code -> {"referral","termsAndConditions"};
 *     GET raf/country/{c}/advocate -> the user's referral code as an advocate</li>
 * <li>GET plus/plans?countryId -> {"plans"}; GET plus/plans/{id}/paymentMethods -> the plan's seeded payment methods; GET plus/users/{u}/subscriptions -> {"already_subscribed": false, "subscriptions": []}:
 *     the billing service takes no payment here, so POST plus/subscriptions answers 402 and no user is subscribed</li>
 * <li>loyalties/programs, loyalties/subscriptions, POST/DELETE loyalties/programs/{id}/subscriptions (join with a document
 *     the program takes, leave), programs/{id}/check, terms, benefits/pending; GET loyalties/banners/{id}.png, the
 *     banner of a program the seed gives none</li>
 * <li>POST joker/offers (a session with its token, tiers and shop offers), joker/current, joker/accept/{id}/{code},
 *     joker/reject/{id}</li>
 * <li>GET oferton/active, oferton/campaigns (by shop), POST oferton/reserve (one of the campaign's count)</li>
 * <li>GET campaigns/{id}; GET branded-banners/{shop}/banners[/{bannerId}] with the shop's menu products</li>
 * <li>GET integration/queHambre/promotionsForRestaurant/{shop} -> {"data": the partner shop's seeded "partnerPromotions"}
 *     (2x1, happy hour: name, dispatch, description, identifier, schedule "days: hours")</li>
 * <li>GET quick-offers/config; GET quick-offers/recommendations?cityId&lat&lng -> the seeded offers of the open shops of that
 *     city with their menu products; POST quick-offers/vouchers -> a code for the campaign, its amount off</li>
 * </ul>
 */
final class PromoHandlers {

    /** The 401's message for a call without a logged-in user. */
    private static final String NOT_LOGGED = "This needs a logged-in user";

    private final Store store;
    /** Codes reserved per user id. */
    private final Map<Long, Set<String>> reserved = new HashMap<>();
    /** Joker sessions by token. */
    private final Map<String, JokerSession> joker = new HashMap<>();

    private static final class JokerSession {
        final long id;
        final long expiresAtMillis;
        boolean rejected;
        Long accepted;

        JokerSession(long id, long expiresAtMillis) {
            this.id = id;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    PromoHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "vouchers/byUser", this::byUser)
              .authRoute("GET", "vouchers/reserve", this::reserve)
              .authRoute("GET", "vouchers/{code}/details", req -> couponJson(voucher(req.pathParam("code")), true, req.queryOrNull("point")))
              .authRoute("GET", "vouchers/{code}/validate", this::validate)
              .authRoute("GET", "users/stamps", this::stamps)
              .authRoute("GET", "referrals/code", this::referralCode)
              .authRoute("GET", "raf/country/{country}/advocate", this::advocate)
              .authRoute("GET", "plus/plans", req -> wrap("plans", plans(Long.parseLong(req.requireQuery("countryId")))))
              .authRoute("GET", "plus/users/{userId}/subscriptions", this::plusSubscription)
              .authRoute("POST", "plus/subscriptions", req -> {
                  throw new ApiException(402, "PAYMENT_REQUIRED", "The billing service took no payment for this subscription");
              })
              .authRoute("DELETE", "plus/users/{userId}/subscriptions/{planId}", req -> {
                  throw new ApiException(404, "NOT_SUBSCRIBED", "There is no subscription to plan " + req.pathParam("planId"));
              })
              .authRoute("GET", "plus/plans/{planId}/paymentMethods", req -> wrap("data", Json.arr(plan(req.pathLong("planId")), "paymentMethods")))
              .authRoute("GET", "loyalties/programs", req -> wrap("data", programs(Long.parseLong(req.requireQuery("countryId")), req)))
              .route("GET", "loyalties/banners/{name}", this::programBanner)
              .authRoute("GET", "loyalties/subscriptions", this::loyaltySubscriptions)
              .authRoute("POST", "loyalties/programs/{programId}/subscriptions", this::loyaltyJoin)
              .authRoute("DELETE", "loyalties/programs/{programId}/subscriptions", this::loyaltyLeave)
              .authRoute("GET", "loyalties/programs/{programId}/check", this::loyaltyCheck)
              .authRoute("GET", "loyalties/programs/{programId}/terms", req -> {
                  JsonObject p = program(req.pathParam("programId"));
                  JsonObject out = new JsonObject();
                  out.addProperty("code", Json.str(p, "id"));
                  out.addProperty("termsConditions", Json.str(p, "terms"));
                  return out;
              })
              .authRoute("GET", "loyalties/programs/{programId}/benefits/pending", req -> {
                  program(req.pathParam("programId"));
                  JsonObject out = wrap("orders", new JsonArray());
                  out.addProperty("success", true);
                  out.addProperty("total", 0);
                  return out;
              })
              .authRoute("POST", "joker/offers", this::jokerOffers)
              .authRoute("POST", "joker/current", req -> jokerResult(session(req), "CURRENT"))
              .authRoute("POST", "joker/accept/{offerId}/{offerCode}", this::jokerAccept)
              .authRoute("POST", "joker/reject/{offerId}", this::jokerReject)
              .authRoute("GET", "oferton/active", this::ofertonActive)
              .authRoute("GET", "oferton/campaigns", this::ofertonCampaigns)
              .authRoute("POST", "oferton/reserve", this::ofertonReserve)
              .authRoute("GET", "campaigns/{campaignId}", req -> {
                  for (JsonObject c : Json.objects(promos(), "campaigns")) {
                      if (Json.lng(c, "id", -1) == req.pathLong("campaignId")) return c;
                  }
                  throw new ApiException(404, "CAMPAIGN_NOT_FOUND", "No campaign " + req.pathParam("campaignId"));
              })
              .authRoute("GET", "branded-banners/{partnerId}/banners", req -> {
                  JsonArray out = new JsonArray();
                  for (JsonObject b : Json.objects(promos(), "brandedBanners")) {
                      if (Json.lng(b, "shopId", -1) == req.pathLong("partnerId")) out.add(bannerJson(b));
                  }
                  return wrap("data", out);
              })
              .authRoute("GET", "branded-banners/{partnerId}/banners/{bannerId}", req -> {
                  for (JsonObject b : Json.objects(promos(), "brandedBanners")) {
                      if (Json.lng(b, "shopId", -1) == req.pathLong("partnerId")
                              && req.pathParam("bannerId").equals(Json.str(b, "bannerId"))) return bannerJson(b);
                  }
                  throw new ApiException(404, "BANNER_NOT_FOUND", "No banner " + req.pathParam("bannerId"));
              })
              .authRoute("GET", "integration/queHambre/promotionsForRestaurant/{restaurantId}", req -> {
                  JsonObject shop = store.shop(req.pathLong("restaurantId"));
                  if (shop == null) throw new ApiException(404, "NOT_FOUND", "No shop " + req.pathParam("restaurantId"));
                  return wrap("data", Json.arr(shop, "partnerPromotions"));
              })
              .authRoute("GET", "quick-offers/config", req -> Json.obj(Json.obj(promos(), "quickOffers"), "config"))
              .authRoute("GET", "quick-offers/recommendations", this::quickOffers)
              .authRoute("POST", "quick-offers/vouchers", req -> {
                  req.userId(NOT_LOGGED);
                  JsonObject campaign = req.jsonObject();
                  JsonObject discount = new JsonObject();
                  discount.addProperty("amount", num(campaign, "amount"));
                  discount.addProperty("max_amount", num(campaign, "amount"));
                  discount.addProperty("type", "AMOUNT");
                  JsonObject out = new JsonObject();
                  out.addProperty("campaign_code", Json.str(campaign, "name").toUpperCase(Locale.ROOT) + "-" + req.userId(NOT_LOGGED));
                  out.addProperty("valid", num(campaign, "amount") > 0);
                  out.add("discount", discount);
                  return out;
              });
    }

    private static double num(JsonObject o, String key) {
        return Json.has(o, key) ? o.get(key).getAsDouble() : 0;
    }

    /** The seeded quick offers whose shop is open in the asked city, each with its menu product. */
    private Object quickOffers(Request req) {
        req.userId(NOT_LOGGED);
        long city = Long.parseLong(req.requireQuery("cityId"));
        JsonObject seed = Json.obj(promos(), "quickOffers");
        JsonArray products = new JsonArray();
        for (JsonObject offer : Json.objects(seed, "offers")) {
            JsonObject shop = store.shop(Json.lng(offer, "shopId", -1));
            if (shop == null || Json.lng(shop, "cityId", -1) != city || !Json.bool(shop, "open", true)) continue;
            for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
                for (JsonObject p : Json.objects(section, "products")) {
                    if (Json.lng(p, "id", -1) != Json.lng(offer, "productId", -2)) continue;
                    JsonObject o = Json.pick(p, "id", "name", "price");
                    o.addProperty("image", Json.has(p, "image") ? Json.str(p, "image") : "");
                    JsonObject restaurant = Json.pick(shop, "id", "name");
                    restaurant.addProperty("logo", Json.str(shopJson(Json.lng(shop, "id", -1)), "logo"));
                    JsonObject time = new JsonObject();
                    time.addProperty("min_minutes", Json.lng(shop, "deliveryTimeMinutes", 30) - 10);
                    time.addProperty("max_minutes", Json.lng(shop, "deliveryTimeMinutes", 30) + 10);
                    restaurant.add("delivery_time", time);
                    restaurant.addProperty("discount", num(offer, "discount"));
                    o.add("restaurant", restaurant);
                    o.addProperty("apply_discount", num(offer, "discount") > 0);
                    products.add(o);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("products", products);
        out.add("banner", Json.obj(seed, "banner"));
        out.addProperty("sorting", "DEFAULT");
        out.add("voucher", seed.get("voucher"));
        return out;
    }

    // ---------------------------------------------------------------- users and seed

    private JsonObject promos() {
        return store.promotions();
    }

    private JsonObject shopJson(long id) {
        JsonObject s = store.shop(id);
        if (s == null) return null;
        JsonObject o = Json.pick(s, "id", "name", "businessType", "shippingAmount", "minDeliveryAmount");
        String link = Json.str(s, "name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        o.addProperty("link", link);
        o.addProperty("logo", link + ".png");
        o.addProperty("opened", Json.bool(s, "open", true) ? 1 : 5);
        o.addProperty("generalScore", num(s, "rating"));
        long minutes = Json.lng(s, "deliveryTimeMinutes", 30);
        o.addProperty("deliveryTime", minutes + " - " + (minutes + 15));
        return o;
    }

    /** The shop's JSON with whether it delivers to the point ("lat,lng"), as the shop list computes it; no point, no answer. */
    private JsonObject shopJson(long id, String point) {
        JsonObject o = shopJson(id);
        if (o == null || point == null) return o;
        String[] p = point.split(",");
        JsonObject area = ShopHandlers.place(store, store.shop(id));
        o.addProperty("delivers", LocationHandlers.distanceKm(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
                area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble()) <= ShopHandlers.DELIVERY_RADIUS_KM);
        return o;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    // ---------------------------------------------------------------- vouchers

    private JsonObject voucher(String code) {
        for (JsonObject v : Json.objects(promos(), "vouchers")) {
            if (Json.str(v, "code").equalsIgnoreCase(code)) return v;
        }
        throw new ApiException(404, "VOUCHER_NOT_FOUND", "The code " + code + " is not a valid coupon");
    }

    private boolean expired(JsonObject v) {
        return Instant.parse(Json.str(v, "expiryDate")).toEpochMilli() <= store.now();
    }

    private synchronized List<JsonObject> wallet(long userId, long countryId) {
        Set<String> codes = reserved.getOrDefault(userId, Set.of());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : Json.objects(promos(), "vouchers")) {
            boolean own = Json.lng(v, "userId", -1) == userId || codes.contains(Json.str(v, "code"));
            if (own && Json.lng(v, "countryId", -1) == countryId) out.add(v);
        }
        return out;
    }

    private static boolean usableAt(JsonObject v, Long shopId) {
        return shopId == null || Json.arr(v, "restaurantIds").isEmpty() || Json.containsLong(v, "restaurantIds", shopId);
    }

    private JsonObject couponJson(JsonObject v, boolean withShops) {
        return couponJson(v, withShops, null);
    }

    /** The coupon as the app reads it; its partner shops say whether they deliver to the point, when one is given. */
    private JsonObject couponJson(JsonObject v, boolean withShops, String point) {
        JsonObject o = Json.pick(v, "id", "title", "description", "type", "expiryDate", "usageLimit", "usageCounter", "termsAndConditions");
        // The app's Coupon reads its code as "value"; the amount goes in the attributes' DiscountAmount.
        o.addProperty("value", Json.str(v, "code"));
        o.addProperty("isRedemption", false);
        o.addProperty("available", !expired(v) && Json.lng(v, "usageCounter", 0) < Json.lng(v, "usageLimit", 1));
        o.addProperty("expiryDateTimestamp", Instant.parse(Json.str(v, "expiryDate")).toEpochMilli());
        o.addProperty("isPercentage", "PERCENTAGE".equals(Json.str(v, "type")));
        o.addProperty("curreny", "$");
        JsonObject attributes = new JsonObject();
        attributes.addProperty("CountryId", Json.lng(v, "countryId", 0));
        attributes.addProperty("PeyaPays", true);
        attributes.addProperty("Description", Json.str(v, "description"));
        attributes.addProperty("MOV", Json.lng(v, "minOrder", 0));
        attributes.add("DiscountAmount", v.get("value"));
        attributes.addProperty("DiscountType", Json.str(v, "type"));
        List<String> partners = new ArrayList<>();
        for (JsonElement id : Json.arr(v, "restaurantIds")) partners.add(id.getAsString());
        attributes.addProperty("RestaurantIds", String.join(",", partners));
        o.add("attributes", attributes);
        JsonArray shops = new JsonArray();
        if (withShops) {
            for (JsonElement id : Json.arr(v, "restaurantIds")) {
                JsonObject s = shopJson(id.getAsLong(), point);
                if (s != null) shops.add(s);
            }
        }
        o.add("restaurants", shops);
        if (v.has("businessTypesData")) o.add("businessTypesData", v.get("businessTypesData"));
        return o;
    }

    private Object byUser(Request req) {
        long userId = req.userId(NOT_LOGGED);
        long country = Long.parseLong(req.requireQuery("countryId"));
        Long shopId = req.queryOrNull("restaurantId") == null ? null : Long.parseLong(req.queryOrNull("restaurantId"));
        JsonArray availables = new JsonArray();
        JsonArray unavailables = new JsonArray();
        for (JsonObject v : wallet(userId, country)) {
            if (!usableAt(v, shopId)) continue;
            JsonObject c = couponJson(v, true);
            (c.get("available").getAsBoolean() ? availables : unavailables).add(c);
        }
        JsonObject out = wrap("availables", availables);
        out.add("unavailables", unavailables);
        return out;
    }

    private Object reserve(Request req) {
        long userId = req.userId(NOT_LOGGED);
        long country = Long.parseLong(req.requireQuery("countryId"));
        JsonObject v = voucher(req.requireQuery("code"));
        if (Json.lng(v, "countryId", -1) != country) {
            throw new ApiException(404, "VOUCHER_NOT_FOUND", "The code " + req.query("code") + " is not a valid coupon");
        }
        if (expired(v)) throw new ApiException(409, "VOUCHER_EXPIRED", "This coupon has expired");
        synchronized (this) {
            if (wallet(userId, country).contains(v)) {
                throw new ApiException(409, "VOUCHER_ALREADY_RESERVED", "You already have this coupon");
            }
            reserved.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(Json.str(v, "code"));
        }
        JsonObject c = couponJson(v, true);
        c.addProperty("reservation", true);
        return c;
    }

    private Object validate(Request req) {
        long userId = req.userId(NOT_LOGGED);
        JsonObject v = voucher(req.pathParam("code"));
        double amount = Double.parseDouble(req.requireQuery("amount"));
        long shopId = Long.parseLong(req.requireQuery("restaurantId"));
        if (!wallet(userId, Long.parseLong(req.requireQuery("country"))).contains(v) || expired(v)) {
            throw new ApiException(409, "VOUCHER_NOT_AVAILABLE", "This coupon is not in your wallet or has expired");
        }
        if (!usableAt(v, shopId)) throw new ApiException(409, "VOUCHER_NOT_FOR_SHOP", "This coupon is not valid at this shop");
        if (amount < Json.lng(v, "minOrder", 0)) {
            throw new ApiException(409, "VOUCHER_MIN_ORDER", "This coupon needs an order of at least $" + Json.lng(v, "minOrder", 0));
        }
        String type = Json.str(v, "type");
        double value = v.get("value").getAsDouble();
        JsonObject out = new JsonObject();
        out.addProperty("discount", "PERCENTAGE".equals(type) ? amount * value / 100 : Math.min(value, amount));
        out.addProperty("discountType", type);
        out.addProperty("peyaPays", true);
        return out;
    }

    // ---------------------------------------------------------------- stamps and referrals

    private Object stamps(Request req) {
        long userId = req.userId(NOT_LOGGED);
        Long country = req.queryOrNull("country") == null ? null : Long.parseLong(req.queryOrNull("country"));
        JsonArray data = new JsonArray();
        for (JsonObject st : Json.objects(promos(), "stamps")) {
            JsonObject shop = store.shop(Json.lng(st, "shopId", -1));
            if (Json.lng(st, "userId", -1) != userId || shop == null) continue;
            if (country != null && Json.lng(shop, "countryId", -1) != country) continue;
            JsonObject s = shopJson(Json.lng(st, "shopId", -1), req.queryOrNull("point"));
            s.add("stamps", Json.pick(st, "needed", "has", "state", "average"));
            data.add(s);
        }
        JsonObject out = wrap("data", data);
        out.addProperty("responseCode", 200);
        return out;
    }

    private JsonObject referral(long userId, long countryId) {
        for (JsonObject r : Json.objects(promos(), "referrals")) {
            if (Json.lng(r, "userId", -1) == userId && Json.lng(r, "countryId", -1) == countryId) return r;
        }
        throw new ApiException(404, "REFERRAL_NOT_FOUND", "There is no referral code for this user and country");
    }

    private Object referralCode(Request req) {
        JsonObject out = wrap("referral", referral(req.userId(NOT_LOGGED), Long.parseLong(req.requireQuery("countryId"))));
        out.add("termsAndConditions", Json.arr(promos(), "referralTerms"));
        return out;
    }

    private Object advocate(Request req) {
        String code = req.pathParam("country");
        JsonObject country = null;
        for (JsonObject c : store.countries()) if (code.equalsIgnoreCase(Json.str(c, "shortName"))) country = c;
        if (country == null) throw new ApiException(404, "COUNTRY_NOT_FOUND", "No country " + code);
        JsonObject r = referral(req.userId(NOT_LOGGED), Json.lng(country, "id", -1));
        JsonObject out = new JsonObject();
        out.addProperty("title", "Invite friends, get $" + Json.lng(r, "advocateReward", 0));
        out.addProperty("description", "Your friends get $" + Json.lng(r, "friendReward", 0) + " off their first order over $"
                + Json.lng(r, "minimumOrderValue", 0) + ", and you get $" + Json.lng(r, "advocateReward", 0) + " for each one.");
        out.addProperty("gift_code", Json.str(r, "code"));
        out.addProperty("shareable_text", "Order with my code " + Json.str(r, "code") + " and get $" + Json.lng(r, "friendReward", 0) + " off");
        JsonArray terms = new JsonArray();
        for (JsonObject t : Json.objects(promos(), "referralTerms")) terms.add(t);
        out.add("terms_and_conditions", terms);
        return out;
    }

    // ---------------------------------------------------------------- Plus

    private JsonArray plans(long countryId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.objects(promos(), "plusPlans")) if (Json.lng(p, "country_id", -1) == countryId) out.add(Json.omit(p, "paymentMethods"));
        return out;
    }

    private JsonObject plan(long id) {
        for (JsonObject p : Json.objects(promos(), "plusPlans")) if (Json.lng(p, "id", -1) == id) return p;
        throw new ApiException(404, "PLAN_NOT_FOUND", "No plan " + id);
    }

    /** The billing service takes no payment here, so no user holds a subscription: the answer lists none. */
    private Object plusSubscription(Request req) {
        long userId = req.pathLong("userId");
        if (userId != req.userId(NOT_LOGGED)) throw new ApiException(403, "FORBIDDEN", "Another user's subscription");
        req.requireQuery("countryId");
        JsonObject out = new JsonObject();
        out.addProperty("user_id", userId);
        out.addProperty("start_date", "");
        out.add("subscriptions", new JsonArray());
        out.addProperty("already_subscribed", false);
        return out;
    }

    // ---------------------------------------------------------------- loyalty programs

    private JsonArray programs(long countryId, Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.objects(promos(), "loyaltyPrograms")) {
            if (Json.lng(p, "countryId", -1) == countryId) out.add(withBanner(Json.omit(p, "countryId", "terms"), req));
        }
        return out;
    }

    /** A program the seed gives no banner (its row's, joined or not) gets its own: loyalties/banners/{id}.png. */
    private static JsonObject withBanner(JsonObject program, Request req) {
        for (String key : List.of("url_banner", "url_banner_subscribed")) {
            if (Json.str(program, key).isEmpty()) {
                program.addProperty(key, "http://" + req.header("Host") + "/loyalties/banners/" + Json.str(program, "id") + ".png");
            }
        }
        return program;
    }

    /** A program's banner: a wide card of one solid colour, the program's own (from its id). */
    private Object programBanner(Request req) throws java.io.IOException {
        return ShopHandlers.card(640, 240, java.awt.Color.getHSBColor((req.pathParam("name").hashCode() & 0xFF) / 255f, 0.6f, 0.7f));
    }

    private JsonObject program(String id) {
        for (JsonObject p : Json.objects(promos(), "loyaltyPrograms")) if (id.equals(Json.str(p, "id"))) return p;
        throw new ApiException(404, "PROGRAM_NOT_FOUND", "No program " + id);
    }

    private synchronized JsonObject subscriptionJson(long userId, JsonObject program, Request req) {
        JsonObject doc = store.loyaltySubscriptions().get(userId + "/" + Json.str(program, "id"));
        JsonObject out = new JsonObject();
        out.add("program", withBanner(Json.omit(program, "countryId", "terms"), req));
        out.addProperty("subscribed", doc != null);
        if (doc != null) {
            out.add("data", doc);
            out.add("registry_date", doc.get("registry_date"));
        }
        return out;
    }

    private Object loyaltySubscriptions(Request req) {
        long userId = req.userId(NOT_LOGGED);
        JsonArray subscriptions = new JsonArray();
        for (JsonElement p : programs(Long.parseLong(req.requireQuery("countryId")), req)) {
            subscriptions.add(subscriptionJson(userId, program(Json.str(p.getAsJsonObject(), "id")), req));
        }
        JsonObject out = wrap("subscriptions", subscriptions);
        out.addProperty("countryBanner", Json.str(promos(), "loyaltyBanner"));
        return out;
    }

    /** The document type must be one the program takes, and the number fit its mask (# is a digit). */
    private static void checkDocument(JsonObject program, String type, String number) {
        for (JsonObject d : Json.objects(program, "documents")) {
            if (!Json.str(d, "code").equals(type)) continue;
            String mask = Json.str(d, "mask");
            if (number.matches(mask.replace("#", "\\d"))) return;
            throw new ApiException(400, "INVALID_DOCUMENT", "The document number does not fit " + Json.str(d, "documentName"));
        }
        throw new ApiException(400, "INVALID_DOCUMENT_TYPE", "The program takes no document of type " + type);
    }

    private Object loyaltyJoin(Request req) {
        long userId = req.userId(NOT_LOGGED);
        JsonObject program = program(req.pathParam("programId"));
        String type = req.requireQuery("documentType");
        String number = req.requireQuery("documentNumber");
        checkDocument(program, type, number);
        JsonObject user = store.user(userId);
        JsonObject doc = new JsonObject();
        doc.addProperty("document", number);
        doc.addProperty("document_type", type);
        doc.addProperty("name", Json.str(user, "name"));
        doc.addProperty("last_name", Json.str(user, "lastName"));
        doc.addProperty("number", number);
        doc.addProperty("registry_date", Instant.ofEpochMilli(store.now()).toString());
        synchronized (this) {
            if (store.loyaltySubscriptions().putIfAbsent(userId + "/" + Json.str(program, "id"), doc) != null) {
                throw new ApiException(409, "ALREADY_SUBSCRIBED", "You already take part in this program");
            }
        }
        return subscriptionJson(userId, program, req);
    }

    private Object loyaltyLeave(Request req) {
        long userId = req.userId(NOT_LOGGED);
        JsonObject program = program(req.pathParam("programId"));
        synchronized (this) {
            if (store.loyaltySubscriptions().remove(userId + "/" + Json.str(program, "id")) == null) {
                throw new ApiException(404, "NOT_SUBSCRIBED", "You do not take part in this program");
            }
        }
        return new JsonObject();
    }

    private Object loyaltyCheck(Request req) {
        long userId = req.userId(NOT_LOGGED);
        JsonObject program = program(req.pathParam("programId"));
        String type = req.requireQuery("documentType");
        String number = req.requireQuery("documentNumber");
        checkDocument(program, type, number);
        JsonObject user = store.user(userId);
        JsonArray form = new JsonArray();
        String[][] fields = {{"Name", Json.str(user, "name")}, {"Last name", Json.str(user, "lastName")}, {"Document", number}};
        for (int i = 0; i < fields.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("display_name", fields[i][0]);
            item.addProperty("order", i + 1);
            item.addProperty("value", fields[i][1]);
            form.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("document", number);
        out.addProperty("document_type", type);
        out.add("form", form);
        return out;
    }

    // ---------------------------------------------------------------- Joker

    private Object jokerOffers(Request req) {
        req.userId(NOT_LOGGED);
        JsonObject body = req.jsonObject();
        JsonObject seed = Json.obj(promos(), "joker");
        long country = Json.lng(body, "countryId", -1);
        JokerSession session;
        String token = UUID.randomUUID().toString();
        synchronized (this) {
            session = new JokerSession(joker.size() + 1, store.now() + Json.lng(seed, "remainingSeconds", 600) * 1000L);
            joker.put(token, session);
        }
        JsonArray offers = new JsonArray();
        for (JsonElement id : Json.arr(seed, "shopIds")) {
            JsonObject shop = store.shop(id.getAsLong());
            if (shop == null || Json.lng(shop, "countryId", -1) != country) continue;
            JsonObject offer = new JsonObject();
            offer.addProperty("status", "AVAILABLE");
            offer.addProperty("lastChance", false);
            offer.addProperty("code", id.getAsLong());
            offer.add("restaurant", shopJson(id.getAsLong()));
            offers.add(offer);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", session.id);
        out.addProperty("remainingTime", (double) (session.expiresAtMillis - store.now()));
        out.addProperty("token", token);
        out.add("tiers", Json.arr(seed, "tiers"));
        out.add("offers", offers);
        return out;
    }

    private synchronized JokerSession session(Request req) {
        JokerSession s = joker.get(Json.str(req.jsonObject(), "token"));
        if (s == null || s.expiresAtMillis <= store.now()) {
            throw new ApiException(404, "JOKER_NOT_FOUND", "There is no running Joker session for this token");
        }
        return s;
    }

    private static JsonObject jokerResult(JokerSession s, String what) {
        JsonObject out = new JsonObject();
        boolean result;
        synchronized (s) {
            result = !"CURRENT".equals(what) || s.accepted != null;
        }
        out.addProperty("Result", result);
        out.addProperty("Message", "CURRENT".equals(what) ? (result ? "ACCEPTED" : "PENDING") : what);
        return out;
    }

    private Object jokerAccept(Request req) {
        JokerSession s = session(req);
        synchronized (s) {
            if (s.id != req.pathLong("offerId")) throw new ApiException(404, "JOKER_NOT_FOUND", "No offer " + req.pathParam("offerId"));
            if (s.rejected) {
                throw new ApiException(409, "OFFER_REJECTED", "These offers were rejected");
            }
            s.accepted = req.pathLong("offerCode");
        }
        return jokerResult(s, "ACCEPTED");
    }

    private Object jokerReject(Request req) {
        JokerSession s = session(req);
        synchronized (s) {
            if (s.id != req.pathLong("offerId")) throw new ApiException(404, "JOKER_NOT_FOUND", "No offer " + req.pathParam("offerId"));
            s.rejected = true;
        }
        return jokerResult(s, "REJECTED");
    }

    // ---------------------------------------------------------------- Oferton

    private List<JsonObject> ofertonCampaignsOf(long shopId, long countryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.objects(Json.obj(promos(), "oferton"), "campaigns")) {
            JsonObject shop = store.shop(Json.lng(c, "shopId", -1));
            if (Json.lng(c, "shopId", -1) == shopId && shop != null && Json.lng(shop, "countryId", -1) == countryId
                    && Instant.parse(Json.str(c, "to")).toEpochMilli() > store.now()) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonObject ofertonChannel(long countryId) {
        long id = Json.lng(Json.obj(promos(), "oferton"), "channelId", -1);
        for (JsonObject c : store.channelsOf(countryId)) if (Json.lng(c, "id", -1) == id) return c;
        return new JsonObject();
    }

    private Object ofertonActive(Request req) {
        long shop = Long.parseLong(req.requireQuery("shopId"));
        long country = Long.parseLong(req.requireQuery("countryId"));
        JsonObject out = new JsonObject();
        out.addProperty("active", !ofertonCampaignsOf(shop, country).isEmpty());
        out.add("channel", ofertonChannel(country));
        return out;
    }

    private synchronized Object ofertonCampaigns(Request req) {
        long shop = Long.parseLong(req.requireQuery("shopId"));
        long country = Long.parseLong(req.requireQuery("countryId"));
        JsonArray data = new JsonArray();
        for (JsonObject c : ofertonCampaignsOf(shop, country)) {
            JsonObject o = Json.omit(c, "shopId");
            o.addProperty("count", Json.lng(c, "count", 0) - store.ofertonReservations().getOrDefault(Json.str(c, "_id"), 0));
            JsonObject restaurant = new JsonObject();
            restaurant.addProperty("id", shop);
            restaurant.addProperty("name", Json.str(store.shop(shop), "name"));
            o.add("restaurant", restaurant);
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", data.size());
        out.addProperty("limit", data.size());
        out.addProperty("offset", 0);
        out.add("channel", ofertonChannel(country));
        out.add("data", data);
        return out;
    }

    private synchronized Object ofertonReserve(Request req) {
        req.userId(NOT_LOGGED);
        String offerId = Json.str(req.jsonObject(), "offerId");
        boolean done = false;
        for (JsonObject c : Json.objects(Json.obj(promos(), "oferton"), "campaigns")) {
            if (!Json.str(c, "_id").equals(offerId)) continue;
            int taken = store.ofertonReservations().getOrDefault(offerId, 0);
            if (taken < Json.lng(c, "count", 0) && Instant.parse(Json.str(c, "to")).toEpochMilli() > store.now()) {
                store.ofertonReservations().put(offerId, taken + 1);
                done = true;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("reserved", done);
        return out;
    }

    // ---------------------------------------------------------------- branded banners

    private JsonObject bannerJson(JsonObject b) {
        JsonObject out = Json.pick(b, "bannerId", "name", "campaignId", "image");
        JsonArray products = new JsonArray();
        JsonObject shop = store.shop(Json.lng(b, "shopId", -1));
        for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
            for (JsonObject p : Json.objects(section, "products")) {
                if (!Json.containsLong(b, "productIds", Json.lng(p, "id", -1))) continue;
                JsonObject o = Json.pick(p, "id", "name", "price");
                o.addProperty("enable", Json.bool(p, "enabled", true));
                o.addProperty("catalogueId", Json.lng(Json.obj(shop, "menu"), "id", 0));
                products.add(o);
            }
        }
        out.add("products", products);
        return out;
    }
}
