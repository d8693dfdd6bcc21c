// Backend replacement written for this project (stand-in for the app's REST hosts): cart endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The carts the app starts for a shop and fills from the product detail, kept in the store by guid.
 * Every answer is the whole cart as GetCartResult reads it, its amounts computed from the seeded
 * prices: an item costs its product's price plus its chosen options' amounts, times its quantity.
 * <ul>
 * <li>POST carts {"restaurant","lat","lng","address","fromOrder"} -> GetCartResult (empty, or the lines of the order it repeats)</li>
 * <li>GET  carts/{guid}                                         -> GetCartResult</li>
 * <li>PUT  carts/{guid} {"address","lat","lng","pickUp","notes","paymentMethod","paymentNotes","paymentAmount","addressPhone","deliveryDate","useWalletBalance","voucher"} -> GetCartResult
 *      (with "useWalletBalance" the wallet's share: walletBalanceToUse, the least of the user's balance and the total;
 *      a voucher code is checked and priced by {@link CartVouchers}, the shop's own promotions by {@link PartnerPromotions})</li>
 * <li>POST carts/{guid}/items {"product","quantity","optionGroups": [{"id","options": [{"id"}]}],"notes"} -> GetCartResult
 *      (a line of the same product, options and notes takes the quantity)</li>
 * <li>PUT  carts/{guid}/items {"guid", and the same as POST} -> GetCartResult (the cart's item of that guid, priced anew)</li>
 * <li>PUT  carts/{guid}/remove {"guids"} -> GetCartResult (without the items of those guids)</li>
 * </ul>
 */
final class CartHandlers {

    private final Store store;
    private final CartVouchers vouchers;

    CartHandlers(Store store) {
        this.store = store;
        this.vouchers = new CartVouchers(store);
    }

    void register(Router router) {
        router.authRoute("POST", "carts", this::start)
              .authRoute("GET", "carts/{guid}", req -> answer(cartOr404(req)))
              .authRoute("PUT", "carts/{guid}", this::update)
              .authRoute("POST", "carts/{guid}/items", this::addItem)
              .authRoute("PUT", "carts/{guid}/items", this::updateItem)
              .authRoute("PUT", "carts/{guid}/remove", this::removeItems);
    }

    private Object start(Request req) {
        JsonObject body = req.jsonObject();
        JsonObject shop = store.shop(Json.lng(body, "restaurant", 0));
        if (shop == null) throw new ApiException(404, "NOT_FOUND", "No shop " + Json.str(body, "restaurant"));
        JsonObject cart = new JsonObject();
        cart.addProperty("guid", UUID.randomUUID().toString());
        cart.addProperty("restaurant", Json.lng(shop, "id", 0));
        if (req.token != null && req.token.userId() != null) cart.addProperty("userId", req.token.userId());
        cart.addProperty("address", Json.lng(body, "address", 0));
        cart.addProperty("lat", body.has("lat") ? body.get("lat").getAsDouble() : 0);
        cart.addProperty("lng", body.has("lng") ? body.get("lng").getAsDouble() : 0);
        cart.add("items", new JsonArray());
        if (Json.has(body, "fromOrder")) {
            cart.add("items", OrderHandlers.cartItems(store, Json.lng(body, "fromOrder", 0)));
            // A cart made from an order carries that order's date, which the repeated order's detail shows.
            store.orders().stream().filter(o -> Json.lng(o, "id", 0) == Json.lng(body, "fromOrder", 0)).findFirst()
                    .ifPresent(o -> cart.add("registeredDate", o.get("registeredDate")));
        }
        store.carts().put(Json.str(cart, "guid"), cart);
        return answer(cart);
    }

    /** Keeps what the checkout sets on the cart: the delivery address, pick-up, notes, payment and delivery date; fields left out stay. */
    private Object update(Request req) {
        JsonObject cart = cartOr404(req);
        JsonObject body = req.jsonObject();
        synchronized (cart) {
            for (String field : new String[] {"address", "lat", "lng", "pickUp", "notes", "paymentMethod", "paymentNotes", "paymentAmount", "addressPhone", "deliveryDate", "useWalletBalance"}) {
                if (body.has(field) && !body.get(field).isJsonNull()) cart.add(field, body.get(field).deepCopy());
            }
            if (Json.has(body, "voucher")) vouchers.redeem(cart, Json.str(body, "voucher"));
        }
        return answer(cart);
    }

    /**
     * Adds the product with its chosen options; an option the product does not offer is refused. A
     * line of the same product, options and notes takes the quantity instead of a second line.
     */
    private Object addItem(Request req) {
        JsonObject cart = cartOr404(req);
        JsonObject item = item(cart, req.jsonObject());
        synchronized (cart) {
            JsonObject same = null;
            for (JsonElement e : cart.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject();
                if (line.get("product").equals(item.get("product")) && line.get("optionGroups").equals(item.get("optionGroups"))
                        && line.get("notes").equals(item.get("notes"))) same = line;
            }
            if (same == null) {
                cart.getAsJsonArray("items").add(item);
            } else {
                double unit = same.get("subtotal").getAsDouble() / same.get("quantity").getAsInt();
                int quantity = same.get("quantity").getAsInt() + item.get("quantity").getAsInt();
                same.addProperty("quantity", quantity);
                same.addProperty("subtotal", unit * quantity);
                same.addProperty("subtotalNoDiscount", unit * quantity);
            }
        }
        return answer(cart);
    }

    /** Changes the cart's item of the body's guid (its quantity, options or notes). */
    private Object updateItem(Request req) {
        JsonObject cart = cartOr404(req);
        JsonObject body = req.jsonObject();
        JsonObject item = item(cart, body);
        synchronized (cart) {
            JsonArray items = cart.getAsJsonArray("items");
            int at = -1;
            for (int i = 0; i < items.size(); i++) if (Json.str(items.get(i).getAsJsonObject(), "guid").equals(Json.str(body, "guid"))) at = i;
            if (at < 0) throw new ApiException(404, "ITEM_NOT_FOUND", "No item " + Json.str(body, "guid") + " in this cart");
            item.addProperty("guid", Json.str(body, "guid"));
            items.set(at, item);
        }
        return answer(cart);
    }

    /** Takes the items of the body's guids out of the cart. */
    private Object removeItems(Request req) {
        JsonObject cart = cartOr404(req);
        java.util.Set<String> guids = new java.util.HashSet<>();
        for (JsonElement e : Json.arr(req.jsonObject(), "guids")) guids.add(e.getAsString());
        synchronized (cart) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : cart.getAsJsonArray("items")) if (!guids.contains(Json.str(e.getAsJsonObject(), "guid"))) kept.add(e);
            cart.add("items", kept);
        }
        return answer(cart);
    }

    /** A line of the cart for the body's product, quantity, options and notes, priced from the seed. */
    private JsonObject item(JsonObject cart, JsonObject body) {
        JsonObject shop = store.shop(Json.lng(cart, "restaurant", 0));
        long productId = Json.lng(body, "product", 0);
        JsonObject product = ShopDetailHandlers.product(store, shop, productId);
        if (product == null) throw new ApiException(404, "PRODUCT_NOT_FOUND", "No product " + productId + " in this shop");
        int quantity = (int) Json.lng(body, "quantity", 1);
        if (quantity < 1) throw new ApiException(400, "BAD_REQUEST", "The quantity must be at least 1");
        double unit = product.get("price").getAsDouble();
        JsonArray groups = new JsonArray();
        for (JsonObject g : Json.objects(body, "optionGroups")) {
            long groupId = Json.lng(g, "id", 0);
            JsonArray options = new JsonArray();
            for (JsonObject chosen : Json.objects(g, "options")) {
                JsonObject option = ShopDetailHandlers.option(product, groupId, Json.lng(chosen, "id", 0));
                if (option == null) throw new ApiException(400, "INVALID_OPTION", "Option " + Json.str(chosen, "id") + " is not in group " + groupId);
                unit += option.has("amount") ? option.get("amount").getAsDouble() : 0;
                JsonObject o = Json.pick(option, "id", "name");
                o.addProperty("notAvailable", false);
                options.add(o);
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", groupId);
            for (JsonObject pg : Json.objects(product, "optionGroups")) if (Json.lng(pg, "id", 0) == groupId) group.addProperty("name", Json.str(pg, "name"));
            group.add("options", options);
            group.addProperty("notAvailable", false);
            group.addProperty("quantity", options.size());
            groups.add(group);
        }
        JsonObject item = new JsonObject();
        item.addProperty("guid", UUID.randomUUID().toString());
        item.addProperty("product", productId);
        item.addProperty("name", Json.str(product, "name"));
        item.addProperty("description", String.valueOf(Json.str(product, "description")));
        item.addProperty("quantity", quantity);
        item.addProperty("subtotal", unit * quantity);
        item.addProperty("subtotalNoDiscount", unit * quantity);
        item.add("optionGroups", groups);
        item.addProperty("notes", Json.str(body, "notes") == null ? "" : Json.str(body, "notes"));
        item.addProperty("availability", "YES");
        return item;
    }

    /** The cart with its amounts: food, shipping (the shop's), what is missing to the minimum, total. */
    JsonObject answer(JsonObject cart) {
        JsonObject out;
        synchronized (cart) {
            out = cart.deepCopy();
        }
        JsonObject shop = store.shop(Json.lng(out, "restaurant", 0));
        double food = 0;
        for (JsonElement e : Json.arr(out, "items")) food += e.getAsJsonObject().get("subtotal").getAsDouble();
        double shipping = Json.lng(shop, "shippingAmount", 0);
        double minimum = Json.lng(shop, "minDeliveryAmount", 0);
        out.addProperty("businessType", Json.str(shop, "businessType"));
        out.addProperty("minDeliveryAmount", minimum);
        out.addProperty("needsToAdd", Math.max(0, minimum - food));
        out.addProperty("foodAmount", food);
        out.addProperty("foodAmountNoDiscount", food);
        out.addProperty("foodItemsAmount", food);
        out.addProperty("foodTaxAmount", 0);
        out.addProperty("subtotal", food);
        out.addProperty("shippingAmount", shipping);
        out.addProperty("shippingAmountNoDiscount", shipping);
        out.addProperty("shippingTaxAmount", 0);
        JsonObject voucher = vouchers.discount(out, food, shipping);
        JsonArray discounts = CartVouchers.discounts(voucher);
        PartnerPromotions.discounts(store, shop, out, discounts);
        double discount = 0;
        for (JsonElement e : discounts) discount += e.getAsJsonObject().get("amount").getAsDouble();
        out.addProperty("discount", discount);
        out.addProperty("taxes", 0);
        out.addProperty("total", food + shipping - discount);
        out.add("discounts", discounts);
        out.addProperty("deliveryZone", 0);
        out.addProperty("menu", Json.lng(Json.obj(shop, "menu"), "id", 0));
        out.addProperty("ttl", 3600);
        if (!out.has("pickUp")) out.addProperty("pickUp", false);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", Json.lng(out, "paymentMethod", 0));
        payment.addProperty("name", "");
        payment.add("paymentInfo", new JsonObject());
        payment.addProperty("notes", Json.str(out, "paymentNotes") == null ? "" : Json.str(out, "paymentNotes"));
        payment.addProperty("amount", out.has("paymentAmount") ? out.get("paymentAmount").getAsDouble() : 0);
        out.add("paymentMethod", payment);
        out.addProperty("notes", Json.str(out, "notes") == null ? "" : Json.str(out, "notes"));
        out.add("tags", new JsonObject());
        if (voucher == null) out.addProperty("voucher", "");
        long minutes = Json.lng(shop, "deliveryTimeMinutes", 30);
        JsonObject time = new JsonObject();
        time.addProperty("description", minutes + " - " + (minutes + 15) + " min");
        time.addProperty("minMinutes", minutes);
        time.addProperty("maxMinutes", minutes + 15);
        out.add("deliveryTime", time);
        if (!out.has("addressPhone")) out.addProperty("addressPhone", "");
        // With the balance in use, the wallet pays as much of the total as the user's balance in the shop's country holds.
        double balance = Json.has(out, "userId") ? PaymentHandlers.balance(store, Json.lng(out, "userId", 0), shop) : 0;
        double walletToUse = Json.bool(out, "useWalletBalance", false) ? Math.max(0, Math.min(balance, food + shipping - discount)) : 0;
        out.addProperty("useWalletBalance", walletToUse > 0);
        out.addProperty("walletBalanceToUse", walletToUse);
        out.addProperty("walletBalanceRemaining", balance - walletToUse);
        // To the second, "yyyy-MM-ddTHH:mm:ssZ", as the app reads it: the order's of a cart made from one, else now.
        if (!out.has("registeredDate")) out.addProperty("registeredDate", java.time.Instant.ofEpochMilli(store.now()).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        return out;
    }

    private JsonObject cartOr404(Request req) {
        JsonObject cart = store.carts().get(req.pathParam("guid"));
        if (cart == null) throw new ApiException(404, "CART_NOT_FOUND", "No cart " + req.pathParam("guid"));
        return cart;
    }
}
