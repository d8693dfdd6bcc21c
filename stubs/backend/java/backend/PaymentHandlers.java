// Backend replacement written for this project (stand-in for the app's REST hosts): payment endpoints
// (the user's saved cards, the wallet and its top-up, and the card vault of the online payment provider).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The seeded cards ("cards", each with its userId) and wallets ("wallet": the countries' top-up settings and the
 * users' movements), changed by what the users do:
 * <ul>
 * <li>GET users/creditCards[?partnerId] -> {"data": [CreditCard]}: the user's saved cards;
 *     DELETE users/creditCards/{id} -> {"id"}: removes one of them (404 for a card that is not the user's)</li>
 * <li>GET wallet/{country} -> {"currency","available","reserved"}: the balance is the sum of the user's movements
 *     (credits minus debits) that have not expired; GET wallet/{country}/movements?page&size -> [Movement], newest
 *     first; GET wallet/{country}/expirations?page&size -> [Expiration]: the credits still to expire, by day</li>
 * <li>GET checkout/{country}/{type}/payment-methods -> the top-up's payment method, the user's cards and the suggested
 *     amounts; .../payment-methods/{id} -> that payment method; GET .../card-config?bin -> the card's brand and the
 *     amounts it can top up; POST .../details {"cardBin","topUpAmount"} -> the promotion and the balance after it;
 *     POST .../confirmation {"cardInfo": {"cardToken",...}, "amount"} -> the wallet is credited: the token must be one
 *     the vault issued or a saved card's, and the amount within the card's limits</li>
 * <li>the card vault (the payment provider's tokenizer): POST payment_methods.json (form: payment_method[credit_card]
 *     [number], [verification_value], [month], [year], [full_name]) stores a card that passes the checks (digits and
 *     their check digit, a month that has not passed, a security code of the brand's length) and answers its token
 *     with status 201, or status 422 with the errors; POST payment_methods/{token}/recache.json caches a new security
 *     code for a stored or saved card (status 200)</li>
 * <li>POST payments/webpay/init {"amount","partnerId","orderGuid"} -> {"data": {"status", "result": {"initCallback",
 *     "initUrl","token","baseInitUrl","userName"}}}: a WebPay transaction of the user's cart at a shop that takes
 *     WebPay (the payment method {@link #WEBPAY_ID}); GET payments/webpay/gateway?token&url -> the gateway's page
 *     of that transaction (HTML), whose form sends its token to the url; POST payments/webpay/pay (form: token_ws)
 *     -> the payment page of the transaction (HTML): its amount and the link back to its initCallback</li>
 * </ul>
 */
final class PaymentHandlers {

    /** The 401's message for a call without a logged-in user. */
    private static final String NOT_LOGGED = "This needs a logged-in user";

    /** The id of the WebPay payment method, as the app knows it. */
    private static final long WEBPAY_ID = 119;

    private final Store store;
    /** The WebPay transactions begun, by token: the user, the shop, the cart and the amount. */
    private final Map<String, JsonObject> webpay = new ConcurrentHashMap<>();
    /** The cards the vault stored, by token: number, month, year, name and the last security code cached. */
    private final Map<String, Map<String, String>> vault = new ConcurrentHashMap<>();

    PaymentHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "users/creditCards", this::cards)
              .authRoute("DELETE", "users/creditCards/{id}", this::deleteCard)
              .authRoute("GET", "wallet/{country}", this::balance)
              .authRoute("GET", "wallet/{country}/movements", this::movements)
              .authRoute("GET", "wallet/{country}/expirations", this::expirations)
              .authRoute("GET", "checkout/{country}/{type}/payment-methods", this::topUpMethods)
              .authRoute("GET", "checkout/{country}/{type}/payment-methods/{id}", req -> settings(req).get("paymentMethod"))
              .authRoute("GET", "checkout/{country}/{type}/card-config", this::cardConfig)
              .authRoute("POST", "checkout/{country}/{type}/details", this::details)
              .authRoute("POST", "checkout/{country}/{type}/confirmation", this::confirm)
              .route("POST", "payment_methods.json", this::tokenize)
              .route("POST", "payment_methods/{token}/recache.json", this::recache)
              .authRoute("POST", "payments/webpay/init", this::webpayInit)
              .route("GET", "payments/webpay/gateway", this::webpayGateway)
              .route("POST", "payments/webpay/pay", this::webpayPay);
    }

    // ---------------------------------------------------------------- saved cards

    private List<JsonObject> cardsOf(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.cards()) {
            if (Json.lng(e.getAsJsonObject(), "userId", 0) == userId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private Object cards(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject card : cardsOf(req.userId(NOT_LOGGED))) data.add(Json.omit(card, "userId"));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private Object deleteCard(Request req) {
        long id = req.pathLong("id");
        JsonArray all = store.cards();
        synchronized (all) {
            for (JsonObject card : cardsOf(req.userId(NOT_LOGGED))) {
                if (Json.lng(card, "id", 0) == id) {
                    all.remove(card);
                    JsonObject out = new JsonObject();
                    out.addProperty("id", id);
                    return out;
                }
            }
        }
        throw new ApiException(404, "CARD_NOT_FOUND", "No card " + id + " of this user");
    }

    // ---------------------------------------------------------------- wallet

    /** The top-up settings of the country in the path. */
    private JsonObject settings(Request req) {
        String country = req.pathParam("country");
        for (JsonObject c : Json.objects(store.wallet(), "countries")) {
            if (country.equalsIgnoreCase(Json.str(c, "code"))) return c;
        }
        throw new ApiException(404, "WALLET_NOT_AVAILABLE", "No wallet in " + country);
    }

    /** The user's wallet in the path's country, made empty on first use. */
    private JsonObject walletOf(Request req) {
        return walletOf(store, req.userId(NOT_LOGGED), settings(req));
    }

    /** The wallet top-up settings of the shop's country, or null where there is no wallet. */
    private static JsonObject settingsOf(Store store, JsonObject shop) {
        JsonObject country = store.country(Json.lng(shop, "countryId", 0));
        for (JsonObject c : Json.objects(store.wallet(), "countries")) {
            if (country != null && Json.str(country, "shortName").equalsIgnoreCase(Json.str(c, "code"))) return c;
        }
        return null;
    }

    /** What the user's wallet holds in the shop's country (0 where there is no wallet): the balance a cart there can use. */
    static double balance(Store store, long userId, JsonObject shop) {
        JsonObject country = settingsOf(store, shop);
        return country == null ? 0 : balanceOf(store, walletOf(store, userId, country));
    }

    /** Takes the amount of the order from the user's wallet in the shop's country: a debit for the order. */
    static void pay(Store store, long userId, JsonObject shop, long orderId, double amount) {
        JsonObject country = settingsOf(store, shop);
        JsonObject debit = movement(store, "DEBIT", "PAYMENT", "Pedido en " + Json.str(shop, "name"), Json.str(country, "currency"), amount, null);
        debit.addProperty("partnerId", String.valueOf(Json.lng(shop, "id", 0)));
        debit.addProperty("orderId", orderId);
        JsonArray movements = walletOf(store, userId, country).getAsJsonArray("movements");
        synchronized (movements) {
            movements.add(debit);
        }
    }

    private static JsonObject walletOf(Store store, long userId, JsonObject country) {
        JsonArray wallets = Json.arr(store.wallet(), "users");
        synchronized (wallets) {
            for (JsonElement e : wallets) {
                JsonObject w = e.getAsJsonObject();
                if (Json.lng(w, "userId", 0) == userId && Objects.equals(Json.str(w, "country"), Json.str(country, "code"))) return w;
            }
            JsonObject w = new JsonObject();
            w.addProperty("userId", userId);
            w.addProperty("country", Json.str(country, "code"));
            w.add("movements", new JsonArray());
            wallets.add(w);
            return w;
        }
    }

    private long nowSeconds() {
        return store.now() / 1000;
    }

    private double balanceOf(JsonObject wallet) {
        return balanceOf(store, wallet);
    }

    private static double balanceOf(Store store, JsonObject wallet) {
        double sum = 0;
        for (JsonObject m : Json.objects(wallet, "movements")) {
            Long expires = Json.lng(m, "expiresAt");
            if (expires != null && expires <= store.now() / 1000) continue;
            double amount = m.get("amount").getAsDouble();
            sum += "DEBIT".equals(Json.str(m, "entryType")) ? -amount : amount;
        }
        return sum;
    }

    private Object balance(Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("currency", Json.str(settings(req), "currency"));
        out.addProperty("available", balanceOf(walletOf(req)));
        out.addProperty("reserved", 0);
        return out;
    }

    /** One page (the first is 1, as the wallet's screens ask for it) of the rows, newest first. */
    private static JsonArray page(Request req, List<JsonObject> rows) {
        int page = (int) Long.parseLong(req.query("page"));
        int size = (int) Long.parseLong(req.query("size"));
        if (page < 1 || size < 1) throw new ApiException(400, "BAD_REQUEST", "page and size must be 1 or more");
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) out.add(rows.get(i).deepCopy());
        return out;
    }

    private Object movements(Request req) {
        List<JsonObject> rows = Json.objects(walletOf(req), "movements");
        rows.sort((a, b) -> Long.compare(Json.lng(b, "timestamp", 0), Json.lng(a, "timestamp", 0)));
        return page(req, rows);
    }

    private Object expirations(Request req) {
        Map<Long, JsonObject> byDay = new HashMap<>();
        for (JsonObject m : Json.objects(walletOf(req), "movements")) {
            Long expires = Json.lng(m, "expiresAt");
            if (expires == null || expires <= nowSeconds() || !"CREDIT".equals(Json.str(m, "entryType"))) continue;
            long day = expires - Math.floorMod(expires, 86400);
            JsonObject e = byDay.computeIfAbsent(day, d -> {
                JsonObject o = new JsonObject();
                o.addProperty("timestamp", d);
                o.addProperty("amount", 0.0);
                o.add("details", new JsonArray());
                return o;
            });
            double amount = m.get("amount").getAsDouble();
            e.addProperty("amount", e.get("amount").getAsDouble() + amount);
            JsonObject detail = Json.pick(m, "type", "description");
            detail.addProperty("amount", amount);
            e.getAsJsonArray("details").add(detail);
        }
        List<JsonObject> rows = new ArrayList<>(byDay.values());
        rows.sort((a, b) -> Long.compare(Json.lng(a, "timestamp", 0), Json.lng(b, "timestamp", 0)));
        return page(req, rows);
    }

    // ---------------------------------------------------------------- top-up

    /** A saved card as the top-up screens read it. */
    private static JsonObject topUpCard(JsonObject card) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Json.lng(card, "id", 0));
        out.addProperty("suffix", Json.str(card, "suffix"));
        out.addProperty("expireDate", Json.str(card, "expiration"));
        out.addProperty("cardBrand", Json.str(card, "cardType"));
        out.addProperty("providerId", Json.str(card, "providerCardId"));
        out.addProperty("bin", Json.str(card, "bin"));
        out.addProperty("type", Json.str(card, "cardOperationType"));
        out.addProperty("icon", Json.str(card, "image"));
        out.addProperty("cardName", Json.str(card, "cardName"));
        out.addProperty("provider", Json.str(card, "provider"));
        return out;
    }

    private Object topUpMethods(Request req) {
        JsonObject country = settings(req);
        List<JsonObject> cards = cardsOf(req.userId(NOT_LOGGED));
        JsonObject out = new JsonObject();
        out.addProperty("paymentMethodId", Json.lng(Json.obj(country, "paymentMethod"), "id", 0));
        out.addProperty("promoText", Json.str(country, "promoText"));
        out.addProperty("defaultCard", cards.isEmpty() ? 0 : Json.lng(cards.get(0), "id", 0));
        JsonArray userCards = new JsonArray();
        for (JsonObject card : cards) userCards.add(topUpCard(card));
        out.add("userCards", userCards);
        out.add("suggestedAmounts", Json.arr(country, "suggestedAmounts").deepCopy());
        return out;
    }

    /** The brand of a card number's first digits, as the app names brands. */
    static String brand(String bin) {
        if (bin == null || bin.isEmpty()) return null;
        if (bin.startsWith("34") || bin.startsWith("37")) return "AMERICAN_EXPRESS";
        if (bin.startsWith("4")) return "VISA";
        if (bin.length() >= 2 && bin.charAt(0) == '5' && bin.charAt(1) >= '1' && bin.charAt(1) <= '5') return "MASTERCARD";
        return null;
    }

    private Object cardConfig(Request req) {
        JsonObject country = settings(req);
        String bin = req.requireQuery("bin");
        String brand = brand(bin);
        if (brand == null) throw new ApiException(404, "CARD_NOT_SUPPORTED", "No card brand starts with " + bin);
        JsonObject out = new JsonObject();
        out.addProperty("type", "credit");
        out.addProperty("icon", "pay-" + brand.toLowerCase().replace('_', '-') + "-and.png");
        out.addProperty("cardName", Json.str(Json.obj(Json.obj(country, "brands"), brand), "name"));
        out.addProperty("promoText", Json.str(country, "promoText"));
        out.add("validation", Json.pick(country, "minAmount", "maxAmount"));
        return out;
    }

    /** The amount's check against the country's limits; its promotion (a percentage of it) when the card's brand has one. */
    private double promotion(JsonObject country, String bin, double amount) {
        if (amount < country.get("minAmount").getAsDouble() || amount > country.get("maxAmount").getAsDouble()) {
            throw new ApiException(400, "INVALID_AMOUNT", "The amount must be between " + Json.str(country, "minAmount") + " and " + Json.str(country, "maxAmount"));
        }
        JsonObject brand = Json.obj(Json.obj(country, "brands"), String.valueOf(brand(bin)));
        return brand != null && brand.has("promoPercent") ? Math.floor(amount * brand.get("promoPercent").getAsDouble()) / 100 : 0;
    }

    private Object details(Request req) {
        JsonObject country = settings(req);
        JsonObject body = req.jsonObject();
        double amount = body.get("topUpAmount").getAsDouble();
        double promo = promotion(country, Json.str(body, "cardBin"), amount);
        JsonObject out = new JsonObject();
        out.addProperty("topUpTotalAmount", amount + promo);
        if (promo > 0) out.addProperty("topUpPromoAmount", promo);
        out.addProperty("totalBalance", balanceOf(walletOf(req)) + amount + promo);
        return out;
    }

    /** Credits the top-up (and its promotion) to the wallet, paid with the card the token stands for. */
    private Object confirm(Request req) {
        JsonObject country = settings(req);
        JsonObject body = req.jsonObject();
        JsonObject cardInfo = Json.obj(body, "cardInfo");
        String token = cardInfo == null ? null : Json.str(cardInfo, "cardToken");
        if (token == null || !(vault.containsKey(token) || savedCardOf(token) != null)) {
            throw new ApiException(400, "INVALID_CARD_TOKEN", "The card token is unknown");
        }
        double amount = body.get("amount").getAsDouble();
        double promo = promotion(country, Json.str(cardInfo, "cardBin"), amount);
        JsonObject wallet = walletOf(req);
        JsonArray movements = wallet.getAsJsonArray("movements");
        synchronized (movements) {
            movements.add(movement("CREDIT", "TOP_UP", Json.str(country, "topUpDescription"), Json.str(country, "currency"), amount, null));
            if (promo > 0) {
                movements.add(movement("CREDIT", "CASHBACK", Json.str(country, "promoDescription"), Json.str(country, "currency"), promo,
                        nowSeconds() + 30L * 86400));
            }
        }
        return new JsonObject();
    }

    private JsonObject movement(String entryType, String type, String description, String currency, double amount, Long expiresAt) {
        return movement(store, entryType, type, description, currency, amount, expiresAt);
    }

    private static JsonObject movement(Store store, String entryType, String type, String description, String currency, double amount, Long expiresAt) {
        JsonObject m = new JsonObject();
        m.addProperty("entryType", entryType);
        m.addProperty("type", type);
        m.addProperty("description", description);
        m.addProperty("currency", currency);
        m.addProperty("amount", amount);
        m.addProperty("timestamp", store.now() / 1000);
        m.addProperty("partnerId", "");
        if (expiresAt != null) m.addProperty("expiresAt", expiresAt);
        return m;
    }

    // ---------------------------------------------------------------- card vault

    private JsonObject savedCardOf(String token) {
        for (JsonElement e : store.cards()) {
            if (Objects.equals(token, Json.str(e.getAsJsonObject(), "providerCardId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, String> form(Request req) {
        Map<String, String> out = new HashMap<>();
        for (String pair : req.rawBody().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** True when the digits' last one is their check digit (Luhn). */
    static boolean checkDigitFits(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static int codeLength(String brand) {
        return "AMERICAN_EXPRESS".equals(brand) ? 4 : 3;
    }

    /** A vault answer: the transaction with the card's token, or the errors with status 422. */
    private static Router.Reply vaultAnswer(int status, String token, List<String> errors) {
        JsonObject method = new JsonObject();
        method.addProperty("token", token == null ? "" : token);
        method.addProperty("fingerprint", token == null ? "" : Integer.toHexString(token.hashCode()));
        JsonObject transaction = new JsonObject();
        transaction.addProperty("succeeded", errors.isEmpty());
        transaction.add("payment_method", method);
        transaction.add("errors", Json.strings(errors));
        JsonObject out = new JsonObject();
        out.add("transaction", transaction);
        out.addProperty("status", errors.isEmpty() ? status : 422);
        return new Router.Reply(errors.isEmpty() ? 200 : 422, out);
    }

    private Object tokenize(Request req) {
        Map<String, String> f = form(req);
        String number = f.getOrDefault("payment_method[credit_card][number]", "").replace(" ", "");
        String code = f.getOrDefault("payment_method[credit_card][verification_value]", "");
        String month = f.getOrDefault("payment_method[credit_card][month]", "");
        String year = f.getOrDefault("payment_method[credit_card][year]", "");
        List<String> errors = new ArrayList<>();
        if (!number.matches("\\d{13,19}") || !checkDigitFits(number) || brand(number) == null) errors.add("number is invalid");
        if (!code.matches("\\d{" + codeLength(brand(number)) + "}")) errors.add("verification_value is invalid");
        if (!month.matches("\\d{1,2}") || !year.matches("\\d{2}|\\d{4}") || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {
            errors.add("expiration is invalid");
        } else {
            int y = Integer.parseInt(year) + (year.length() == 2 ? 2000 : 0);
            java.time.YearMonth now = java.time.YearMonth.from(java.time.Instant.ofEpochMilli(store.now()).atZone(java.time.ZoneOffset.UTC));
            if (java.time.YearMonth.of(y, Integer.parseInt(month)).isBefore(now)) errors.add("card has expired");
        }
        if (!errors.isEmpty()) return vaultAnswer(422, null, errors);
        String token = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> card = new HashMap<>();
        card.put("number", number);
        card.put("month", month);
        card.put("year", year);
        card.put("name", f.getOrDefault("payment_method[credit_card][full_name]", ""));
        card.put("code", code);
        vault.put(token, card);
        return vaultAnswer(201, token, errors);
    }

    /** Caches a new security code for a stored card; a saved card with none given keeps its own. */
    private Object recache(Request req) {
        String token = req.pathParam("token");
        String code = form(req).getOrDefault("payment_method[credit_card][verification_value]", "");
        Map<String, String> stored = vault.get(token);
        JsonObject saved = savedCardOf(token);
        if (stored == null && saved == null) throw new ApiException(404, "NOT_FOUND", "Unable to find the specified payment method");
        String brand = stored != null ? brand(stored.get("number")) : Json.str(saved, "cardType");
        List<String> errors = new ArrayList<>();
        if (!code.isEmpty() && !code.matches("\\d{" + codeLength(brand) + "}")) errors.add("verification_value is invalid");
        if (errors.isEmpty() && stored != null && !code.isEmpty()) stored.put("code", code);
        return vaultAnswer(200, token, errors);
    }

    // ---------------------------------------------------------------- WebPay

    private Object webpayInit(Request req) {
        long userId = req.userId(NOT_LOGGED);
        JsonObject body = req.jsonObject();
        long shopId = Json.lng(body, "partnerId", 0);
        JsonObject shop = store.shop(shopId);
        boolean takesWebPay = false;
        for (JsonObject method : shop == null ? List.<JsonObject>of() : Json.objects(shop, "paymentMethods")) {
            takesWebPay |= Json.lng(method, "id", 0) == WEBPAY_ID;
        }
        if (!takesWebPay) throw new ApiException(400, "WEBPAY_NOT_AVAILABLE", "Shop " + shopId + " takes no WebPay");
        String guid = Json.str(body, "orderGuid");
        if (guid == null || !store.carts().containsKey(guid)) throw new ApiException(404, "CART_NOT_FOUND", "No cart " + guid);
        double amount = body.get("amount").getAsDouble();
        if (amount <= 0) throw new ApiException(400, "INVALID_AMOUNT", "Nothing to pay");

        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject transaction = new JsonObject();
        transaction.addProperty("userId", userId);
        transaction.addProperty("partnerId", shopId);
        transaction.addProperty("orderGuid", guid);
        transaction.addProperty("amount", amount);
        webpay.put(token, transaction);

        String base = "http://" + req.header("Host") + "/payments/webpay/";
        JsonObject user = store.user(userId);
        JsonObject result = new JsonObject();
        result.addProperty("initCallback", base + "initWebpayCallback?token=" + token);
        result.addProperty("initUrl", base + "pay");
        result.addProperty("token", token);
        result.addProperty("baseInitUrl", base + "gateway?token=" + token);
        result.addProperty("userName", user == null ? null : Json.str(user, "name"));
        JsonObject data = new JsonObject();
        data.addProperty("status", 200);
        data.add("result", result);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The gateway's page of a transaction begun: the amount to pay and a form that sends the token to the url. */
    private Object webpayGateway(Request req) {
        String token = req.query("token");
        JsonObject transaction = token == null ? null : webpay.get(token);
        if (transaction == null) throw new ApiException(404, "TRANSACTION_NOT_FOUND", "No WebPay transaction " + token);
        String url = req.queryOrNull("url");
        if (url == null) throw new ApiException(400, "BAD_REQUEST", "The page needs the url to send the token to");
        return new Router.Page("<!DOCTYPE html><html><body><h1>WebPay</h1><p>$ " + Json.str(transaction, "amount") + "</p>"
                + "<form method=\"post\" action=\"" + url.replace("\"", "&quot;") + "\">"
                + "<input type=\"hidden\" name=\"token_ws\" value=\"" + token + "\"><button type=\"submit\">Pagar</button></form></body></html>");
    }

    /** The payment page of the transaction whose token the gateway's form sent: its amount and the way back to the app. */
    private Object webpayPay(Request req) {
        String token = form(req).get("token_ws");
        JsonObject transaction = token == null ? null : webpay.get(token);
        if (transaction == null) throw new ApiException(404, "TRANSACTION_NOT_FOUND", "No WebPay transaction " + token);
        String callback = "http://" + req.header("Host") + "/payments/webpay/initWebpayCallback?token=" + token;
        return new Router.Page("<!DOCTYPE html><html><body><h1>WebPay</h1><p>$ " + Json.str(transaction, "amount") + "</p>"
                + "<a href=\"" + callback + "\">Pagar</a></body></html>");
    }
}
