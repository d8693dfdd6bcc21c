// Backend replacement written for this project (stand-in for the app's REST hosts): the rider chat's channel of an order.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The rider chat of the store's orders. The dispatch service's call carries the chat client's own
 * service token, not the user's, so the order is found by its id alone:
 * <ul>
 * <li>GET  tracking/orders/{id}/customer_chat -> ChannelResponse {"channel","customer_id"}: the order's chat channel
 *          and the user's chat id (404 for an unknown or cancelled order)</li>
 * </ul>
 * The order status' RIDER_CHAT action ({@link #riderChat}) names the chat application of the shop's
 * country, and is active while a rider carries the order.
 */
final class ChatHandlers {

    private final Store store;

    ChatHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.route("GET", "tracking/orders/{id}/customer_chat", this::channel);
    }

    private Object channel(Request req) {
        long id = req.pathLong("id");
        for (JsonObject o : store.orders()) {
            if (Json.lng(o, "id", 0) != id || Json.has(o, "cancelled")) continue;
            JsonObject out = new JsonObject();
            out.addProperty("channel", "order_" + id + "_rider_chat");
            out.addProperty("customer_id", "customer_" + Json.lng(o, "userId", 0));
            return out;
        }
        throw new ApiException(404, "ORDER_NOT_FOUND", "No chat for order " + id);
    }

    /** The status' RIDER_CHAT action of an order of the shop: the chat application of its country. */
    static JsonObject riderChat(JsonObject shop, boolean onItsWay) {
        JsonObject a = new JsonObject();
        a.addProperty("code", "RIDER_CHAT");
        a.addProperty("activated", onItsWay);
        JsonObject param = new JsonObject();
        param.addProperty("sendBirdId", "rider_chat_" + Json.lng(shop, "countryId", 0));
        JsonArray params = new JsonArray();
        params.add(param);
        a.add("params", params);
        return a;
    }
}
