// Backend replacement written for this project (stand-in for the app's REST hosts): placing the order.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import backend.Router.ApiException;
import backend.Router.Reply;
import backend.Router.Request;

/**
 * What the checkout's "place order" steps call. An order is made from the store's cart: its lines
 * and amounts are the cart's as {@link CartHandlers} prices them (the request's totals are not
 * read), and it is appended to the store's orders in the seeded orders' shape, so the orders
 * screens show it. A cart is ordered once. With the wallet's balance in use on the cart, its share
 * (walletBalanceToUse) is taken from the user's wallet as a debit for the order. A tip that comes with an online order
 * is kept on it as {@link TipHandlers#tip} takes it. It keeps the cart's address (one of the user's saved addresses,
 * {@link Store#addressesOf}, with its point), pick-up and contact phone ("addressPhone"), notes and delivery date.
 * <ul>
 * <li>POST orders {"cartGuid","paymentMethod","isOnline","paymentAmount","paymentNotes",...} -> CartToOrderResult {"clientGuid","code","id","data": {"first"}}</li>
 * <li>GET  orders/recent?partnerId=                 -> {"exists"}: an order of the user at that shop in the last {@link #RECENT_MINUTES} minutes</li>
 * <li>GET  countries/{countryId}/termsAndConditions -> TermsAndConditionsModel (optin: whether the user accepted them)</li>
 * <li>POST terms-and-conditions {"country_id"}      -> 201, the user's acceptance kept</li>
 * <li>GET  preordertimes/{guid}                     -> the cart's shop's pre-order slots: a list of {"from","to"} (/v1/), or {"preordertimes","preorderLimitEnabled"} (/v2/)</li>
 * <li>GET  vendors/{vendorId}/order-times?lat=&lng= -> {"rules": {"asap","preorder"}, "preorderTimes"}</li>
 * <li>GET  tracking?...                             -> TrackingResult of the referrer's campaign parameters</li>
 * <li>PUT  users/{countryId} (the user's data for the country) -> 200</li>
 * </ul>
 */
final class CheckoutHandlers {

    static final long RECENT_MINUTES = 30;
    /** Pre-order slots: half-hour slots from the next full half hour past the shop's delivery time, for {@link #SLOTS} slots. */
    static final int SLOTS = 8;

    private final Store store;

    CheckoutHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("POST", "orders", this::placeOrder)
              .authRoute("GET", "orders/recent", this::recent)
              .authRoute("GET", "countries/{countryId}/termsAndConditions", this::terms)
              .authRoute("POST", "terms-and-conditions", this::acceptTerms)
              .authRoute("GET", "preordertimes/{guid}", this::preorderTimes)
              .authRoute("GET", "vendors/{vendorId}/order-times", this::orderTimes)
              .authRoute("GET", "tracking", this::tracking)
              .authRoute("PUT", "users/{countryId}", req -> new JsonObject());
    }

    private Object placeOrder(Request req) {
        long user = req.userId();
        JsonObject body = req.jsonObject();
        JsonObject cart = store.carts().get(Json.str(body, "cartGuid"));
        if (cart == null) throw new ApiException(404, "CART_NOT_FOUND", "No cart " + Json.str(body, "cartGuid"));
        JsonObject priced = new CartHandlers(store).answer(cart);
        JsonObject shop = store.shop(Json.lng(priced, "restaurant", 0));
        if (!Json.bool(shop, "open", true)) throw new ApiException(400, "RST_CLOSED", "The shop is closed");
        if (Json.arr(priced, "items").size() == 0) throw new ApiException(400, "EMPTY_CART", "The cart has no items");
        if (priced.get("needsToAdd").getAsDouble() > 0) throw new ApiException(400, "MIN_DELIVERY_AMOUNT", "The cart is below the shop's minimum");
        long paymentId = Json.lng(body, "paymentMethod", 0);
        JsonObject method = null;
        for (JsonObject m : Json.objects(shop, "paymentMethods")) if (Json.lng(m, "id", 0) == paymentId) method = m;
        if (method == null) throw new ApiException(400, "INVALID_PAYMENT_METHOD", "The shop takes no payment method " + paymentId);

        JsonObject tip = Json.obj(body, "tip") == null ? null : TipHandlers.tip(store, Json.obj(body, "tip"));
        boolean first = true;
        for (JsonObject o : store.orders()) if (Json.lng(o, "userId", 0) == user) first = false;
        JsonObject order = new JsonObject();
        synchronized (cart) {
            if (Json.has(cart, "order")) throw new ApiException(400, "CART_ALREADY_ORDERED", "The cart is already order " + Json.str(cart, "order"));
            long id = nextOrderId();
            cart.addProperty("order", id);
            order.addProperty("id", id);
        }
        long id = Json.lng(order, "id", 0);
        order.addProperty("userId", user);
        order.addProperty("shopId", Json.lng(shop, "id", 0));
        order.addProperty("hash", Long.toHexString(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE) + id);
        order.addProperty("registeredDate", Instant.ofEpochMilli(store.now()).truncatedTo(ChronoUnit.SECONDS).toString());
        JsonObject address = address(user, Json.lng(priced, "address", 0));
        // An address saved without a door is its street alone; the drop-off is at its point.
        order.addProperty("address", address == null ? "" : (Json.str(address, "street") + " " + (Json.str(address, "doorNumber") == null ? "" : Json.str(address, "doorNumber"))).trim());
        if (address != null && Json.has(address, "latitude") && Json.has(address, "longitude")) {
            order.add("latitude", address.get("latitude"));
            order.add("longitude", address.get("longitude"));
        }
        order.addProperty("cartGuid", Json.str(priced, "guid"));
        JsonObject payment = new JsonObject();
        payment.addProperty("id", paymentId);
        payment.addProperty("description", Json.str(method, "descriptionES") != null ? Json.str(method, "descriptionES") : Json.str(method, "name"));
        payment.addProperty("online", Json.bool(method, "online", false));
        order.add("paymentMethod", payment);
        JsonArray items = new JsonArray();
        for (JsonObject line : Json.objects(priced, "items")) items.add(Json.pick(line, "product", "name", "quantity", "optionGroups", "notes", "subtotal"));
        order.add("items", items);
        order.addProperty("total", priced.get("total").getAsDouble());
        double fromWallet = priced.get("walletBalanceToUse").getAsDouble();
        if (fromWallet > 0) {
            PaymentHandlers.pay(store, user, shop, id, fromWallet);
            order.addProperty("walletAmount", fromWallet);
        }
        if (tip != null) order.add("tip", tip);
        order.addProperty("notes", Json.str(priced, "notes"));
        if (Json.has(priced, "deliveryDate")) order.add("deliveryDate", priced.get("deliveryDate"));
        order.addProperty("pickUp", Json.bool(priced, "pickUp", false));
        order.addProperty("addressPhone", Json.str(priced, "addressPhone"));
        store.orders().add(order);

        JsonObject out = new JsonObject();
        out.addProperty("clientGuid", Json.str(priced, "guid"));
        out.addProperty("code", "R" + id);
        out.addProperty("id", id);
        JsonObject data = new JsonObject();
        data.addProperty("first", first);
        out.add("data", data);
        return out;
    }

    private synchronized long nextOrderId() {
        long max = 880000;
        for (JsonObject o : store.orders()) max = Math.max(max, Json.lng(o, "id", 0));
        return max + 1;
    }

    /** The user's saved address of the id (those saved at the checkout too), or null. */
    private JsonObject address(long user, long addressId) {
        for (JsonObject a : store.addressesOf(user)) if (Json.lng(a, "id", 0) == addressId) return a;
        return null;
    }

    private Object recent(Request req) {
        long user = req.userId();
        long shop = Long.parseLong(req.queryOrNull("partnerId"));
        boolean exists = false;
        for (JsonObject o : store.orders()) {
            if (Json.lng(o, "userId", 0) != user || Json.lng(o, "shopId", 0) != shop) continue;
            long placed = Instant.parse(Json.str(o, "registeredDate")).toEpochMilli();
            if (store.now() - placed < RECENT_MINUTES * 60_000) exists = true;
        }
        JsonObject out = new JsonObject();
        out.addProperty("exists", exists);
        return out;
    }

    private Object terms(Request req) {
        JsonObject out = new JsonObject();
        JsonObject user = req.token == null || req.token.userId() == null ? null : store.user(req.token.userId());
        JsonElement accepted = user == null ? null : Json.obj(user, "termsAccepted") == null ? null : Json.obj(user, "termsAccepted").get(req.pathParam("countryId"));
        out.addProperty("optin", accepted != null);
        if (accepted != null) out.add("accepted_date", accepted);
        out.addProperty("url", "https://www.renretix.com/terms");
        out.addProperty("url_policy", "https://www.renretix.com/privacy");
        out.addProperty("version", "1");
        out.addProperty("error", "");
        return out;
    }

    private Object acceptTerms(Request req) {
        JsonObject user = store.user(req.userId());
        long country = Json.lng(req.jsonObject(), "country_id", 0);
        synchronized (user) {
            if (Json.obj(user, "termsAccepted") == null) user.add("termsAccepted", new JsonObject());
            Json.obj(user, "termsAccepted").addProperty(String.valueOf(country), Instant.ofEpochMilli(store.now()).truncatedTo(ChronoUnit.SECONDS).toString());
        }
        return new Reply(201, null);
    }

    /** The shop's next pre-order slots by the store's clock; a closed shop has none. */
    private JsonArray slots(JsonObject shop) {
        JsonArray out = new JsonArray();
        if (!Json.bool(shop, "open", true)) return out;
        long halfHour = 30 * 60_000;
        long start = (store.now() + Json.lng(shop, "deliveryTimeMinutes", 30) * 60_000 + halfHour - 1) / halfHour * halfHour;
        for (int i = 0; i < SLOTS; i++) {
            JsonObject slot = new JsonObject();
            slot.addProperty("from", Instant.ofEpochMilli(start + i * halfHour).toString());
            slot.addProperty("to", Instant.ofEpochMilli(start + (i + 1) * halfHour).toString());
            out.add(slot);
        }
        return out;
    }

    private Object preorderTimes(Request req) {
        JsonObject cart = store.carts().get(req.pathParam("guid"));
        if (cart == null) throw new ApiException(404, "CART_NOT_FOUND", "No cart " + req.pathParam("guid"));
        JsonArray slots = slots(store.shop(Json.lng(cart, "restaurant", 0)));
        if (!req.prefix.endsWith("/v2/")) return slots;
        for (JsonElement e : slots) {
            e.getAsJsonObject().addProperty("availability", 1);
            e.getAsJsonObject().addProperty("message", "");
        }
        JsonObject out = new JsonObject();
        out.add("preordertimes", slots);
        out.addProperty("preorderLimitEnabled", false);
        return out;
    }

    private Object orderTimes(Request req) {
        JsonObject shop = store.shop(req.pathLong("vendorId"));
        if (shop == null) throw new ApiException(404, "NOT_FOUND", "No vendor " + req.pathParam("vendorId"));
        JsonArray slots = slots(shop);
        for (JsonElement e : slots) e.getAsJsonObject().addProperty("availability", 1);
        JsonObject rules = new JsonObject();
        rules.addProperty("asap", Json.bool(shop, "open", true));
        rules.addProperty("preorder", slots.size() > 0);
        JsonObject out = new JsonObject();
        out.add("rules", rules);
        out.add("preorderTimes", slots);
        return out;
    }

    /** The campaign that the referrer's parameters name (utm_*, gclid), as TrackingResult reads it. */
    private Object tracking(Request req) {
        JsonObject out = new JsonObject();
        String[][] fields = {{"campaignName", "utm_campaign"}, {"campaignSource", "utm_source"}, {"campaignMedium", "utm_medium"},
            {"keyword", "utm_term"}, {"adGroup", "utm_content"}, {"gclid", "gclid"}};
        for (String[] f : fields) out.addProperty(f[0], req.queryOrNull(f[1]) == null ? "" : req.queryOrNull(f[1]));
        return out;
    }
}
