// Backend replacement written for this project (stand-in for the app's REST hosts): shop list endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The home shop list, text search, swimlanes, chains, pick-up distances and the user's favourites,
 * computed from the seeded shops (a shop stands at its seeded point, else at its area's coordinates, and
 * delivers within {@link #DELIVERY_RADIUS_KM} of them):
 * <ul>
 * <li>GET    shopList?point=&country=&businessType=&offset=&max=&offsetSwimlanes=&maxSwimlanes=
 *            [&value=&categories=&channels=&sortBy=&minRating=&withFreeShipping=&withDiscount=&onlyNew=&onlyFavorites=]
 *            -> ShopListResult {"list": {"total","data": [Shop],"filters"}, "swimlanes": {"data": [Swimlane],...}, "verticals" (without businessType), "info": SearchInfo}</li>
 * <li>GET    restaurants?(same filters)          -> SearchRestaurantsResult {"total","data","info","filters"}</li>
 * <li>GET    restaurants/{id}?point=             -> GetRestaurantResult {"data": Shop}</li>
 * <li>GET    restaurants/byLink?link=&point=     -> GetRestaurantResult</li>
 * <li>GET    swimlanes/{code}?point=&country=&offset=&max= -> SwimlanePartnerResult {"items","total","count","offset","max"}</li>
 * <li>GET    groups?point=&country=&link=        -> GetRestaurantGroupsResult {"total","data": [{"name","logo","restaurants"}]}</li>
 * <li>GET    pickup-distance?country=&point=&businessType=&offset=&max= -> PickupDistance</li>
 * <li>GET    pickup-distance-by-point?partnerId=&point=&partnerPoint= -> DistanceByPoint</li>
 * <li>GET    users/favorites?country=&lat=&lng=  -> GetFavoriteShopsResult {"data": [Shop]}</li>
 * <li>POST / DELETE users/favorites/{shopId}  -> UpdateFavoriteResult {"result": true}</li>
 * <li>GET    banners?filterId=&slotId=           -> LauncherBannerResponse {"banners": [BannerPromo]}: the area's marketing
 *            channels' shops</li>
 * <li>GET    newsfeed/banners?filterId=          -> NewsFeedResponse {"data": [{"category_id","category_name","banners"}]}:
 *            the area's news feed, a category per active marketing channel of its country, a banner per
 *            shop of that channel that delivers to the area, its image on this server</li>
 * <li>GET    newsfeed/images/{name}              -> a news feed banner's image (a PNG of one solid colour)</li>
 * </ul>
 * Sorting keys (sortBy): default, rating, time, amount, distance. Swimlanes: "categories" (the food
 * categories of the listed shops, with a vertical's list only) and one "partners" swimlane per channel, coded by its slug.
 */
final class ShopHandlers {

    static final double DELIVERY_RADIUS_KM = 15;
    /** Items a home swimlane carries (the seed has few shops a channel). */
    static final int SWIMLANE_ITEMS = 2;
    /** Walking distance for pick-up (SearchInfo.nearbyPickup). */
    static final double PICKUP_RADIUS_KM = 2;

    private final Store store;
    /** Favourite shop ids per user id, seeded from the users' favoriteShopIds on first use. */
    private final Map<Long, Set<Long>> favorites = new HashMap<>();

    ShopHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "shopList", req -> shopList(req))
              .authRoute("GET", "restaurants", this::restaurants)
              .authRoute("GET", "restaurants/byLink", this::byLink)
              .authRoute("GET", "restaurants/{id}", req -> wrap("data", shopJson(req, shopOr404(req.pathLong("id")))))
              .authRoute("GET", "swimlanes/{code}", this::swimlane)
              .authRoute("GET", "groups", this::groups)
              .authRoute("GET", "pickup-distance", this::pickupDistance)
              .authRoute("GET", "pickup-distance-by-point", this::pickupDistanceByPoint)
              .authRoute("GET", "users/favorites", this::favoriteShops)
              .authRoute("POST", "users/favorites/{shopId}", req -> updateFavorite(req, true))
              .authRoute("DELETE", "users/favorites/{shopId}", req -> updateFavorite(req, false))
              .authRoute("GET", "newsfeed/banners", this::newsFeedBanners)
              .route("GET", "newsfeed/images/{name}", this::newsFeedImage)
              .authRoute("GET", "banners", this::banners);
    }

    // ---------------------------------------------------------------- shop list and search

    private Object shopList(Request req) {
        List<JsonObject> shops = filtered(req);
        JsonObject list = page(req, shops, "total", "data");
        list.add("filters", filters(shops));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.add("swimlanes", swimlanes(req, shops));
        // The verticals come only with the launcher's list: a list asked for one business type has none.
        String businessType = req.queryOrNull("businessType");
        if (businessType == null || businessType.isEmpty()) {
            JsonArray verticals = new JsonArray();
            for (JsonObject v : store.verticals()) {
                long total = shops.stream().filter(s -> Json.str(v, "businessType").equals(Json.str(s, "businessType"))).count();
                if (total == 0) continue;
                // SimpleVertical: the id is the business type the app matches its verticals by.
                JsonObject o = new JsonObject();
                o.addProperty("id", Json.str(v, "businessType"));
                o.addProperty("total", total);
                verticals.add(o);
            }
            out.add("verticals", verticals);
        }
        out.add("info", searchInfo(req, shops, null));
        return out;
    }

    /**
     * A text that matches no shop falls back to the point's shops without the text, marked in
     * info.fallback.triggered (the suggested results).
     */
    private Object restaurants(Request req) {
        List<JsonObject> shops = filtered(req, true);
        boolean fallback = shops.isEmpty() && searchText(req) != null;
        if (fallback) shops = filtered(req, false);
        JsonObject out = page(req, shops, "total", "data");
        out.add("filters", filters(shops));
        JsonObject triggered = new JsonObject();
        triggered.addProperty("triggered", fallback);
        triggered.addProperty("strategy", fallback ? "NEARBY" : "NONE");
        out.add("info", searchInfo(req, shops, triggered));
        return out;
    }

    /**
     * SearchInfo: the area of the country nearest to the point (0 without a point), no flags or
     * delay events, whether a listed shop is within walking distance for pick-up, and the fallback.
     */
    private JsonObject searchInfo(Request req, List<JsonObject> shops, JsonObject fallback) {
        double[] point = point(req.queryOrNull("point"));
        long country = Long.parseLong(req.requireQuery("country"));
        JsonObject nearest = null;
        for (JsonObject city : store.citiesOf(country)) {
            for (JsonObject area : store.areasOf(Json.lng(city, "id", 0))) {
                if (point != null && (nearest == null || areaDistance(area, point) < areaDistance(nearest, point))) nearest = area;
            }
        }
        long areaId = nearest == null ? 0 : Json.lng(nearest, "id", 0);
        JsonObject info = new JsonObject();
        info.addProperty("areaId", areaId);
        info.add("flags", new JsonArray());
        info.add("events", new JsonArray());
        info.addProperty("advertisingAreaId", String.valueOf(areaId));
        info.addProperty("advertisingAreaType", 0);
        info.addProperty("nearbyPickup", point != null && shops.stream().anyMatch(s -> distance(s, point) <= PICKUP_RADIUS_KM));
        if (fallback != null) info.add("fallback", fallback);
        return info;
    }

    private static double areaDistance(JsonObject area, double[] point) {
        return LocationHandlers.distanceKm(point[0], point[1], area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble());
    }

    private static String searchText(Request req) {
        return req.queryOrNull("value") != null ? req.queryOrNull("value") : req.queryOrNull("q");
    }

    private List<JsonObject> filtered(Request req) {
        return filtered(req, true);
    }

    /** The shops of the country that deliver to the point, filtered and sorted as the query asks. */
    private List<JsonObject> filtered(Request req, boolean withText) {
        double[] point = point(req.queryOrNull("point"));
        String businessType = req.queryOrNull("businessType");
        String text = withText ? searchText(req) : null;
        Set<Long> favs = req.queryBool("onlyFavorites", false) ? favoritesOf(req) : null;
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        if (point != null) tests.add(s -> distance(s, point) <= DELIVERY_RADIUS_KM);
        if (businessType != null && !businessType.isEmpty()) tests.add(s -> businessType.equalsIgnoreCase(Json.str(s, "businessType")));
        if (text != null) tests.add(s -> matches(s, text));
        if (req.queryOrNull("categories") != null) {
            long category = Long.parseLong(req.queryOrNull("categories"));
            tests.add(s -> Json.containsLong(s, "foodCategoryIds", category));
        }
        if (req.queryOrNull("channels") != null) {
            List<String> ids = Arrays.asList(req.queryOrNull("channels").split(","));
            tests.add(s -> channelIds(s).stream().anyMatch(id -> ids.contains(String.valueOf(id))));
        }
        if (req.queryOrNull("minRating") != null) {
            double min = Double.parseDouble(req.queryOrNull("minRating"));
            tests.add(s -> s.get("rating").getAsDouble() >= min);
        }
        if (req.queryBool("withFreeShipping", false)) tests.add(s -> Json.lng(s, "shippingAmount", 0) == 0);
        if (req.queryBool("withDiscount", false)) tests.add(s -> hasChannel(s, "discount"));
        if (req.queryBool("onlyNew", false)) tests.add(s -> hasChannel(s, "nuevos"));
        if (favs != null) tests.add(s -> favs.contains(Json.lng(s, "id", 0)));

        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.shopsOf(Long.parseLong(req.requireQuery("country")))) {
            if (tests.stream().allMatch(t -> t.test(s))) out.add(s);
        }
        Comparator<JsonObject> order = switch (String.valueOf(req.queryOrNull("sortBy"))) {
            case "rating" -> Comparator.comparingDouble(s -> -s.get("rating").getAsDouble());
            case "time" -> Comparator.comparingLong(s -> Json.lng(s, "deliveryTimeMinutes", 0));
            case "amount" -> Comparator.comparingLong(s -> Json.lng(s, "shippingAmount", 0));
            case "distance" -> Comparator.comparingDouble(s -> point == null ? 0 : distance(s, point));
            default -> Comparator.comparingLong(s -> Json.lng(s, "id", 0));
        };
        // Open shops come first whatever the order.
        out.sort(Comparator.<JsonObject, Boolean>comparing(s -> !Json.bool(s, "open", true)).thenComparing(order));
        return out;
    }

    /** One page (offset/max of the query, all when max is absent) as shop JSON under dataKey. */
    private JsonObject page(Request req, List<JsonObject> shops, String totalKey, String dataKey) {
        int offset = req.queryOrNull("offset") == null ? 0 : Integer.parseInt(req.queryOrNull("offset"));
        int max = req.queryOrNull("max") == null ? shops.size() : Integer.parseInt(req.queryOrNull("max"));
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(shops.size(), offset + max); i++) data.add(shopJson(req, shops.get(i)));
        JsonObject out = new JsonObject();
        out.addProperty(totalKey, shops.size());
        out.addProperty("count", data.size());
        out.addProperty("offset", offset);
        out.addProperty("max", max);
        out.add(dataKey, data);
        return out;
    }

    /** RestaurantAvailableSearchFilters: food categories with their counts, channels and the open summary. */
    private JsonObject filters(List<JsonObject> shops) {
        JsonArray categories = new JsonArray();
        for (JsonObject c : store.foodCategories()) {
            long id = Json.lng(c, "id", 0);
            long total = shops.stream().filter(s -> Json.containsLong(s, "foodCategoryIds", id)).count();
            if (total == 0) continue;
            JsonObject o = Json.pick(c, "id", "name");
            o.addProperty("total", total);
            categories.add(o);
        }
        JsonArray channels = new JsonArray();
        Map<Long, Integer> counts = new HashMap<>();
        shops.forEach(s -> channelIds(s).forEach(id -> counts.merge(id, 1, Integer::sum)));
        counts.forEach((id, total) -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("total", total);
            channels.add(o);
        });
        JsonObject summary = new JsonObject();
        long open = shops.stream().filter(s -> Json.bool(s, "open", true)).count();
        summary.addProperty("open", open);
        summary.addProperty("closed", shops.size() - open);
        summary.addProperty("soon", 0);
        JsonObject out = new JsonObject();
        out.add("categories", categories);
        out.add("channels", channels);
        out.add("summary", summary);
        out.add("discount", total(shops.stream().filter(sh -> hasChannel(sh, "discount")).count()));
        out.add("freeShipping", total(shops.stream().filter(sh -> Json.lng(sh, "shippingAmount", 0) == 0).count()));
        out.add("onlinePayment", total(shops.stream().filter(sh -> hasChannel(sh, "online_payment")).count()));
        out.add("stamps", total(0));
        out.add("favorites", total(0));
        // The filters offer no payment methods or price ranges.
        out.add("paymentMethods", new JsonArray());
        out.add("prices", new JsonArray());
        JsonArray verticals = new JsonArray();
        for (JsonObject v : store.verticals()) {
            long count = shops.stream().filter(sh -> Json.str(v, "businessType").equals(Json.str(sh, "businessType"))).count();
            if (count == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.str(v, "businessType"));
            o.addProperty("total", count);
            verticals.add(o);
        }
        out.add("verticals", verticals);
        return out;
    }

    private static JsonObject total(long total) {
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        return o;
    }

    /**
     * SwimlaneResult: the categories swimlane (with a vertical's list, a business type asked, whose cuisines
     * filter it) and one partners swimlane per channel, paged by offsetSwimlanes/maxSwimlanes.
     */
    private JsonObject swimlanes(Request req, List<JsonObject> shops) {
        List<JsonObject> all = new ArrayList<>();
        JsonObject categories = swimlane("categories", "Categories", "categories", filters(shops).getAsJsonArray("categories"));
        String businessType = req.queryOrNull("businessType");
        if (businessType != null && !businessType.isEmpty() && categories.getAsJsonArray("items").size() > 0) all.add(categories);
        for (JsonObject c : store.channelsOf(Long.parseLong(req.requireQuery("country")))) {
            JsonArray items = new JsonArray();
            for (JsonObject s : shops) if (hasChannel(s, Json.str(c, "keyName"))) items.add(shopJson(req, s));
            if (items.size() > 0) all.add(swimlane(Json.str(c, "slug"), Json.str(c, "name"), "partners", items));
        }
        int offset = req.queryOrNull("offsetSwimlanes") == null ? 0 : Integer.parseInt(req.queryOrNull("offsetSwimlanes"));
        int max = req.queryOrNull("maxSwimlanes") == null ? all.size() : Integer.parseInt(req.queryOrNull("maxSwimlanes"));
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + max); i++) data.add(all.get(i));
        JsonObject info = new JsonObject();
        info.addProperty("totalRestaurants", shops.size());
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.addProperty("offset", offset);
        out.addProperty("count", data.size());
        out.addProperty("total", all.size());
        out.addProperty("max", max);
        out.add("data", data);
        return out;
    }

    /** A swimlane carries its first {@link #SWIMLANE_ITEMS} items and the real total ("see all" lists the rest). */
    private static JsonObject swimlane(String code, String name, String type, JsonArray items) {
        JsonArray first = new JsonArray();
        for (int i = 0; i < Math.min(SWIMLANE_ITEMS, items.size()); i++) first.add(items.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("id", Math.abs(code.hashCode()));
        o.addProperty("code", code);
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.addProperty("count", first.size());
        o.addProperty("total", items.size());
        o.add("items", first);
        return o;
    }

    /** The shops of one channel swimlane (code = channel slug), paged by offset/max. */
    private Object swimlane(Request req) {
        String code = req.pathParam("code");
        JsonObject channel = null;
        for (JsonObject c : store.channelsOf(Long.parseLong(req.requireQuery("country")))) {
            if (code.equals(Json.str(c, "slug"))) channel = c;
        }
        if (channel == null) throw new ApiException(404, "NOT_FOUND", "No swimlane " + code);
        String key = Json.str(channel, "keyName");
        List<JsonObject> shops = filtered(req).stream().filter(s -> hasChannel(s, key)).toList();
        return page(req, shops, "total", "items");
    }

    private Object byLink(Request req) {
        String link = req.requireQuery("link");
        for (JsonObject country : store.countries()) {
            for (JsonObject s : store.shopsOf(Json.lng(country, "id", 0))) {
                if (link.equals(link(s))) return wrap("data", shopJson(req, s));
            }
        }
        throw new ApiException(404, "NOT_FOUND", "No shop with link " + link);
    }

    /** The chain of the shop named by link: the country's shops that share its name. */
    private Object groups(Request req) {
        List<JsonObject> shops = store.shopsOf(Long.parseLong(req.requireQuery("country")));
        JsonArray data = new JsonArray();
        for (JsonObject s : shops) {
            if (!link(s).equals(req.queryOrNull("link"))) continue;
            JsonObject node = new JsonObject();
            node.addProperty("name", Json.str(s, "name"));
            node.addProperty("logo", link(s) + ".png");
            JsonArray restaurants = new JsonArray();
            for (JsonObject other : shops) if (Json.str(s, "name").equals(Json.str(other, "name"))) restaurants.add(shopJson(req, other));
            node.add("restaurants", restaurants);
            data.add(node);
        }
        JsonObject out = wrap("data", data);
        out.addProperty("total", data.size());
        return out;
    }

    // ---------------------------------------------------------------- pick-up

    private Object pickupDistance(Request req) {
        double[] point = point(req.requireQuery("point"));
        String businessType = req.queryOrNull("businessType");
        List<JsonObject> shops = new ArrayList<>(store.shopsOf(Long.parseLong(req.requireQuery("country"))).stream()
                .filter(s -> businessType == null || businessType.isEmpty() || businessType.equalsIgnoreCase(Json.str(s, "businessType")))
                .filter(s -> distance(s, point) <= DELIVERY_RADIUS_KM).toList());
        shops.sort(Comparator.comparingDouble(s -> distance(s, point)));
        int offset = req.queryOrNull("offset") == null ? 0 : Integer.parseInt(req.queryOrNull("offset"));
        int max = req.queryOrNull("max") == null ? shops.size() : Integer.parseInt(req.queryOrNull("max"));
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(shops.size(), offset + max); i++) {
            JsonObject s = shops.get(i);
            JsonObject item = distanceJson(distance(s, point));
            JsonObject info = new JsonObject();
            info.addProperty("coordinates", coordinates(s));
            info.addProperty("name", Json.str(s, "name"));
            info.addProperty("logo", link(s) + ".png");
            info.addProperty("sortingDistance", distance(s, point));
            info.addProperty("id", Json.lng(s, "id", 0));
            info.addProperty("businessType", Json.str(s, "businessType"));
            info.addProperty("opened", Json.bool(s, "open", true) ? 1 : 5);
            item.add("info", info);
            data.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", shops.size());
        out.add("data", data);
        out.addProperty("offset", offset);
        out.addProperty("max", max);
        out.addProperty("geohash", req.requireQuery("point"));
        out.addProperty("count", data.size());
        return out;
    }

    private Object pickupDistanceByPoint(Request req) {
        double[] from = point(req.requireQuery("point"));
        double[] to = point(req.requireQuery("partnerPoint"));
        JsonObject out = wrap("data", distanceJson(LocationHandlers.distanceKm(from[0], from[1], to[0], to[1])));
        out.addProperty("geohash", req.requireQuery("point"));
        return out;
    }

    /** Walking distance and time (5 km/h) for a straight-line distance. */
    private static JsonObject distanceJson(double km) {
        int meters = (int) Math.round(km * 1000);
        int seconds = (int) Math.round(km / 5 * 3600);
        JsonObject distance = new JsonObject();
        distance.addProperty("text", meters < 1000 ? meters + " m" : String.format(Locale.ROOT, "%.1f km", km));
        distance.addProperty("value", meters);
        JsonObject duration = new JsonObject();
        duration.addProperty("text", Math.max(1, seconds / 60) + " min");
        duration.addProperty("value", seconds);
        JsonObject out = new JsonObject();
        out.add("duration", duration);
        out.add("distance", distance);
        return out;
    }

    // ---------------------------------------------------------------- news feed

    private Object newsFeedBanners(Request req) {
        JsonObject area = store.area(Long.parseLong(req.requireQuery("filterId")));
        if (area == null) throw new ApiException(404, "NOT_FOUND", "No area " + req.requireQuery("filterId"));
        JsonObject city = store.city(Json.lng(area, "cityId", 0));
        long country = Json.lng(city, "countryId", 0);
        double[] point = {area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble()};
        JsonArray data = new JsonArray();
        for (JsonObject c : store.channelsOf(country)) {
            if (!Json.bool(c, "active", false) || !Json.bool(c, "forMarketing", false)) continue;
            JsonObject category = new JsonObject();
            category.addProperty("id", Json.str(c, "keyName"));
            category.addProperty("name", Json.str(c, "name"));
            category.addProperty("order", Json.lng(c, "index", 0));
            JsonArray banners = new JsonArray();
            for (JsonObject s : store.shopsOf(country)) {
                if (!hasChannel(s, Json.str(c, "keyName")) || distance(s, point) > DELIVERY_RADIUS_KM) continue;
                JsonObject banner = new JsonObject();
                banner.addProperty("campaign_id", Json.lng(c, "id", 0));
                banner.add("category", category);
                banner.addProperty("deeplink", "renretix://renretix.com/restaurantes/" + link(city) + "/" + link(s) + "-menu");
                banner.addProperty("image", "http://" + req.header("Host") + "/newsfeed/images/" + link(s) + ".png");
                banner.addProperty("title", Json.str(s, "name"));
                banner.addProperty("type", Json.str(s, "businessType"));
                banners.add(banner);
            }
            JsonObject item = new JsonObject();
            item.addProperty("category_id", Json.str(c, "keyName"));
            item.addProperty("category_name", Json.str(c, "name"));
            item.add("banners", banners);
            data.add(item);
        }
        return wrap("data", data);
    }

    /** A news feed banner's image: a wide card of one solid colour. */
    private Object newsFeedImage(Request req) throws java.io.IOException {
        return card(640, 240, new java.awt.Color(0x2B, 0x1A, 0x66));
    }

    /** A PNG of one solid colour, as this server draws its banners' and bands' pictures. */
    static byte[] card(int width, int height, java.awt.Color color) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /**
     * The home's banners of a slot (1 launcher, 2 bottom sheet) for the area: one per shop of the
     * country's active marketing channels that delivers to the area, linking to the shop.
     */
    private Object banners(Request req) {
        JsonObject area = store.area(Long.parseLong(req.requireQuery("filterId")));
        if (area == null) throw new ApiException(404, "NOT_FOUND", "No area " + req.requireQuery("filterId"));
        String slot = req.requireQuery("slotId");
        JsonObject city = store.city(Json.lng(area, "cityId", 0));
        double[] point = {area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble()};
        JsonArray banners = new JsonArray();
        for (JsonObject c : store.channelsOf(Json.lng(city, "countryId", 0))) {
            if (!Json.bool(c, "active", false) || !Json.bool(c, "forMarketing", false)) continue;
            for (JsonObject s : store.shopsOf(Json.lng(city, "countryId", 0))) {
                if (!hasChannel(s, Json.str(c, "keyName")) || distance(s, point) > DELIVERY_RADIUS_KM) continue;
                JsonObject banner = new JsonObject();
                banner.addProperty("id", slot + "-" + Json.lng(c, "id", 0) + "-" + Json.lng(s, "id", 0));
                banner.addProperty("title", Json.str(s, "name"));
                banner.addProperty("image", link(s) + ".png");
                banner.addProperty("deeplink", "renretix://renretix.com/restaurantes/" + link(city) + "/" + link(s) + "-menu");
                banner.addProperty("shopId", Json.lng(s, "id", 0));
                banner.addProperty("type", Json.str(s, "businessType"));
                banners.add(banner);
            }
        }
        return wrap("banners", banners);
    }

    // ---------------------------------------------------------------- favourites

    private Object favoriteShops(Request req) {
        Set<Long> favs = favoritesOf(req);
        JsonArray data = new JsonArray();
        for (JsonObject s : store.shopsOf(Long.parseLong(req.requireQuery("country")))) {
            if (favs.contains(Json.lng(s, "id", 0))) data.add(shopJson(req, s));
        }
        return wrap("data", data);
    }

    private Object updateFavorite(Request req, boolean add) {
        long shopId = Json.lng(shopOr404(req.pathLong("shopId")), "id", 0);
        Set<Long> favs = favoritesOf(req);
        synchronized (favorites) {
            if (add) favs.add(shopId); else favs.remove(shopId);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", true);
        return out;
    }

    private Set<Long> favoritesOf(Request req) {
        long userId = req.userId("Favourites need a logged-in user");
        synchronized (favorites) {
            return favorites.computeIfAbsent(userId, id -> {
                Set<Long> set = new LinkedHashSet<>();
                Json.arr(store.user(id), "favoriteShopIds").forEach(e -> set.add(e.getAsLong()));
                return set;
            });
        }
    }

    // ---------------------------------------------------------------- shop JSON

    /** The Shop fields the shop list reads, with delivers/sortingDistance for the query's point. */
    private JsonObject shopJson(Request req, JsonObject s) {
        JsonObject o = Json.pick(s, "id", "name", "businessType", "shippingAmount", "minDeliveryAmount", "paymentMethods", "acceptsPreOrder", "acceptsVouchers",
                "generateFinalUserDocuments", "useLiveOrderTracking", "maxProductQuantity", "maxShippingAmount", "schedules");
        // The favourites call names the point by lat and lng.
        double[] point = req.queryOrNull("lat") != null && req.queryOrNull("lng") != null
                ? point(req.queryOrNull("lat") + "," + req.queryOrNull("lng")) : point(req.queryOrNull("point"));
        JsonObject place = place(store, s);
        o.addProperty("latitude", place.get("latitude").getAsDouble());
        o.addProperty("longitude", place.get("longitude").getAsDouble());
        o.addProperty("rating", s.get("rating").getAsString());
        o.addProperty("ratingScore", s.get("rating").getAsString());
        o.addProperty("generalScore", s.get("rating").getAsDouble());
        o.addProperty("validReviewsCount", Json.objects(s, "reviews").size());
        o.addProperty("variableShippingFee", false);
        o.addProperty("shippingAmountIsPercentage", false);
        o.addProperty("nextHour", nextHour(s));
        // A shop whose demand the store follows has its capacity checked (vendors/{id}/demand).
        o.addProperty("capacityCheck", s.has("demand"));
        long minutes = Json.lng(s, "deliveryTimeMinutes", 30);
        o.addProperty("deliveryTime", minutes + " - " + (minutes + 15));
        o.addProperty("deliveryTimeMinMinutes", minutes);
        o.addProperty("deliveryTimeMaxMinutes", minutes + 15);
        o.addProperty("opened", Json.bool(s, "open", true) ? 1 : 5);
        // The areas of its city it delivers to, as "id,id", and its seeded schedules or its seeded hours on each day of the week.
        List<String> areas = new ArrayList<>();
        for (JsonObject a : store.areasOf(Json.lng(s, "cityId", 0))) areas.add(String.valueOf(Json.lng(a, "id", 0)));
        o.addProperty("areas", String.join(",", areas));
        if (!o.has("schedules")) o.add("schedules", schedules(s));
        // Where the shop is, which a pick-up order shows.
        JsonObject address = new JsonObject();
        for (JsonObject street : store.streetsOf(Json.lng(s, "areaId", 0))) {
            if (Json.lng(street, "id", 0) == Json.lng(s, "streetId", 0)) address.addProperty("street", Json.str(street, "name"));
        }
        address.addProperty("doorNumber", Json.str(s, "doorNumber"));
        address.addProperty("latitude", place.get("latitude").getAsString());
        address.addProperty("longitude", place.get("longitude").getAsString());
        o.add("address", address);
        o.addProperty("link", link(s));
        o.addProperty("logo", link(s) + ".png");
        o.addProperty("isNew", hasChannel(s, "nuevos"));
        o.add("channels", Router.GSON.toJsonTree(channelIds(s)));
        // Its food categories also as Category reads them ("categories", in sorting order), whose first the add-to-cart event names.
        List<String> names = new ArrayList<>();
        JsonArray categories = new JsonArray();
        for (JsonObject c : store.foodCategories()) {
            if (!Json.containsLong(s, "foodCategoryIds", Json.lng(c, "id", 0))) continue;
            names.add(Json.str(c, "name"));
            JsonObject category = Json.pick(c, "id", "name");
            category.addProperty("sortingIndex", categories.size());
            categories.add(category);
        }
        o.add("categories", categories);
        o.addProperty("allCategories", String.join(", ", names));
        o.addProperty("shopMainCuisine", names.isEmpty() ? "" : names.get(0));
        o.addProperty("favoriteByUser", req.token != null && req.token.userId() != null && favoritesOf(req).contains(Json.lng(s, "id", 0)));
        // The logged-in user's stamps card at the shop, which the shop's header shows.
        for (JsonObject st : Json.objects(store.promotions(), "stamps")) {
            if (req.token != null && req.token.userId() != null && Json.lng(st, "userId", -1) == req.token.userId()
                    && Json.lng(st, "shopId", -1) == Json.lng(s, "id", 0)) o.add("stamps", Json.pick(st, "needed", "has", "state", "average"));
        }
        // What the shop's menu and checkout read: how it delivers, the country's identity card
        // rule, and its menu's id and layout (groceries get the shelves).
        o.addProperty("deliveryType", Json.str(s, "deliveryType") == null ? "DELIVERY" : Json.str(s, "deliveryType"));
        o.addProperty("identityCardBehaviour", Json.str(store.country(Json.lng(s, "countryId", 0)), "identityCardBehaviour"));
        // The shop's country, with the age check it sets for restricted products (none: the yes/no).
        o.add("country", Json.pick(store.country(Json.lng(s, "countryId", 0)), "id", "shortName", "name", "ageRestriction"));
        o.add("menu", Json.pick(Json.obj(s, "menu"), "id", "layout"));
        // A catalogue whose sections name categories has a second layer.
        o.addProperty("hasCatalogueCategories", Json.objects(Json.obj(s, "menu"), "sections").stream().anyMatch(x -> !Json.arr(x, "categories").isEmpty()));
        if (point != null) {
            o.addProperty("delivers", distance(s, point) <= DELIVERY_RADIUS_KM);
            o.addProperty("sortingDistance", distance(s, point));
        }
        return o;
    }

    /** The shop's seeded hours ("hours": [from, to]) on each day of the week (1 Sunday to 7), as "yyyy-MM-ddTHH:mm:ss" of the shop's day. */
    private JsonArray schedules(JsonObject s) {
        JsonArray out = new JsonArray();
        JsonArray hours = Json.arr(s, "hours");
        if (hours.size() < 2) return out;
        String day = nextHour(s).substring(0, 11);
        for (int d = 1; d <= 7; d++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(s, "id", 0) * 10 + d);
            o.addProperty("day", d);
            o.addProperty("from", day + hours.get(0).getAsString() + ":00");
            o.addProperty("to", day + hours.get(1).getAsString() + ":00");
            out.add(o);
        }
        return out;
    }

    /** The next full hour in the shop's country (timeOffset in minutes from UTC), as "yyyy-MM-ddTHH:mm:ss". */
    private String nextHour(JsonObject s) {
        JsonObject country = store.country(Json.lng(s, "countryId", 0));
        long offset = country == null ? 0 : Json.lng(country, "timeOffset", 0);
        java.time.LocalDateTime local = java.time.LocalDateTime.ofEpochSecond(store.now() / 1000, 0, java.time.ZoneOffset.UTC).plusMinutes(offset);
        return local.truncatedTo(java.time.temporal.ChronoUnit.HOURS).plusHours(1).toString() + ":00";
    }

    private JsonObject shopOr404(long id) {
        JsonObject s = store.shop(id);
        if (s == null) throw new ApiException(404, "NOT_FOUND", "No shop " + id);
        return s;
    }

    private List<Long> channelIds(JsonObject s) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject c : store.channelsOf(Json.lng(s, "countryId", 0))) {
            if (hasChannel(s, Json.str(c, "keyName"))) ids.add(Json.lng(c, "id", 0));
        }
        return ids;
    }

    private static boolean hasChannel(JsonObject s, String key) {
        for (var e : Json.arr(s, "channelKeys")) if (e.getAsString().equals(key)) return true;
        return false;
    }

    /** Text search over the shop's name and its food categories' names, ignoring case. */
    private boolean matches(JsonObject s, String text) {
        String t = text.toLowerCase(Locale.ROOT);
        if (Json.str(s, "name").toLowerCase(Locale.ROOT).contains(t)) return true;
        for (JsonObject c : store.foodCategories()) {
            if (Json.containsLong(s, "foodCategoryIds", Json.lng(c, "id", 0)) && Json.str(c, "name").toLowerCase(Locale.ROOT).contains(t)) return true;
        }
        return false;
    }

    private static String link(JsonObject s) {
        return Normalizer.normalize(Json.str(s, "name"), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    private String coordinates(JsonObject s) {
        JsonObject place = place(store, s);
        return place.get("latitude").getAsString() + "," + place.get("longitude").getAsString();
    }

    private double distance(JsonObject s, double[] point) {
        JsonObject place = place(store, s);
        return LocationHandlers.distanceKm(point[0], point[1], place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
    }

    /** Where the shop stands: its seeded latitude and longitude, else its area's centre. */
    static JsonObject place(Store store, JsonObject s) {
        return s.has("latitude") ? s : store.area(Json.lng(s, "areaId", 0));
    }

    /** "lat,lng" as two numbers; null when absent. */
    private static double[] point(String value) {
        if (value == null) return null;
        String[] parts = value.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static JsonObject wrap(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonArray || value instanceof JsonObject ? (com.google.gson.JsonElement) value : Router.GSON.toJsonTree(value));
        return o;
    }
}
