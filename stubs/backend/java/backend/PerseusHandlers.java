// Backend replacement written for this project (stand-in for the app's REST hosts): Perseus hit collection.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import backend.Router.ApiException;
import backend.Router.Request;

/**
 * POST hits with a PerseusHitsRequest {"appId", "appName", "appVersionCode", "entity", "uaId",
 * "advertisingId", "adjustId", "debuggable", "hits": [{key: text, ..., "timestamp"}]}
 * (com.taltedex.perseus.PerseusHitsApi). Each hit is stored with the batch's other fields
 * beside its own values (under "values"); the answer is PerseusHitsResponse {"status": "OK"}.
 */
final class PerseusHandlers {

    private final Store store;

    PerseusHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.route("POST", "hits", this::hits);
    }

    private Object hits(Request req) {
        JsonObject body = req.jsonObject();
        if (!Json.has(body, "appId") || !Json.has(body, "hits")) {
            throw new ApiException(400, "MISSING_PARAMS", "appId and hits are required");
        }
        for (JsonObject values : Json.objects(body, "hits")) {
            JsonObject hit = new JsonObject();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getKey().equals("hits")) hit.add(e.getKey(), e.getValue().deepCopy());
            }
            hit.add("values", values.deepCopy());
            store.addHit(hit);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return out;
    }
}
