// Backend replacement written for this project (stand-in for the app's REST hosts): the users' orders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The logged-in user's orders, read from the store's orders (seeded under "orders"; checkout
 * appends the placed ones). An order names its user, shop ("shopId", or "restaurant" as a cart
 * does), registeredDate (ISO instant), items ({"productId" or "product","quantity","optionIds"
 * or "optionGroups","notes"}), paymentMethod {"id","description","online"}, an optional
 * "cancelled" reason and, once reviewed, its "review". Its progress follows the store's clock
 * from registeredDate: queued, confirmed after {@link #CONFIRMED_MINUTES}, on its way after
 * {@link #PICKED_UP_MINUTES}, delivered after the shop's delivery time.
 * <ul>
 * <li>GET  orders?country=&offset=&max=&type=PENDING|CONFIRMED -> GetOrdersResult {"total","count","data"}</li>
 * <li>GET  orders/{id}/repeatable                  -> {"data": RepeatableOrder}</li>
 * <li>GET  orders/last?lat=&lng=                   -> GetLastOrdersResult {"orders"}: the delivered orders of shops that deliver there, newest first</li>
 * <li>GET  orders/inProcess?countryId=             -> OrderInProgressResponse of the orders on their way, and of those delivered in the
 *      last {@link #RECENTLY_FINISHED_MINUTES} minutes that await the rider's (or verticals') review ("recentlyFinished")</li>
 * <li>GET  orders/inProcess/detail/{id}            -> OrderStatusReceipt</li>
 * <li>GET  order-status/orders/{id}                -> OrderStatusResponse with its steps (each with the status band's image); a pick-up order's type PICKUP</li>
 * <li>GET  order-status/users/{userId}/orders      -> [Order]: in progress, and delivered awaiting the rider's review</li>
 * <li>GET  orders/reviews/{orderHash}              -> OrderReviewResponse (404 before the review)</li>
 * <li>POST orders/{id}/reviews {"food","speed","service","generalScore","description"} -> 201</li>
 * <li>GET  reviews/push?hash=                      -> PushReviewsResult</li>
 * <li>GET  restaurants/{id}/shippingInfo?point=    -> ValidateCoordinatesResult: whether the shop delivers there (a repeated order checks it)</li>
 * <li>GET  order-status/orders/{id}/tracking       -> OrderTrackingResponse: the shop and the drop-off, the rider between them once on its way</li>
 * <li>GET  orders/{id}/liveTracking?origin=lat,lng -> OrderStatusTracking: the drop-off, the shop and, once on its way, the rider, with its path from origin (else the shop)</li>
 * <li>GET  order-status/icons/{name}               -> the map's marker icon of a waypoint or rider (a PNG of one solid disc), or the
 *      status band's image of a step ("step.png", one solid colour)</li>
 * <li>GET  helpcenter/url?brand=&country=&language=&userId=&orderId=&guest= -> {"url"}: the help chat's page for the user (and order),
 *      or for a guest (guest=true, not logged in)</li>
 * <li>GET  orders/exitPoll?countryId=              -> GetConfirmationPollOptionsResult {"data"}: the country's exit poll (its "exitPoll")</li>
 * <li>POST orders/exitPoll?option=&position=       -> 201: the user's answer, kept on the user as "exitPollAnswer"</li>
 * <li>POST orders/delivery-confirmation {"orderId","secret"} -> {}: the delivery of an order paid by QR confirmed with the
 *      secret of the rider's QR code (the order's seeded "qrSecret"), kept on it as "deliveryConfirmed"; another secret 400</li>
 * <li>GET  orders/{id}                             -> the order as the QR confirmation reads it: {"id","business","payment","user","vendor"}</li>
 * </ul>
 */
final class OrderHandlers {

    static final long CONFIRMED_MINUTES = 2;
    static final long PICKED_UP_MINUTES = 15;
    static final long RECENTLY_FINISHED_MINUTES = 10;
    private static final String[] STEPS = {"QUEUED", "CONFIRMED", "PICKED_UP", "DELIVERED"};

    private final Store store;

    OrderHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "orders", this::list)
              .authRoute("GET", "orders/{id}/repeatable", req -> wrap("data", repeatable(own(req))))
              .authRoute("GET", "orders/inProcess", this::inProcess)
              .authRoute("GET", "orders/last", this::lastOrders)
              .authRoute("GET", "orders/inProcess/detail/{id}", req -> receipt(own(req)))
              .authRoute("GET", "order-status/orders/{id}", req -> status(req, own(req)))
              .authRoute("GET", "order-status/users/{userId}/orders", this::current)
              .authRoute("GET", "orders/reviews/{orderHash}", this::review)
              .authRoute("POST", "orders/{id}/reviews", this::addReview)
              .authRoute("GET", "reviews/push", this::pushReview)
              .authRoute("GET", "restaurants/{id}/shippingInfo", this::shippingInfo)
              .authRoute("GET", "order-status/orders/{id}/tracking", req -> tracking(req, own(req)))
              .authRoute("GET", "orders/{id}/liveTracking", req -> liveTracking(req, own(req)))
              .route("GET", "order-status/icons/{name}", this::icon)
              .authRoute("GET", "helpcenter/url", this::helpCenterUrl)
              .authRoute("GET", "orders/exitPoll", this::exitPoll)
              .authRoute("POST", "orders/exitPoll", this::answerExitPoll)
              .authRoute("POST", "orders/delivery-confirmation", this::confirmDelivery)
              .authRoute("GET", "orders/{id}", req -> Json.pick(status(req, own(req)), "id", "business", "payment", "user", "vendor"));
    }

    // ---------------------------------------------------------------- lists

    /** PENDING: the orders not delivered yet; CONFIRMED: the delivered and cancelled ones; newest first, paged. */
    private Object list(Request req) {
        String type = req.queryOrNull("type");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : ordersOf(req)) {
            if (type == null || "PENDING".equals(type) == inProgress(o)) mine.add(o);
        }
        int offset = req.queryOrNull("offset") == null ? 0 : Integer.parseInt(req.queryOrNull("offset"));
        int max = req.queryOrNull("max") == null ? 10 : Integer.parseInt(req.queryOrNull("max"));
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(mine.size(), offset + max); i++) data.add(listItem(mine.get(i)));
        JsonObject out = new JsonObject();
        out.addProperty("total", mine.size());
        out.addProperty("count", data.size());
        out.add("data", data);
        return out;
    }

    private Object inProcess(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject o : ordersOf(req)) {
            if (!inProgress(o) && !recentlyFinished(o)) continue;
            JsonObject shop = shopOf(o);
            JsonObject d = new JsonObject();
            d.addProperty("id", String.valueOf(id(o)));
            d.addProperty("restaurantName", Json.str(shop, "name"));
            d.addProperty("countryId", Json.lng(shop, "countryId", 0));
            d.addProperty("state", inProgress(o) ? "IN_PROGRESS" : "COMPLETED");
            d.addProperty("recentlyFinished", recentlyFinished(o));
            d.addProperty("code", code(o));
            d.addProperty("stateDescription", description(step(o)));
            d.addProperty("businessType", Json.str(shop, "businessType"));
            d.addProperty("totalAmount", total(o));
            d.addProperty("total", total(o));
            d.addProperty("shippingAmount", Json.lng(shop, "shippingAmount", 0));
            d.addProperty("from", serverDate(placedAt(o) + PICKED_UP_MINUTES * 60_000));
            d.addProperty("to", serverDate(deliveredAt(o)));
            data.add(d);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", data.size());
        out.addProperty("total", data.size());
        out.addProperty("offset", 0);
        out.addProperty("max", data.size());
        out.add("data", data);
        // The review delay the home applies to these orders: the seeded flag's variation.
        JsonObject delay = new JsonObject();
        JsonObject flag = store.feature("rider-review-delay-od");
        JsonObject variation = flag == null ? null : Json.obj(flag, "variation");
        delay.addProperty("value", variation == null ? "0" : String.valueOf(Json.lng(variation, "delaySeconds", 0)));
        delay.addProperty("enabled", variation != null && Json.bool(flag, "enabled", false) && Json.bool(variation, "enabled", false));
        JsonObject flags = new JsonObject();
        flags.add("rider-review-delay-od", delay);
        JsonObject stats = new JsonObject();
        stats.add("flags", flags);
        out.add("stats", stats);
        return out;
    }

    /** The home's repeat-order widget: the user's delivered orders whose shop delivers to the point asked. */
    private Object lastOrders(Request req) {
        double lat = Double.parseDouble(req.requireQuery("lat")), lng = Double.parseDouble(req.requireQuery("lng"));
        JsonArray orders = new JsonArray();
        for (JsonObject o : ordersOf(req)) {
            JsonObject shop = shopOf(o);
            JsonObject area = ShopHandlers.place(store, shop);
            if (!delivered(o) || area == null || LocationHandlers.distanceKm(lat, lng,
                    area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble()) > ShopHandlers.DELIVERY_RADIUS_KM) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", id(o));
            JsonObject resto = Json.pick(shop, "id", "name");
            resto.addProperty("logo", logo(shop));
            r.add("restaurant", resto);
            r.addProperty("registeredDate", serverDate(Json.str(o, "registeredDate")));
            JsonArray details = new JsonArray();
            for (JsonObject item : items(o)) {
                JsonObject d = new JsonObject();
                d.addProperty("name", Json.str(product(o, item), "name"));
                d.addProperty("quantity", Json.lng(item, "quantity", 1));
                details.add(d);
            }
            r.add("details", details);
            orders.add(r);
        }
        return wrap("orders", orders);
    }

    /** The orders of the status service's carousel: the ones under way, and the delivered ones not reviewed yet (rider or verticals' survey). */
    private Object current(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject o : ordersOf(req)) {
            JsonObject status = status(req, o);
            if (!inProgress(o) && (cancelled(o) || Json.has(o, "riderReview") || Json.has(o, "verticalsReview"))) continue;
            JsonObject c = Json.pick(status, "id", "code", "state", "type", "business", "actions");
            c.addProperty("currentStep", step(o));
            c.addProperty("description", description(step(o)));
            c.addProperty("time", clock(o, placedAt(o) + PICKED_UP_MINUTES * 60_000) + " - " + clock(o, deliveredAt(o)));
            c.addProperty("vendor", Json.str(shopOf(o), "name"));
            c.addProperty("riderName", "Rider");
            out.add(c);
        }
        return out;
    }

    private JsonObject listItem(JsonObject o) {
        JsonObject shop = shopOf(o);
        JsonObject out = new JsonObject();
        out.addProperty("id", id(o));
        out.add("restaurant", shopJson(shop));
        out.addProperty("restaurantId", Json.lng(shop, "id", 0));
        out.addProperty("restaurantName", Json.str(shop, "name"));
        out.addProperty("registeredDate", serverDate(Json.str(o, "registeredDate")));
        out.addProperty("deliveryExpectedFrom", serverDate(placedAt(o) + PICKED_UP_MINUTES * 60_000));
        out.addProperty("deliveryExpectedTo", serverDate(deliveredAt(o)));
        out.addProperty("acceptsReview", delivered(o) && !Json.has(o, "review"));
        if (Json.has(o, "review")) {
            JsonObject review = reviewJson(o);
            out.add("review", review);
            out.addProperty("reviewRating", Math.round(review.get("generalScore").getAsDouble()));
            out.addProperty("reviewMessage", Json.str(review, "description"));
            out.addProperty("reviewDate", serverDate(Json.str(review, "registeredDate")));
        }
        out.addProperty("withLogistics", !Json.bool(o, "pickUp", false) && Json.bool(shop, "useLiveOrderTracking", false));
        out.addProperty("isActive", inProgress(o));
        out.addProperty("code", code(o));
        out.addProperty("isFavorite", false);
        out.addProperty("opened", Json.bool(shop, "open", true) ? 1 : 5);
        JsonArray details = new JsonArray();
        for (JsonObject item : items(o)) {
            JsonObject d = new JsonObject();
            d.addProperty("productName", Json.str(product(o, item), "name"));
            d.addProperty("quantity", Json.lng(item, "quantity", 1));
            d.addProperty("repeatable", true);
            details.add(d);
        }
        out.add("details", details);
        out.add("paymentMethod", Json.pick(payment(o), "description", "online"));
        return out;
    }

    // ---------------------------------------------------------------- one order

    /** The order as the status service tells it: its steps up to now, the current one in progress. */
    private JsonObject status(Request req, JsonObject o) {
        String icons = "http://" + req.header("Host") + "/order-status/icons/";
        JsonObject shop = shopOf(o);
        String current = step(o);
        JsonObject out = new JsonObject();
        out.addProperty("id", id(o));
        out.addProperty("code", code(o));
        out.addProperty("state", cancelled(o) ? "ABORTED" : delivered(o) ? "COMPLETED" : "IN_PROGRESS");
        out.addProperty("business", Json.str(shop, "businessType"));
        out.addProperty("type", Json.bool(o, "pickUp", false) ? "PICKUP" : Json.bool(shop, "useLiveOrderTracking", false) ? "OWN_DELIVERY" : "VENDOR_DELIVERY");
        // Where a pick-up order is picked up, which its status shows: the shop's street and door, as the app joins them (str_pickup_address).
        JsonObject pickupAddress = pickupAddress(shop);
        out.addProperty("origin", Json.str(pickupAddress, "street") + " " + Json.str(pickupAddress, "doorNumber"));
        out.addProperty("destination", Json.str(o, "address") == null ? "" : Json.str(o, "address"));
        // As the app shows amounts: the country's symbol, then at most two decimals ("$780").
        JsonObject currency = Json.obj(store.country(Json.lng(shop, "countryId", 0)), "currency");
        out.addProperty("totalAmount", Json.str(currency, "symbol") + new java.text.DecimalFormat("0.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT)).format(total(o)));
        JsonObject deliveryAt = new JsonObject();
        deliveryAt.addProperty("from", offsetDate(placedAt(o) + PICKED_UP_MINUTES * 60_000));
        deliveryAt.addProperty("to", offsetDate(deliveredAt(o)));
        out.add("deliveryAt", deliveryAt);
        JsonObject payment = payment(o);
        JsonObject p = new JsonObject();
        p.addProperty("id", Json.lng(payment, "id", 0));
        p.addProperty("online", Json.bool(payment, "online", false));
        p.addProperty("amount", total(o));
        p.addProperty("description", Json.str(payment, "description"));
        out.add("payment", p);
        JsonObject user = new JsonObject();
        user.addProperty("id", Json.lng(o, "userId", 0));
        out.add("user", user);
        JsonObject vendor = new JsonObject();
        vendor.addProperty("id", Json.lng(shop, "id", 0));
        vendor.addProperty("name", Json.str(shop, "name"));
        vendor.addProperty("logo", logo(shop));
        JsonArray phones = new JsonArray();
        if (Json.str(shop, "phone") != null) phones.add(Json.str(shop, "phone"));
        vendor.add("phones", phones);
        out.add("vendor", vendor);
        JsonArray steps = new JsonArray();
        int reached = java.util.Arrays.asList(STEPS).indexOf(current);
        long[] at = {placedAt(o), placedAt(o) + CONFIRMED_MINUTES * 60_000, placedAt(o) + PICKED_UP_MINUTES * 60_000, deliveredAt(o)};
        for (int i = 0; i < STEPS.length; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("code", STEPS[i]);
            s.addProperty("state", i < reached || (i == reached && delivered(o)) ? "COMPLETED" : i == reached ? "IN_PROGRESS" : "PENDING");
            s.addProperty("date", i <= reached ? serverDate(at[i]) : "");
            s.addProperty("description", description(STEPS[i]));
            s.addProperty("icon", icons + "step.png");
            JsonArray incidents = new JsonArray();
            if (i == reached && cancelled(o)) {
                JsonObject incident = new JsonObject();
                incident.addProperty("description", Json.str(o, "cancelled"));
                incidents.add(incident);
            }
            s.add("incidents", incidents);
            steps.add(s);
        }
        out.add("steps", steps);
        JsonArray actions = new JsonArray();
        actions.add(action("ORDER_DETAILS", true));
        actions.add(action("TRACKING_MAP", "PICKED_UP".equals(current)));
        actions.add(action("RIDER_REVIEW", delivered(o) && !Json.has(o, "riderReview")));
        actions.add(ChatHandlers.riderChat(shop, "PICKED_UP".equals(current)));
        // An order paid on delivery by QR (seeded "qrPay") carries the QR confirmation while it is under way.
        if (Json.bool(o, "qrPay", false)) actions.add(action("QR_PAY", inProgress(o)));
        out.add("actions", actions);
        return out;
    }

    /**
     * Where the order is: the shop (START) and the drop-off (END, the order's "latitude"/"longitude",
     * else the shop's point) and, once picked up, its rider on the straight line between them,
     * nearer the drop-off as the delivery time passes.
     */
    private JsonObject tracking(Request req, JsonObject o) {
        String icons = "http://" + req.header("Host") + "/order-status/icons/";
        JsonObject area = ShopHandlers.place(store, shopOf(o));
        double fromLat = area.get("latitude").getAsDouble(), fromLng = area.get("longitude").getAsDouble();
        double toLat = o.has("latitude") ? o.get("latitude").getAsDouble() : fromLat;
        double toLng = o.has("longitude") ? o.get("longitude").getAsDouble() : fromLng;
        JsonObject out = new JsonObject();
        out.addProperty("orderId", id(o));
        JsonArray waypoints = new JsonArray();
        waypoints.add(waypoint("START", Json.str(shopOf(o), "name"), icons, fromLat, fromLng));
        waypoints.add(waypoint("END", Json.str(o, "address"), icons, toLat, toLng));
        out.add("waypoints", waypoints);
        JsonArray couriers = new JsonArray();
        String current = step(o);
        if ("PICKED_UP".equals(current) || "DELIVERED".equals(current)) {
            double done = riderDone(o);
            JsonObject location = new JsonObject();
            location.addProperty("latitude", fromLat + (toLat - fromLat) * done);
            location.addProperty("longitude", fromLng + (toLng - fromLng) * done);
            location.addProperty("timestamp", offsetDate(store.now()));
            JsonArray locations = new JsonArray();
            locations.add(location);
            JsonObject courier = new JsonObject();
            courier.addProperty("primary", true);
            courier.addProperty("name", "Rider");
            courier.addProperty("vehicleType", "MOTORCYCLE");
            courier.add("locations", locations);
            courier.addProperty("icon", icons + "rider.png");
            couriers.add(courier);
        }
        out.add("couriers", couriers);
        return out;
    }

    /** How far the rider is from the shop to the drop-off (0 to 1), by the store's clock since the pick-up. */
    private double riderDone(JsonObject o) {
        long start = placedAt(o) + PICKED_UP_MINUTES * 60_000;
        return Math.min(1, Math.max(0, (store.now() - start) / (double) Math.max(1, deliveredAt(o) - start)));
    }

    /**
     * The older map's tracking: the drop-off ("addressCoordinates"), the shop ("restaurantCoordinates")
     * and, once picked up, the rider ("driver_location") on the straight line between them, with its
     * path since the position the app last showed ("origin", "lat,lng"; else the shop) as one leg.
     */
    private JsonObject liveTracking(Request req, JsonObject o) {
        JsonObject area = ShopHandlers.place(store, shopOf(o));
        double fromLat = area.get("latitude").getAsDouble(), fromLng = area.get("longitude").getAsDouble();
        double toLat = o.has("latitude") ? o.get("latitude").getAsDouble() : fromLat;
        double toLng = o.has("longitude") ? o.get("longitude").getAsDouble() : fromLng;
        String current = step(o);
        JsonObject out = new JsonObject();
        out.addProperty("tracking_id", String.valueOf(id(o)));
        out.addProperty("tracking_state", current);
        out.addProperty("promised_time", deliveredAt(o));
        out.addProperty("estimated_time", deliveredAt(o));
        out.add("addressCoordinates", latLng(toLat, toLng));
        out.add("restaurantCoordinates", latLng(fromLat, fromLng));
        JsonArray points = new JsonArray();
        if ("PICKED_UP".equals(current) || "DELIVERED".equals(current)) {
            double done = riderDone(o);
            JsonObject rider = latLng(fromLat + (toLat - fromLat) * done, fromLng + (toLng - fromLng) * done);
            out.addProperty("driver_pickup_time", placedAt(o) + PICKED_UP_MINUTES * 60_000);
            out.addProperty("driver_name", "Rider");
            out.add("driver_location", rider);
            out.addProperty("driver_location_timestamp", store.now());
            String origin = req.queryOrNull("origin");
            String[] at = origin == null ? null : origin.split(",");
            JsonObject leg = new JsonObject();
            leg.add("start_location", at != null && at.length == 2
                    ? latLng(Double.parseDouble(at[0]), Double.parseDouble(at[1])) : latLng(fromLat, fromLng));
            leg.add("end_location", rider);
            points.add(leg);
        }
        out.add("points", points);
        return out;
    }

    private static JsonObject latLng(double lat, double lng) {
        JsonObject p = new JsonObject();
        p.addProperty("lat", lat);
        p.addProperty("lng", lng);
        return p;
    }

    private static JsonObject waypoint(String type, String description, String icons, double latitude, double longitude) {
        JsonObject w = new JsonObject();
        w.addProperty("type", type);
        w.addProperty("description", description == null ? "" : description);
        w.addProperty("icon", icons + type.toLowerCase() + ".png");
        w.addProperty("latitude", latitude);
        w.addProperty("longitude", longitude);
        return w;
    }

    /** A marker icon: one solid disc, red for the rider, dark for the shop (start) and the drop-off (end); the steps' band: a wide card of one light colour. */
    private Object icon(Request req) throws java.io.IOException {
        String name = req.pathParam("name");
        if (name.equals("step.png")) return ShopHandlers.card(720, 320, new java.awt.Color(0xFD, 0xE3, 0xE4));
        if (!name.matches("(rider|start|end)\\.png")) throw new ApiException(404, "NOT_FOUND", "No icon " + name);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(name.startsWith("rider") ? new java.awt.Color(0xE5, 0x1B, 0x23) : new java.awt.Color(0x33, 0x33, 0x33));
        g.fillOval(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The help chat's page on this server for the user, in the user's language and country, about the order when one is named (and the user's). */
    private Object helpCenterUrl(Request req) {
        boolean guest = Boolean.parseBoolean(req.queryOrNull("guest"));
        long user = guest ? 0 : req.userId();
        StringBuilder url = new StringBuilder("http://").append(req.header("Host")).append(guest ? "/helpcenter/chat?guest=true" : "/helpcenter/chat?userId=" + user);
        for (String name : new String[]{"brand", "country", "language"}) {
            if (req.queryOrNull(name) != null) url.append('&').append(name).append('=').append(java.net.URLEncoder.encode(req.queryOrNull(name), java.nio.charset.StandardCharsets.UTF_8));
        }
        String orderId = req.queryOrNull("orderId");
        if (orderId != null) {
            if (store.order(user, orderId) == null) throw new ApiException(404, "ORDER_NOT_FOUND", "No order " + orderId);
            url.append("&orderId=").append(orderId);
        }
        return wrap("url", new com.google.gson.JsonPrimitive(url.toString()));
    }

    private JsonObject receipt(JsonObject o) {
        JsonObject shop = shopOf(o);
        JsonObject out = new JsonObject();
        out.addProperty("id", id(o));
        out.addProperty("notes", Json.str(o, "notes") == null ? "" : Json.str(o, "notes"));
        JsonObject payment = payment(o);
        JsonObject method = new JsonObject();
        method.addProperty("id", Json.lng(payment, "id", 0));
        method.addProperty("name", Json.str(payment, "description"));
        method.addProperty("descriptionES", Json.str(payment, "description"));
        method.addProperty("online", Json.bool(payment, "online", false));
        out.add("paymentMethod", method);
        out.add("restaurant", shopJson(shop));
        out.addProperty("pickup", Json.bool(o, "pickUp", false));
        out.add("pickupAddress", pickupAddress(shop));
        out.addProperty("addressDescription", Json.str(o, "address") == null ? "" : Json.str(o, "address"));
        JsonArray details = new JsonArray();
        for (JsonObject item : items(o)) {
            JsonObject d = new JsonObject();
            d.addProperty("id", Json.lng(product(o, item), "id", 0));
            d.addProperty("productName", Json.str(product(o, item), "name"));
            d.addProperty("quantity", Json.lng(item, "quantity", 1));
            d.addProperty("notes", Json.str(item, "notes") == null ? "" : Json.str(item, "notes"));
            d.addProperty("subtotal", itemTotal(o, item));
            d.addProperty("total", itemTotal(o, item));
            d.add("optionGroups", new JsonArray());
            details.add(d);
        }
        out.add("details", details);
        out.add("cashbackDetails", new JsonArray());
        out.add("paymentDetails", new JsonArray());
        JsonObject totals = new JsonObject();
        totals.addProperty("total", total(o));
        totals.addProperty("paymentAmount", total(o));
        totals.add("discounts", new JsonArray());
        totals.addProperty("amountNoDiscount", total(o) - Json.lng(shop, "shippingAmount", 0));
        totals.addProperty("shippingAmountNoDiscount", Json.lng(shop, "shippingAmount", 0));
        totals.addProperty("taxAmount", 0);
        out.add("totalDetails", totals);
        return out;
    }

    /** Where a pick-up order is picked up: the shop's street and door. */
    private JsonObject pickupAddress(JsonObject shop) {
        JsonObject pickupAddress = new JsonObject();
        for (JsonObject street : store.streetsOf(Json.lng(shop, "areaId", 0))) {
            if (Json.lng(street, "id", 0) == Json.lng(shop, "streetId", 0)) pickupAddress.addProperty("street", Json.str(street, "name"));
        }
        pickupAddress.addProperty("doorNumber", Json.str(shop, "doorNumber"));
        return pickupAddress;
    }

    /** The order's lines with the shop's products as they are now (a line repeats while its product is enabled), each option the order chose among its group's details. */
    private JsonObject repeatable(JsonObject o) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id(o));
        out.addProperty("registeredDate", serverDate(Json.str(o, "registeredDate")));
        out.addProperty("notes", Json.str(o, "notes") == null ? "" : Json.str(o, "notes"));
        out.add("restaurant", shopJson(shopOf(o)));
        JsonArray details = new JsonArray();
        for (JsonObject item : items(o)) {
            JsonObject product = product(o, item);
            if (product == null) continue;
            List<Long> chosen = optionIds(item);
            JsonObject p = Json.omit(product, "optionGroups");
            JsonArray groups = new JsonArray();
            for (JsonObject g : Json.objects(product, "optionGroups")) {
                JsonObject group = Json.omit(g, "options");
                JsonArray picked = new JsonArray();
                for (JsonObject option : Json.objects(g, "options")) {
                    if (!chosen.contains(Json.lng(option, "id", 0))) continue;
                    JsonObject d = option.deepCopy();
                    d.addProperty("repeatable", true);
                    picked.add(d);
                }
                group.add("details", picked);
                groups.add(group);
            }
            JsonObject d = new JsonObject();
            d.add("product", p);
            d.add("optionGroups", groups);
            d.addProperty("quantity", Json.lng(item, "quantity", 1));
            d.addProperty("notes", Json.str(item, "notes") == null ? "" : Json.str(item, "notes"));
            d.addProperty("repeatable", Json.bool(product, "enabled", true));
            d.addProperty("needsConfigured", false);
            details.add(d);
        }
        out.add("details", details);
        return out;
    }

    /**
     * The lines of an order as a cart started from it ("fromOrder") holds them, each with the options chosen then, available while its
     * product is enabled; an unavailable line costs nothing (the repeated order's Total sums the lines' subtotals).
     */
    static JsonArray cartItems(Store store, long orderId) {
        OrderHandlers orders = new OrderHandlers(store);
        JsonArray out = new JsonArray();
        for (JsonObject o : store.orders()) {
            if (id(o) != orderId) continue;
            for (JsonObject item : items(o)) {
                JsonObject product = orders.product(o, item);
                if (product == null) continue;
                List<Long> chosen = optionIds(item);
                JsonArray groups = new JsonArray();
                for (JsonObject g : Json.objects(product, "optionGroups")) {
                    JsonArray options = new JsonArray();
                    for (JsonObject option : Json.objects(g, "options")) {
                        if (!chosen.contains(Json.lng(option, "id", 0))) continue;
                        JsonObject op = Json.pick(option, "id", "name");
                        op.addProperty("notAvailable", false);
                        options.add(op);
                    }
                    if (options.isEmpty()) continue;
                    JsonObject group = Json.pick(g, "id", "name");
                    group.add("options", options);
                    group.addProperty("notAvailable", false);
                    group.addProperty("quantity", options.size());
                    groups.add(group);
                }
                long quantity = Json.lng(item, "quantity", 1);
                double subtotal = Json.bool(product, "enabled", true) ? orders.itemTotal(o, item) : 0;
                JsonObject line = new JsonObject();
                line.addProperty("guid", java.util.UUID.randomUUID().toString());
                line.addProperty("product", Json.lng(product, "id", 0));
                line.addProperty("name", Json.str(product, "name"));
                line.addProperty("description", String.valueOf(Json.str(product, "description")));
                line.addProperty("quantity", quantity);
                line.addProperty("subtotal", subtotal);
                line.addProperty("subtotalNoDiscount", subtotal);
                line.add("optionGroups", groups);
                line.addProperty("notes", Json.str(item, "notes") == null ? "" : Json.str(item, "notes"));
                line.addProperty("availability", Json.bool(product, "enabled", true) ? "YES" : "NO");
                out.add(line);
            }
        }
        return out;
    }

    private Object shippingInfo(Request req) {
        JsonObject shop = store.shop(req.pathLong("id"));
        if (shop == null) throw new ApiException(404, "NOT_FOUND", "No shop " + req.pathParam("id"));
        String[] point = req.requireQuery("point").split(",");
        JsonObject area = ShopHandlers.place(store, shop);
        double km = LocationHandlers.distanceKm(Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim()),
                area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble());
        JsonObject out = Json.pick(shop, "shippingAmount", "minDeliveryAmount");
        out.addProperty("delivers", km <= ShopHandlers.DELIVERY_RADIUS_KM);
        out.addProperty("shippingAmountIsPercentage", false);
        out.addProperty("deliveryZoneId", Json.lng(shop, "areaId", 0));
        long minutes = Json.lng(shop, "deliveryTimeMinutes", 30);
        out.addProperty("deliveryTime", minutes + " - " + (minutes + 15));
        out.addProperty("deliveryTimeMinMinutes", minutes);
        out.addProperty("deliveryTimeMaxMinutes", minutes + 15);
        return out;
    }

    // ---------------------------------------------------------------- reviews

    private Object review(Request req) {
        JsonObject o = byHash(req.pathParam("orderHash"));
        if (!Json.has(o, "review")) throw new ApiException(404, "REVIEW_NOT_FOUND", "The order has no review yet");
        JsonObject out = reviewJson(o);
        JsonObject vendor = new JsonObject();
        vendor.addProperty("name", Json.str(shopOf(o), "name"));
        vendor.addProperty("logo", logo(shopOf(o)));
        out.add("restaurant", vendor);
        return out;
    }

    /** A delivered order takes one review; scores go from 1 to 5. */
    private Object addReview(Request req) {
        JsonObject o = own(req);
        if (!delivered(o)) throw new ApiException(409, "ORDER_NOT_DELIVERED", "Only a delivered order can be reviewed");
        if (Json.has(o, "review")) throw new ApiException(409, "ALREADY_REVIEWED", "This order is already reviewed");
        JsonObject body = req.jsonObject();
        for (String score : new String[]{"food", "speed", "service"}) {
            long value = Json.lng(body, score, 0);
            if (value < 1 || value > 5) throw new ApiException(400, "INVALID_SCORE", score + " must be between 1 and 5");
        }
        JsonObject review = Json.pick(body, "food", "speed", "service", "generalScore", "description", "source");
        review.addProperty("registeredDate", serverDate(store.now()));
        synchronized (o) {
            o.add("review", review);
        }
        return new Router.Reply(201, null);
    }

    private Object pushReview(Request req) {
        JsonObject o = byHash(req.requireQuery("hash"));
        JsonObject shop = shopOf(o);
        JsonObject out = new JsonObject();
        out.addProperty("orderId", id(o));
        out.addProperty("restaurantName", Json.str(shop, "name"));
        out.add("restaurant", shopJson(shop));
        out.addProperty("registeredDate", serverDate(Json.str(o, "registeredDate")));
        out.addProperty("hasReview", Json.has(o, "review"));
        out.add("details", listItem(o).get("details"));
        if (Json.has(o, "review")) {
            JsonObject review = reviewJson(o);
            for (String k : new String[]{"generalScore", "description", "food", "service", "speed"}) out.add(k, review.get(k));
            out.addProperty("rating", Math.round(review.get("generalScore").getAsDouble()));
        } else {
            out.addProperty("deliveryExpectedFrom", serverDate(placedAt(o) + PICKED_UP_MINUTES * 60_000));
            out.addProperty("deliveryExpectedTo", serverDate(deliveredAt(o)));
        }
        return out;
    }

    private JsonObject reviewJson(JsonObject o) {
        JsonObject review = Json.obj(o, "review").deepCopy();
        if (!review.has("generalScore")) {
            review.addProperty("generalScore", (Json.lng(review, "food", 0) + Json.lng(review, "speed", 0) + Json.lng(review, "service", 0)) / 3.0);
        }
        if (!review.has("description")) review.addProperty("description", "");
        review.addProperty("orderHash", hash(o));
        return review;
    }

    // ---------------------------------------------------------------- progress

    private long placedAt(JsonObject o) {
        return Instant.parse(Json.str(o, "registeredDate")).toEpochMilli();
    }

    private long deliveredAt(JsonObject o) {
        return placedAt(o) + Json.lng(shopOf(o), "deliveryTimeMinutes", 30) * 60_000;
    }

    private static boolean cancelled(JsonObject o) {
        return Json.has(o, "cancelled");
    }

    private boolean delivered(JsonObject o) {
        return !cancelled(o) && store.now() >= deliveredAt(o);
    }

    private boolean inProgress(JsonObject o) {
        return !cancelled(o) && !delivered(o);
    }

    /** Delivered in the last {@link #RECENTLY_FINISHED_MINUTES} minutes and not reviewed yet (rider or verticals' survey). */
    private boolean recentlyFinished(JsonObject o) {
        return delivered(o) && store.now() - deliveredAt(o) < RECENTLY_FINISHED_MINUTES * 60_000
                && !Json.has(o, "riderReview") && !Json.has(o, "verticalsReview");
    }

    /** The step the order has reached by the store's clock; a cancelled order stays where it was stopped (queued). */
    private String step(JsonObject o) {
        long minutes = (store.now() - placedAt(o)) / 60_000;
        if (cancelled(o) || minutes < CONFIRMED_MINUTES) return "QUEUED";
        if (delivered(o)) return "DELIVERED";
        return minutes < PICKED_UP_MINUTES ? "CONFIRMED" : "PICKED_UP";
    }

    private static String description(String step) {
        switch (step) {
            case "QUEUED": return "We received your order";
            case "CONFIRMED": return "The shop confirmed your order";
            case "PICKED_UP": return "Your order is on its way";
            default: return "Your order was delivered";
        }
    }

    // ---------------------------------------------------------------- order fields

    /** The user's orders, newest first. */
    private List<JsonObject> ordersOf(Request req) {
        long user = req.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.orders()) if (Json.lng(o, "userId", 0) == user) out.add(o);
        out.sort(Comparator.comparingLong(this::placedAt).reversed());
        return out;
    }

    /** The order of the path's id, if it is the user's. */
    private JsonObject own(Request req) {
        long id = req.pathLong("id");
        JsonObject o = store.order(req.userId(), String.valueOf(id));
        if (o == null) throw new ApiException(404, "ORDER_NOT_FOUND", "No order " + id);
        return o;
    }

    private JsonObject byHash(String hash) {
        for (JsonObject o : store.orders()) if (Objects.equals(hash(o), hash)) return o;
        throw new ApiException(404, "ORDER_NOT_FOUND", "No order with hash " + hash);
    }

    private static long id(JsonObject o) {
        return Json.lng(o, "id", 0);
    }

    private static String code(JsonObject o) {
        return "R" + id(o);
    }

    private static String hash(JsonObject o) {
        return Json.str(o, "hash") != null ? Json.str(o, "hash") : "order" + id(o);
    }

    private JsonObject shopOf(JsonObject o) {
        return store.shop(Json.has(o, "shopId") ? Json.lng(o, "shopId", 0) : Json.lng(o, "restaurant", 0));
    }

    private static List<JsonObject> items(JsonObject o) {
        return Json.objects(o, "items");
    }

    private JsonObject product(JsonObject o, JsonObject item) {
        return ShopDetailHandlers.product(store, shopOf(o), Json.has(item, "productId") ? Json.lng(item, "productId", 0) : Json.lng(item, "product", 0));
    }

    /** The options chosen for a line: "optionIds", or the ids under "optionGroups"[].options as a cart keeps them. */
    private static List<Long> optionIds(JsonObject item) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : Json.arr(item, "optionIds")) ids.add(e.getAsLong());
        for (JsonObject g : Json.objects(item, "optionGroups")) for (JsonObject op : Json.objects(g, "options")) ids.add(Json.lng(op, "id", 0));
        return ids;
    }

    private double itemTotal(JsonObject o, JsonObject item) {
        JsonObject product = product(o, item);
        if (product == null) return 0;
        double unit = product.get("price").getAsDouble();
        for (long optionId : optionIds(item)) {
            for (JsonObject g : Json.objects(product, "optionGroups")) {
                JsonObject option = ShopDetailHandlers.option(product, Json.lng(g, "id", 0), optionId);
                if (option != null && option.has("amount")) unit += option.get("amount").getAsDouble();
            }
        }
        return unit * Json.lng(item, "quantity", 1);
    }

    private double total(JsonObject o) {
        double food = 0;
        for (JsonObject item : items(o)) food += itemTotal(o, item);
        return food + Json.lng(shopOf(o), "shippingAmount", 0);
    }

    private static JsonObject payment(JsonObject o) {
        JsonObject p = Json.obj(o, "paymentMethod");
        if (p != null) return p;
        p = new JsonObject();
        p.addProperty("id", 0);
        p.addProperty("description", "Cash");
        p.addProperty("online", false);
        return p;
    }

    /** The Shop fields the order screens read. */
    private JsonObject shopJson(JsonObject s) {
        JsonObject o = Json.pick(s, "id", "name", "businessType", "shippingAmount", "minDeliveryAmount", "countryId");
        o.addProperty("logo", logo(s));
        o.addProperty("opened", Json.bool(s, "open", true) ? 1 : 5);
        o.addProperty("state", "ON_LINE");
        o.addProperty("discount", 0);
        long minutes = Json.lng(s, "deliveryTimeMinutes", 30);
        o.addProperty("deliveryTime", minutes + " - " + (minutes + 15));
        o.addProperty("deliveryType", "DELIVERY");
        o.add("menu", Json.pick(Json.obj(s, "menu"), "id", "layout"));
        JsonObject area = store.area(Json.lng(s, "areaId", 0));
        if (area != null) {
            o.addProperty("latitude", area.get("latitude").getAsDouble());
            o.addProperty("longitude", area.get("longitude").getAsDouble());
        }
        return o;
    }

    private static String logo(JsonObject s) {
        return "shop" + Json.lng(s, "id", 0) + ".png";
    }

    private static JsonObject action(String code, boolean activated) {
        JsonObject a = new JsonObject();
        a.addProperty("code", code);
        a.addProperty("activated", activated);
        a.add("params", new JsonArray());
        return a;
    }

    /** An instant to the second ("2024-11-02T20:15:00Z"): the app's parsers of order dates take no milliseconds. */
    private static String serverDate(long millis) {
        return Instant.ofEpochMilli(millis).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    private static String serverDate(String iso) {
        return iso == null ? null : serverDate(Instant.parse(iso).toEpochMilli());
    }

    /** The form the status screen parses its delivery times in ("yyyy-MM-dd'T'HH:mm:ssZ"). */
    private static String offsetDate(long millis) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").format(Instant.ofEpochMilli(millis).atOffset(java.time.ZoneOffset.UTC));
    }

    /** The time of day as the order's country shows it: its "timeFormat" at its "timeOffset" (minutes from UTC). */
    private String clock(JsonObject o, long millis) {
        JsonObject country = store.country(Json.lng(shopOf(o), "countryId", 0));
        java.time.ZoneOffset offset = java.time.ZoneOffset.ofTotalSeconds((int) Json.lng(country, "timeOffset", 0) * 60);
        String format = Json.str(country, "timeFormat") == null ? "HH:mm" : Json.str(country, "timeFormat");
        return java.time.format.DateTimeFormatter.ofPattern(format, java.util.Locale.US).format(Instant.ofEpochMilli(millis).atOffset(offset));
    }

    // ---------------------------------------------------------------- exit poll

    /** The exit poll of the country asked, for a country that has it on. */
    private Object exitPoll(Request req) {
        JsonObject country = store.country(Long.parseLong(req.requireQuery("countryId")));
        if (country == null || !Json.bool(country, "exitPollEnabled", false)) {
            throw new ApiException(404, "POLL_NOT_FOUND", "No exit poll for country " + req.queryOrNull("countryId"));
        }
        return wrap("data", Json.arr(country, "exitPoll"));
    }

    /** The user's answer: the option chosen and its place on the list, kept on the user (a later answer replaces it). */
    private Object answerExitPoll(Request req) {
        JsonObject user = store.user(req.userId());
        JsonObject answer = new JsonObject();
        answer.addProperty("option", Long.parseLong(req.requireQuery("option")));
        answer.addProperty("position", Integer.parseInt(req.requireQuery("position")));
        answer.addProperty("registeredDate", serverDate(store.now()));
        synchronized (user) {
            user.add("exitPollAnswer", answer);
        }
        return new Router.Reply(201, new JsonObject());
    }

    private Object confirmDelivery(Request req) {
        JsonObject body = req.jsonObject();
        JsonObject o = store.order(req.userId(), Json.str(body, "orderId"));
        if (o == null || !Json.bool(o, "qrPay", false) || !Objects.equals(Json.str(o, "qrSecret"), Json.str(body, "secret"))) {
            throw new ApiException(400, "INVALID_QR_CODE", "The code is not the one of the order " + Json.str(body, "orderId"));
        }
        synchronized (o) {
            o.addProperty("deliveryConfirmed", serverDate(store.now()));
        }
        return new JsonObject();
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
