// Backend replacement written for this project (stand-in for the app's REST hosts): challenges endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The challenges from the seed ("challenges"): each has boxes (options) with a prize or none, a
 * number of attempts per user, conditions and terms. A user's entries (the boxes they opened) are
 * kept in memory:
 * <ul>
 * <li>GET  challenges                    -> [ChallengeResult] {"id","type","attempts","header","footer","content": {"config": {"images"},"options": [{"id","enabled"}]}}</li>
 * <li>GET  challenges/active             -> ChallengeResult of the active challenge (404 when none)</li>
 * <li>GET  challenges/active/entry       -> EntryResult {"title","content","image"} while the user has attempts left and their last
 *          order meets the challenge's conditions (a MOV's amount, paid online for a PAYMENT_METHOD); 404 otherwise</li>
 * <li>GET  challenges/{id}/info          -> InfoResult {"title","subtitle","terms_and_conditions","conditions": [{"type","text"}]}</li>
 * <li>GET  challenges/eligible?cartId=   -> EligibleInfoResult {"eligible","text"}: a cart takes part unless the active
 *          challenge asks for a minimum order (a MOV condition), whose text is answered</li>
 * <li>POST challenges/{id}/play {"option_id"} -> PlayResult {"image","title","subtitle","status","prize": {"type"}|null}:
 *          records the entry and answers the option's prize; 409 for a box already opened or no attempts left</li>
 * </ul>
 * "attempts" is what the user has left; an option is enabled until the user opens it.
 */
final class ChallengeHandlers {

    /** The 401's message for a call without a logged-in user. */
    private static final String NOT_LOGGED = "Challenges need a logged-in user";

    private final Store store;
    /** Opened option ids per user id and challenge id. */
    private final Map<String, List<String>> entries = new HashMap<>();

    ChallengeHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.authRoute("GET", "challenges", req -> {
                  JsonArray out = new JsonArray();
                  for (JsonObject c : store.challenges()) out.add(challengeJson(req, c));
                  return out;
              })
              .authRoute("GET", "challenges/active", req -> challengeJson(req, active()))
              .authRoute("GET", "challenges/active/entry", this::activeEntry)
              .authRoute("GET", "challenges/eligible", this::eligible)
              .authRoute("GET", "challenges/{id}/info", req -> info(challenge(req.pathParam("id"))))
              .authRoute("POST", "challenges/{id}/play", this::play);
    }

    private JsonObject active() {
        for (JsonObject c : store.challenges()) {
            if (Json.bool(c, "active", false)) return c;
        }
        throw new ApiException(404, "NO_ACTIVE_CHALLENGE", "There is no active challenge");
    }

    private JsonObject challenge(String id) {
        for (JsonObject c : store.challenges()) {
            if (id.equals(Json.str(c, "id"))) return c;
        }
        throw new ApiException(404, "CHALLENGE_NOT_FOUND", "No challenge " + id);
    }

    private synchronized List<String> opened(long userId, JsonObject challenge) {
        return new ArrayList<>(entries.getOrDefault(userId + "/" + Json.str(challenge, "id"), List.of()));
    }

    private int attemptsLeft(long userId, JsonObject challenge) {
        return Math.max(0, (int) Json.lng(challenge, "attempts", 0) - opened(userId, challenge).size());
    }

    private JsonObject challengeJson(Request req, JsonObject c) {
        long userId = req.userId(NOT_LOGGED);
        List<String> opened = opened(userId, c);
        JsonArray options = new JsonArray();
        for (JsonObject o : Json.objects(c, "options")) {
            JsonObject option = new JsonObject();
            option.addProperty("id", Json.str(o, "id"));
            option.addProperty("enabled", !opened.contains(Json.str(o, "id")));
            options.add(option);
        }
        JsonObject config = new JsonObject();
        config.add("images", Json.obj(c, "images"));
        JsonObject content = new JsonObject();
        content.add("config", config);
        content.add("options", options);
        JsonObject out = Json.pick(c, "id", "type", "header", "footer");
        out.addProperty("attempts", attemptsLeft(userId, c));
        out.add("content", content);
        return out;
    }

    private Object activeEntry(Request req) {
        JsonObject c = active();
        if (attemptsLeft(req.userId(NOT_LOGGED), c) == 0) {
            throw new ApiException(404, "NO_ATTEMPTS_LEFT", "Every attempt of the active challenge was played");
        }
        if (!takesPart(c, lastOrder(req.userId(NOT_LOGGED)))) {
            throw new ApiException(404, "ORDER_NOT_ELIGIBLE", "The last order does not take part in the active challenge");
        }
        return Json.obj(c, "entry");
    }

    /** The order the user placed last, or null. */
    private JsonObject lastOrder(long userId) {
        JsonObject last = null;
        for (JsonObject o : store.orders()) {
            if (Json.lng(o, "userId", 0) != userId) continue;
            if (last == null || Instant.parse(Json.str(o, "registeredDate")).isAfter(Instant.parse(Json.str(last, "registeredDate")))) last = o;
        }
        return last;
    }

    /** Whether the order meets each of the challenge's conditions that names a value: a MOV's amount, a PAYMENT_METHOD's online payment. */
    private static boolean takesPart(JsonObject challenge, JsonObject order) {
        if (order == null) return false;
        for (JsonObject condition : Json.objects(info(challenge), "conditions")) {
            String type = Json.str(condition, "type");
            double total = Json.has(order, "total") ? order.get("total").getAsDouble() : 0;
            if ("MOV".equals(type) && total < Json.lng(condition, "amount", 0)) return false;
            if ("PAYMENT_METHOD".equals(type) && Json.bool(condition, "online", false)
                    && !Json.bool(Json.obj(order, "paymentMethod"), "online", false)) return false;
        }
        return true;
    }

    private static JsonObject info(JsonObject c) {
        return Json.obj(c, "info");
    }

    private Object eligible(Request req) {
        req.requireQuery("cartId");
        JsonObject out = new JsonObject();
        out.addProperty("eligible", true);
        out.addProperty("text", "");
        for (JsonObject condition : Json.objects(info(active()), "conditions")) {
            if ("MOV".equals(Json.str(condition, "type"))) {
                out.addProperty("eligible", false);
                out.addProperty("text", Json.str(condition, "text"));
            }
        }
        return out;
    }

    private Object play(Request req) {
        long userId = req.userId(NOT_LOGGED);
        JsonObject c = challenge(req.pathParam("id"));
        String optionId = Json.str(req.jsonObject(), "option_id");
        JsonObject option = null;
        for (JsonObject o : Json.objects(c, "options")) {
            if (Json.str(o, "id").equals(optionId)) option = o;
        }
        if (option == null) {
            throw new ApiException(404, "OPTION_NOT_FOUND", "No option " + optionId + " in challenge " + Json.str(c, "id"));
        }
        synchronized (this) {
            if (opened(userId, c).contains(optionId)) {
                throw new ApiException(409, "OPTION_ALREADY_OPENED", "That box was already opened");
            }
            if (attemptsLeft(userId, c) == 0) {
                throw new ApiException(409, "NO_ATTEMPTS_LEFT", "Every attempt of this challenge was played");
            }
            entries.computeIfAbsent(userId + "/" + Json.str(c, "id"), k -> new ArrayList<>()).add(optionId);
        }
        JsonObject prize = Json.obj(option, "prize");
        JsonObject result = prize != null
                ? Json.pick(prize, "image", "title", "subtitle")
                : Json.pick(Json.obj(c, "noPrize"), "image", "title", "subtitle");
        result.addProperty("status", prize != null ? "WON" : "LOST");
        if (prize != null) {
            result.add("prize", Json.pick(prize, "type"));
        }
        return result;
    }
}
