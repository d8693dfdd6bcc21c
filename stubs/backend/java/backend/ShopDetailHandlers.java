// Backend replacement written for this project (stand-in for the app's REST hosts): shop detail and product endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * A shop's menu and catalogue, its products with their option groups, its demand and its reviews,
 * computed from the seeded shops (a menu holds sections of products; a groceries section also
 * names its categories, and each of its products its categoryId):
 * <ul>
 * <li>GET restaurants/{id}/menu?q=                  -> GetMenuByRestaurantIDResult {"id","layout","sections"}</li>
 * <li>GET catalogues/{menuId}/sections?offset=&max=&maxProducts= -> {"count","total","max","data": [MenuSection]}</li>
 * <li>GET catalogues/{menuId}/categories?offset=&max= -> the sections as first-layer categories</li>
 * <li>GET catalogues/{menuId}/categories/{id}       -> a section's categories (second layer)</li>
 * <li>GET catalogues/{menuId}/categories/{id}/products?offset=&max= -> the products of a section or category</li>
 * <li>GET catalogues/{menuId}/search?query=&sectionId=&offset=&max= -> {"count","total","max","data": [MenuProduct]}</li>
 * <li>GET menusections/{id}/products?partnerId=&offset=&max= -> the same page shape</li>
 * <li>GET restaurants/{id}/bestSellers?max=         -> {"data": [MenuProduct]} by rating</li>
 * <li>GET vendors/{id}/demand                       -> {"capacity","rules","message"}</li>
 * <li>GET restaurants/{id}/products/{productId}     -> MenuProduct with its optionGroups</li>
 * <li>GET products/{id}/optionGroups?restaurantId=  -> {"data": [MenuProductOption], "responseCode": 200}</li>
 * <li>GET measurement-units                         -> {"data": [MeasurementUnit]}</li>
 * <li>GET restaurants/{id}/reviews?offset=&max=&minLength= -> {"data": [Review]}, each with its reviewer's counts
 *     (reviewCount, orderCount)</li>
 * <li>GET restaurants/{id}/upselling                -> {"data": [MenuProduct]}: the best rated the shop has</li>
 * <li>GET productlist?channel=&tags=&point=&country=&offset=&max= -> {"count","total","offset","max","channel","data":
 *     [{"cardType","partner","product","columnQuantity","tags"}]}: the enabled products of the country's shops in the
 *     channel (its id or slug), or tagged with one of the tags (a product's tagIds)</li>
 * <li>GET products?ids=                             -> {"data": [MenuProduct]}: the products of those ids, in any shop</li>
 * <li>GET integration/queHambre/menuForRestaurant/{id} -> the menu's sections, as restaurants/{id}/menu; GET
 *     integration/queHambre/products/{productId} -> the product with its "section" and optionGroups: a partner's own calls</li>
 * </ul>
 */
final class ShopDetailHandlers {

    private final Store store;

    ShopDetailHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "restaurants/{id}/menu", this::menu)
              .authRoute("GET", "catalogues/{menuId}/sections", this::sections)
              .authRoute("GET", "catalogues/{menuId}/categories", this::categories)
              .authRoute("GET", "catalogues/{menuId}/categories/{categoryId}", this::subCategories)
              .authRoute("GET", "catalogues/{menuId}/categories/{categoryId}/products", this::categoryProducts)
              .authRoute("GET", "catalogues/{menuId}/search", this::search)
              .authRoute("GET", "menusections/{sectionId}/products", this::sectionProducts)
              .authRoute("GET", "restaurants/{id}/bestSellers", req -> wrap(bestRated(shopOr404(req.pathLong("id")), max(req, 10))))
              .authRoute("GET", "restaurants/{id}/upselling", req -> wrap(bestRated(shopOr404(req.pathLong("id")), max(req, 3))))
              .authRoute("GET", "vendors/{id}/demand", this::demand)
              .authRoute("GET", "restaurants/{id}/products/{productId}", this::productById)
              .authRoute("GET", "products/{productId}/optionGroups", this::optionGroups)
              .authRoute("GET", "measurement-units", req -> wrap(Router.GSON.toJsonTree(store.measurementUnits()).getAsJsonArray()))
              .authRoute("GET", "restaurants/{id}/reviews", this::reviews)
              .authRoute("GET", "productlist", this::productList)
              .authRoute("GET", "products", this::productsByIds)
              // A partner's own integration (its shop's name starts "PizzaPizza "): the menu, and a product with its section.
              .authRoute("GET", "integration/queHambre/menuForRestaurant/{id}", this::menu)
              .authRoute("GET", "integration/queHambre/products/{productId}", this::partnerProduct);
    }

    // ---------------------------------------------------------------- menu and catalogue

    /** The menu's products by section; q keeps the products whose name or description holds it. */
    private Object menu(Request req) {
        JsonObject shop = shopOr404(req.pathLong("id"));
        JsonObject menu = Json.obj(shop, "menu");
        String text = req.queryOrNull("q");
        JsonArray sections = new JsonArray();
        for (JsonObject section : Json.objects(menu, "sections")) {
            JsonArray products = products(shop, section, p -> text == null || matches(p, text));
            if (!products.isEmpty()) sections.add(section(section, products));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", Json.lng(menu, "id", 0));
        out.addProperty("layout", layoutNumber(Json.str(menu, "layout")));
        out.add("sections", sections);
        return out;
    }

    /** The shelves: each section with its first maxProducts products. */
    private Object sections(Request req) {
        JsonObject shop = shopOfMenu(req.pathLong("menuId"));
        int maxProducts = req.queryOrNull("maxProducts") == null ? Integer.MAX_VALUE : Integer.parseInt(req.queryOrNull("maxProducts"));
        boolean withProducts = !req.queryBool("excludeProducts", false);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
            JsonArray products = products(shop, section, p -> true);
            JsonArray shown = new JsonArray();
            for (int i = 0; withProducts && i < Math.min(maxProducts, products.size()); i++) shown.add(products.get(i));
            JsonObject out = section(section, shown);
            out.addProperty("totalProducts", products.size());
            all.add(out);
        }
        return page(req, all);
    }

    /** The first layer: one category per section, with children when the section names categories. */
    private Object categories(Request req) {
        JsonObject shop = shopOfMenu(req.pathLong("menuId"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
            JsonObject o = Json.pick(section, "id", "name", "index");
            o.addProperty("hasChildren", !Json.arr(section, "categories").isEmpty());
            o.addProperty("totalProducts", Json.arr(section, "products").size());
            all.add(o);
        }
        return page(req, all);
    }

    /** The second layer: the categories of one section. */
    private Object subCategories(Request req) {
        JsonObject shop = shopOfMenu(req.pathLong("menuId"));
        long id = req.pathLong("categoryId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
            if (Json.lng(section, "id", 0) != id) continue;
            int index = 0;
            for (JsonObject c : Json.objects(section, "categories")) {
                JsonObject o = Json.pick(c, "id", "name");
                o.addProperty("index", index++);
                o.addProperty("parentId", id);
                o.addProperty("hasChildren", false);
                o.addProperty("totalProducts", products(shop, section, p -> Json.lng(p, "categoryId", 0) == Json.lng(c, "id", 0)).size());
                all.add(o);
            }
        }
        return page(req, all);
    }

    /** The products of a section (first layer) or of a category (second layer). */
    private Object categoryProducts(Request req) {
        JsonObject shop = shopOfMenu(req.pathLong("menuId"));
        long id = req.pathLong("categoryId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
            boolean whole = Json.lng(section, "id", 0) == id;
            products(shop, section, p -> whole || Json.lng(p, "categoryId", 0) == id).forEach(e -> all.add(e.getAsJsonObject()));
        }
        return page(req, all);
    }

    /** The catalogue's products whose name or description holds the query, within sectionId when given. */
    private Object search(Request req) {
        JsonObject shop = shopOfMenu(req.pathLong("menuId"));
        String text = req.queryOrNull("query") == null ? "" : req.queryOrNull("query");
        String sectionId = req.queryOrNull("sectionId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
            if (sectionId != null && Json.lng(section, "id", 0) != Long.parseLong(sectionId)) continue;
            products(shop, section, p -> matches(p, text)).forEach(e -> all.add(e.getAsJsonObject()));
        }
        return page(req, all);
    }

    /** A section's products; the section is looked up in the partner's menu (section ids are per menu). */
    private Object sectionProducts(Request req) {
        JsonObject shop = shopOr404(Long.parseLong(req.requireQuery("partnerId")));
        long id = req.pathLong("sectionId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
            if (Json.lng(section, "id", 0) == id) products(shop, section, p -> true).forEach(e -> all.add(e.getAsJsonObject()));
        }
        return page(req, all);
    }

    private Object demand(Request req) {
        JsonObject shop = shopOr404(req.pathLong("id"));
        String capacity = Json.str(shop, "demand") == null ? "NONE" : Json.str(shop, "demand");
        JsonObject out = new JsonObject();
        out.addProperty("capacity", capacity);
        JsonObject rules = new JsonObject();
        rules.addProperty("asap", !capacity.equals("FULL"));
        rules.addProperty("preorder", true);
        out.add("rules", rules);
        if (!capacity.equals("NONE")) {
            JsonObject message = new JsonObject();
            message.addProperty("title", "Mucha demanda");
            message.addProperty("description", "Tu pedido puede demorar más de lo habitual.");
            out.add("message", message);
        }
        return out;
    }

    // ---------------------------------------------------------------- products

    private Object productById(Request req) {
        JsonObject shop = shopOr404(req.pathLong("id"));
        JsonObject p = productOr404(shop, req.pathLong("productId"));
        JsonObject out = product(shop, p);
        out.add("optionGroups", optionGroups(p));
        return out;
    }

    private Object optionGroups(Request req) {
        long id = req.pathLong("productId");
        String shopId = req.queryOrNull("restaurantId");
        for (JsonObject country : store.countries()) {
            for (JsonObject shop : store.shopsOf(Json.lng(country, "id", 0))) {
                if (shopId != null && Json.lng(shop, "id", 0) != Long.parseLong(shopId)) continue;
                JsonObject p = product(store, shop, id);
                if (p == null) continue;
                // The older product API named its status in the body too, where the detail checks it.
                JsonObject out = wrap(optionGroups(p));
                out.addProperty("responseCode", 200);
                return out;
            }
        }
        throw new ApiException(404, "NOT_FOUND", "No product " + id);
    }

    /** A partner's product, in any shop, with its section and option groups. */
    private Object partnerProduct(Request req) {
        long id = req.pathLong("productId");
        for (JsonObject country : store.countries()) {
            for (JsonObject shop : store.shopsOf(Json.lng(country, "id", 0))) {
                for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
                    for (JsonObject p : Json.objects(section, "products")) {
                        if (Json.lng(p, "id", 0) != id) continue;
                        JsonObject out = product(shop, p);
                        out.add("section", Json.pick(section, "id", "name", "index"));
                        out.add("optionGroups", optionGroups(p));
                        return out;
                    }
                }
            }
        }
        throw new ApiException(404, "NOT_FOUND", "No product " + id);
    }

    /** The option groups as MenuProductOption reads them; quantity is what the group asks at least; modifiesPrice as seeded, false unless set: the app then adds the option's amount to the price, as the cart does. */
    private static JsonArray optionGroups(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject g : Json.objects(p, "optionGroups")) {
            JsonObject o = g.deepCopy();
            o.addProperty("quantity", Json.lng(g, "minQuantity", 0));
            o.addProperty("productOptionGroup", Json.lng(g, "id", 0));
            for (JsonObject option : Json.objects(o, "options")) {
                option.addProperty("productOption", Json.lng(option, "id", 0));
                option.addProperty("modifiesPrice", Json.bool(option, "modifiesPrice", false));
            }
            out.add(o);
        }
        return out;
    }

    /** The product of that id in the shop's menu, or null. */
    static JsonObject product(Store store, JsonObject shop, long id) {
        for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
            for (JsonObject p : Json.objects(section, "products")) if (Json.lng(p, "id", 0) == id) return p;
        }
        return null;
    }

    /** The option of that id in the product's groups, or null. */
    static JsonObject option(JsonObject product, long groupId, long optionId) {
        for (JsonObject g : Json.objects(product, "optionGroups")) {
            if (Json.lng(g, "id", 0) != groupId) continue;
            for (JsonObject o : Json.objects(g, "options")) if (Json.lng(o, "id", 0) == optionId) return o;
        }
        return null;
    }

    private JsonObject productOr404(JsonObject shop, long id) {
        JsonObject p = product(store, shop, id);
        if (p == null) throw new ApiException(404, "NOT_FOUND", "No product " + id);
        return p;
    }

    /** The shop's enabled products, best rated first, at most max. */
    private static JsonArray bestRated(JsonObject shop, int max) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
            products(shop, section, p -> true).forEach(e -> all.add(e.getAsJsonObject()));
        }
        all.sort(Comparator.comparingLong(p -> -Json.lng(p, "rating", 0)));
        JsonArray out = new JsonArray();
        all.stream().limit(max).forEach(out::add);
        return out;
    }

    /** The section's enabled products (a product off the menu is not listed) that pass the test, as MenuProduct reads them. */
    private static JsonArray products(JsonObject shop, JsonObject section, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonObject p : Json.objects(section, "products")) {
            if (!Json.bool(p, "enabled", true) || !test.test(p)) continue;
            JsonObject o = product(shop, p);
            o.addProperty("index", index++);
            out.add(o);
        }
        return out;
    }

    /** A product as MenuProduct reads it; its option groups come with the product alone. */
    private static JsonObject product(JsonObject shop, JsonObject p) {
        JsonObject o = Json.omit(p, "optionGroups", "categoryId");
        o.addProperty("rating", Json.lng(p, "rating", 0));
        o.addProperty("maxQuantity", Json.lng(p, "maxQuantity", 0));
        o.addProperty("restaurantId", Json.lng(shop, "id", 0));
        // The list shows "from" prices for products whose price depends on a required choice.
        o.addProperty("isPriceFrom", Json.objects(p, "optionGroups").stream().anyMatch(g -> Json.lng(g, "minQuantity", 0) > 0
                && Json.objects(g, "options").stream().anyMatch(x -> x.has("amount") && x.get("amount").getAsDouble() > 0)));
        return o;
    }

    private static JsonObject section(JsonObject section, JsonArray products) {
        JsonObject out = Json.pick(section, "id", "name", "index", "requiresAgeCheck");
        out.add("products", products);
        out.addProperty("totalProducts", products.size());
        return out;
    }

    private static boolean matches(JsonObject p, String text) {
        String t = plain(text);
        return plain(String.valueOf(Json.str(p, "name"))).contains(t)
                || plain(String.valueOf(Json.str(p, "description"))).contains(t);
    }

    /** Lower case without accents, so "jabon" finds "Jabón". */
    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** RestaurantMenuLayout's number for the menu's layout name. */
    private static int layoutNumber(String layout) {
        return switch (String.valueOf(layout)) {
            case "EXTENDED" -> 2;
            case "SHELVES_CARROUSEL" -> 3;
            default -> 1;
        };
    }

    // ---------------------------------------------------------------- product lists

    private Object productList(Request req) {
        long country = Long.parseLong(req.requireQuery("country"));
        String channelArg = req.queryOrNull("channel");
        List<String> tags = req.queryOrNull("tags") == null ? List.of() : List.of(req.queryOrNull("tags").split(","));
        JsonObject channel = null;
        for (JsonObject c : store.channelsOf(country)) {
            if (channelArg != null && (channelArg.equals(String.valueOf(Json.lng(c, "id", 0))) || channelArg.equals(Json.str(c, "slug")))) channel = c;
        }
        String key = channel == null ? null : Json.str(channel, "keyName");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject shop : store.shopsOf(country)) {
            boolean inChannel = key != null && Json.arr(shop, "channelKeys").contains(new com.google.gson.JsonPrimitive(key));
            for (JsonObject section : Json.objects(Json.obj(shop, "menu"), "sections")) {
                for (JsonObject p : Json.objects(section, "products")) {
                    boolean tagged = Json.arr(p, "tagIds").asList().stream().anyMatch(t -> tags.contains(t.getAsString()));
                    if (Json.bool(p, "enabled", true) && (inChannel || tagged)) all.add(productCard(shop, p));
                }
            }
        }
        JsonObject out = page(req, all);
        if (channel != null) out.add("channel", Json.pick(channel, "id", "name", "description", "icon"));
        return out;
    }

    /** A product list's card: the product with its shop, as DataItem reads it. */
    private static JsonObject productCard(JsonObject shop, JsonObject p) {
        JsonObject partner = Json.pick(shop, "id", "name", "businessType");
        long minutes = Json.lng(shop, "deliveryTimeMinutes", 30);
        partner.addProperty("deliveryTimeMinMinutes", minutes);
        partner.addProperty("deliveryTimeMaxMinutes", minutes + 15);
        partner.addProperty("opened", Json.bool(shop, "open", true) ? 1 : 5);
        JsonObject card = new JsonObject();
        card.addProperty("cardType", "grid");
        card.add("partner", partner);
        card.add("product", Json.pick(p, "id", "name", "price", "image"));
        card.addProperty("columnQuantity", 1);
        card.add("tags", new JsonArray());
        return card;
    }

    private Object productsByIds(Request req) {
        List<JsonObject> all = new ArrayList<>();
        for (String id : req.requireQuery("ids").split(",")) {
            for (JsonObject country : store.countries()) {
                for (JsonObject shop : store.shopsOf(Json.lng(country, "id", 0))) {
                    JsonObject p = product(store, shop, Long.parseLong(id.trim()));
                    if (p != null) all.add(product(shop, p));
                }
            }
        }
        return page(req, all);
    }

    // ---------------------------------------------------------------- reviews

    /** The shop's reviews, newest first, paged; minLength leaves out the shorter comments. */
    private Object reviews(Request req) {
        JsonObject shop = shopOr404(req.pathLong("id"));
        int minLength = req.queryOrNull("minLength") == null ? 0 : Integer.parseInt(req.queryOrNull("minLength"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : Json.objects(shop, "reviews")) {
            if (String.valueOf(Json.str(r, "description")).length() < minLength) continue;
            JsonObject o = r.deepCopy();
            o.addProperty("generalScore", (Json.lng(r, "food", 0) + Json.lng(r, "speed", 0) + Json.lng(r, "service", 0)) / 3.0);
            // The reviewer's reviews in the store, and her orders: those seeded, and at least one a review.
            long reviews = reviewsBy(Json.str(r, "userName"));
            o.addProperty("reviewCount", reviews);
            o.addProperty("orderCount", Math.max(Json.lng(r, "orderCount", 0), reviews));
            all.add(o);
        }
        all.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "registeredDate")).reversed());
        JsonArray data = new JsonArray();
        int offset = offset(req);
        for (int i = offset; i < Math.min(all.size(), offset + max(req, all.size())); i++) data.add(all.get(i));
        return wrap(data);
    }

    /** How many reviews the store holds of that user name, in every shop. */
    private long reviewsBy(String userName) {
        long count = 0;
        for (JsonObject country : store.countries()) {
            for (JsonObject shop : store.shopsOf(Json.lng(country, "id", 0))) {
                count += Json.objects(shop, "reviews").stream().filter(r -> String.valueOf(userName).equals(Json.str(r, "userName"))).count();
            }
        }
        return count;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject shopOr404(long id) {
        JsonObject s = store.shop(id);
        if (s == null) throw new ApiException(404, "NOT_FOUND", "No shop " + id);
        return s;
    }

    private JsonObject shopOfMenu(long menuId) {
        for (JsonObject country : store.countries()) {
            for (JsonObject s : store.shopsOf(Json.lng(country, "id", 0))) {
                if (Json.lng(Json.obj(s, "menu"), "id", 0) == menuId) return s;
            }
        }
        throw new ApiException(404, "NOT_FOUND", "No menu " + menuId);
    }

    /** {"count","total","offset","max","data"} for one page of the list. */
    private static JsonObject page(Request req, List<JsonObject> all) {
        int offset = offset(req);
        int max = max(req, all.size());
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + max); i++) data.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("count", data.size());
        out.addProperty("total", all.size());
        out.addProperty("offset", offset);
        out.addProperty("max", max);
        out.add("data", data);
        return out;
    }

    private static int offset(Request req) {
        return req.queryOrNull("offset") == null ? 0 : Integer.parseInt(req.queryOrNull("offset"));
    }

    private static int max(Request req, int def) {
        return req.queryOrNull("max") == null ? def : Integer.parseInt(req.queryOrNull("max"));
    }

    private static JsonObject wrap(JsonArray data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }
}
