// Backend replacement written for this project (stand-in for the app's REST hosts): feature flag evaluation.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * The flag SDK's calls (src/main/java/fwfd/com/fwfsdk/network/FWFAPIService):
 * <ul>
 * <li>PUT features/{key}  body: user attributes -> FWFPut {"abTest","explanation","relevantContext","variation"}</li>
 * <li>PUT features        body: FWFGetFeaturesRequest {"featureList","userId","email","googleClientId","custom"}
 *     -> {key: {same four fields}} for every requested key that exists (unknown keys are left out).</li>
 * </ul>
 * The Authorization header carries the SDK's access key (checked against featureFlags.accessTokens
 * in the seed; an empty list accepts any non-empty key).
 *
 * <p>Evaluation of one flag against the caller's attributes: a disabled flag gives offVariation
 * (kind OFF); otherwise the first rule whose attribute fits gives its variation (kind RULE_MATCH,
 * ruleIdx = rule index); otherwise a rollout, if defined, buckets the user by a stable hash of
 * flag key and user id / Google client id (kind ROLLOUT); otherwise the flag's variation (kind
 * FALLTHROUGH). relevantContext lists the attributes the flag looks at, comma-joined, which the
 * SDK uses to know which flags to re-fetch when an attribute changes.
 */
final class FlagHandlers {

    private final Store store;

    FlagHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.route("PUT", "features/{key}", this::single)
              .route("PUT", "features", this::batch);
    }

    private Object single(Request req) {
        checkAccessKey(req);
        String key = req.pathParam("key");
        JsonObject flag = store.feature(key);
        if (flag == null) throw new ApiException(404, "FEATURE_NOT_FOUND", "Unknown feature " + key);
        return evaluate(flag, attributes(req.jsonObject()));
    }

    private Object batch(Request req) {
        checkAccessKey(req);
        JsonObject body = req.jsonObject();
        Map<String, JsonElement> attributes = attributes(body);
        List<String> keys = new ArrayList<>();
        if (Json.has(body, "featureList")) {
            for (JsonElement e : Json.arr(body, "featureList")) if (e.isJsonPrimitive()) keys.add(e.getAsString());
        } else {
            for (JsonObject f : store.features()) keys.add(Json.str(f, "key"));
        }
        JsonObject out = new JsonObject();
        for (String key : keys) {
            JsonObject flag = store.feature(key);
            if (flag != null) out.add(key, evaluate(flag, attributes));
        }
        return out;
    }

    private void checkAccessKey(Request req) {
        String key = req.header("Authorization");
        if (key == null || key.isBlank()) throw new ApiException(401, "MISSING_ACCESS_TOKEN", "Authorization header is required");
        List<String> allowed = store.flagAccessTokens();
        String bare = key.trim().replaceFirst("(?i)^Bearer\\s+", "");
        if (!allowed.isEmpty() && !allowed.contains(key.trim()) && !allowed.contains(bare)) {
            throw new ApiException(401, "INVALID_ACCESS_TOKEN", "Unknown access token");
        }
    }

    /**
     * The evaluation context: userId, email and googleClientId from the top level, then every
     * member of "custom" and of "attributes" (whichever the SDK sends), then any other top-level
     * primitive.
     */
    static Map<String, JsonElement> attributes(JsonObject body) {
        Map<String, JsonElement> ctx = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonPrimitive()) ctx.put(e.getKey(), e.getValue());
        }
        for (String nested : new String[]{"attributes", "custom"}) {
            JsonObject o = Json.obj(body, nested);
            if (o != null) o.entrySet().forEach(e -> ctx.put(e.getKey(), e.getValue()));
        }
        return ctx;
    }

    /** One FWFPut-shaped answer for one flag. */
    static JsonObject evaluate(JsonObject flag, Map<String, JsonElement> ctx) {
        List<JsonObject> rules = Json.objects(flag, "rules");
        List<JsonObject> rollout = Json.objects(flag, "rollout");

        Set<String> relevant = new LinkedHashSet<>();
        for (JsonObject r : rules) relevant.add(Json.str(r, "attribute"));
        if (!rollout.isEmpty()) relevant.add("userId");

        JsonElement variation;
        String kind;
        String ruleIdx = null;
        List<String> evaluated = new ArrayList<>();

        if (!Json.bool(flag, "enabled", true)) {
            variation = value(flag, "offVariation");
            kind = "OFF";
        } else {
            variation = null;
            kind = null;
            for (int i = 0; i < rules.size(); i++) {
                JsonObject rule = rules.get(i);
                String attr = Json.str(rule, "attribute");
                if (!evaluated.contains(attr)) evaluated.add(attr);
                if (ruleMatches(rule, ctx.get(attr))) {
                    variation = value(rule, "variation");
                    kind = "RULE_MATCH";
                    ruleIdx = String.valueOf(i);
                    break;
                }
            }
            if (kind == null && !rollout.isEmpty()) {
                String unit = bucketUnit(ctx);
                evaluated.add("userId");
                variation = pick(rollout, Json.str(flag, "key") + ":" + unit);
                kind = "ROLLOUT";
            }
            if (kind == null) {
                variation = value(flag, "variation");
                kind = "FALLTHROUGH";
            }
        }

        JsonObject explanation = new JsonObject();
        explanation.add("evalAttrs", Json.strings(evaluated));
        explanation.addProperty("from", Json.str(flag, "key"));
        explanation.addProperty("kind", kind);
        if (ruleIdx != null) explanation.addProperty("ruleIdx", ruleIdx);

        JsonObject out = new JsonObject();
        out.addProperty("abTest", Json.bool(flag, "abTest", false));
        out.add("explanation", explanation);
        out.addProperty("relevantContext", String.join(",", relevant));
        out.add("variation", variation);
        return out;
    }

    /** Operators: in, notIn (text compare), lt, lte, gt, gte (numeric), exists. */
    private static boolean ruleMatches(JsonObject rule, JsonElement actual) {
        String op = Json.str(rule, "operator") == null ? "in" : Json.str(rule, "operator");
        String text = Json.text(actual);
        if (op.equals("exists")) return text != null && !text.isEmpty();
        if (text == null) return op.equals("notIn");
        List<String> values = new ArrayList<>();
        for (JsonElement v : Json.arr(rule, "values")) values.add(Json.text(v));
        switch (op) {
            case "in":
                return values.contains(text);
            case "notIn":
                return !values.contains(text);
            case "lt": case "lte": case "gt": case "gte": {
                if (values.isEmpty()) return false;
                try {
                    int c = Double.compare(Double.parseDouble(text), Double.parseDouble(values.get(0)));
                    return switch (op) {
                        case "lt" -> c < 0;
                        case "lte" -> c <= 0;
                        case "gt" -> c > 0;
                        default -> c >= 0;
                    };
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            default:
                throw new IllegalStateException("Unknown rule operator " + op);
        }
    }

    /** The user id if the caller is logged in, else the Google client id, else "anonymous". */
    private static String bucketUnit(Map<String, JsonElement> ctx) {
        String userId = Json.text(ctx.get("userId"));
        if (userId != null && !userId.isEmpty() && !userId.equals("null") && !userId.equals("0")) return userId;
        String clientId = Json.text(ctx.get("googleClientId"));
        return clientId == null || clientId.isEmpty() ? "anonymous" : clientId;
    }

    /** Weighted choice that is stable for the same seed string. */
    private static JsonElement pick(List<JsonObject> rollout, String seed) {
        long total = 0;
        for (JsonObject r : rollout) total += Json.lng(r, "weight", 0);
        if (total <= 0) return value(rollout.get(0), "variation");
        CRC32 crc = new CRC32();
        crc.update(seed.getBytes(StandardCharsets.UTF_8));
        long point = crc.getValue() % total;
        for (JsonObject r : rollout) {
            point -= Json.lng(r, "weight", 0);
            if (point < 0) return value(r, "variation");
        }
        return value(rollout.get(rollout.size() - 1), "variation");
    }

    private static JsonElement value(JsonObject o, String key) {
        return o.has(key) ? o.get(key).deepCopy() : JsonNull.INSTANCE;
    }
}
