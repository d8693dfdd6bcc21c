// Backend replacement written for this project (stand-in for the app's REST hosts): the rider's tips
// (the tips configuration of a country, a tip given with the order or after it).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The seeded tips configurations ("tips": each with its id, country, the flows and payment kinds it serves, whether
 * pick-up orders take it, its currency symbol, the amounts offered and the largest amount a user may give):
 * <ul>
 * <li>GET tips/configurations/evaluate?flow=checkout&amp;country&amp;paymentMethod&amp;pickup... -> {"enabled",
 *     "configuration": {"id","currency": {"symbol"},"values","maxAmount"}}: the country's configuration for the flow and
 *     the payment kind; with flow=rider_review and an orderId, only for an order of the user's paid online and not
 *     tipped yet. No configuration fits: {"enabled": false}</li>
 * <li>POST tips {"configurationId","amount","orderId","userId"} -> the tip kept on the user's order (400 for an amount
 *     the configuration does not take, 404 for an order that is not the user's)</li>
 * <li>GET tips/orders/{orderId} -> {"amount","state"} of the order's tip, {} when it has none</li>
 * </ul>
 * An order placed with a tip ({@link CheckoutHandlers}) keeps it through {@link #tip}.
 */
final class TipHandlers {

    private final Store store;

    TipHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "tips/configurations/evaluate", this::evaluate)
              .authRoute("POST", "tips", this::send)
              .authRoute("GET", "tips/orders/{orderId}", this::orderTip);
    }

    private static JsonArray configurations(Store store) {
        return store.tips();
    }

    private static JsonObject configuration(Store store, String id) {
        for (JsonElement e : configurations(store)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean lists(JsonObject config, String key, String value) {
        for (JsonElement e : Json.arr(config, key)) if (e.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    private Object evaluate(Request req) {
        String flow = req.queryOrNull("flow");
        String country = req.queryOrNull("country");
        String payment = req.queryOrNull("paymentMethod");
        boolean pickup = Boolean.parseBoolean(req.queryOrNull("pickup"));
        String orderId = req.queryOrNull("orderId");
        if (orderId != null) {
            JsonObject order = store.order(req.userId(), orderId);
            if (order == null || Json.has(order, "tip") || !Json.bool(Json.obj(order, "paymentMethod"), "online", false)) return disabled();
            payment = "online";
        }
        for (JsonElement e : configurations(store)) {
            JsonObject config = e.getAsJsonObject();
            if (!config.get("country").getAsString().equalsIgnoreCase(String.valueOf(country))) continue;
            if (!lists(config, "flows", String.valueOf(flow))) continue;
            if (payment != null && !lists(config, "paymentMethods", payment)) continue;
            if (pickup && !Json.bool(config, "pickup", false)) continue;
            JsonObject out = new JsonObject();
            out.addProperty("enabled", true);
            JsonObject body = Json.pick(config, "id", "values", "maxAmount");
            JsonObject currency = new JsonObject();
            currency.addProperty("symbol", Json.str(config, "currencySymbol"));
            body.add("currency", currency);
            out.add("configuration", body);
            return out;
        }
        return disabled();
    }

    private static JsonObject disabled() {
        JsonObject out = new JsonObject();
        out.addProperty("enabled", false);
        return out;
    }

    /**
     * The tip an order takes from a request's {"configurationId","amount"}: the amount must be above zero and at most the
     * configuration's maximum.
     */
    static JsonObject tip(Store store, JsonObject request) {
        JsonObject config = configuration(store, Json.str(request, "configurationId"));
        if (config == null) throw new ApiException(400, "TIP_CONFIGURATION_NOT_FOUND", "No tips configuration " + Json.str(request, "configurationId"));
        double amount = request.get("amount").getAsDouble();
        if (amount <= 0 || amount > Json.lng(config, "maxAmount", 0)) throw new ApiException(400, "TIP_INVALID_AMOUNT", "The tip must be above 0 and at most " + Json.lng(config, "maxAmount", 0));
        JsonObject tip = new JsonObject();
        tip.addProperty("configurationId", Json.str(config, "id"));
        tip.addProperty("amount", amount);
        tip.addProperty("state", "APPLIED");
        return tip;
    }

    private Object send(Request req) {
        JsonObject body = req.jsonObject();
        JsonObject order = store.order(req.userId(), Json.str(body, "orderId"));
        if (order == null) throw new ApiException(404, "ORDER_NOT_FOUND", "No order " + Json.str(body, "orderId") + " of the user");
        JsonObject tip = tip(store, body);
        synchronized (order) {
            if (Json.has(order, "tip")) throw new ApiException(400, "TIP_ALREADY_GIVEN", "The order already has a tip");
            order.add("tip", tip);
        }
        return new JsonObject();
    }

    private Object orderTip(Request req) {
        JsonObject order = store.order(req.userId(), req.pathParam("orderId"));
        if (order == null) throw new ApiException(404, "ORDER_NOT_FOUND", "No order " + req.pathParam("orderId") + " of the user");
        JsonObject tip = Json.obj(order, "tip");
        return tip == null ? new JsonObject() : Json.pick(tip, "amount", "state");
    }
}
