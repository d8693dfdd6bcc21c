// Backend replacement written for this project (stand-in for the app's REST hosts): tracking event validation.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import backend.Router.Request;

/**
 * POST validate/{tracker}/{event} with the event's parameters as a flat JSON object of strings
 * (TrackingValidationServices). Answers in the shape of TrackingValidationResponse:
 * {"result": bool, "tracker", "event", "error", "valid": [...], "invalid": [...],
 *  "no-validated": [...], "missing": [...]}.
 *
 * <p>Each event's schema (seed.json "tracking".tracker.event) maps a parameter name to a spec
 * with optional "required", "values" (allowed texts), "pattern" (regex) and "type"
 * ("number" or "boolean"). A sent parameter is valid when it meets its spec, invalid when not,
 * and no-validated when the schema does not mention it; a required parameter not sent is
 * missing. result is true when nothing is invalid or missing. An unknown tracker or event still
 * answers 200, with result false and the reason in error, since the app reads the body as is.
 */
final class TrackingHandlers {

    private final Store store;

    TrackingHandlers(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.route("POST", "validate/{tracker}/{event}", this::validate);
    }

    private Object validate(Request req) {
        String tracker = req.pathParam("tracker");
        String event = req.pathParam("event");
        JsonObject params = req.jsonObject();

        List<String> valid = new ArrayList<>();
        List<String> invalid = new ArrayList<>();
        List<String> notValidated = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        String error = null;

        JsonObject schema = store.trackingSchema(tracker, event);
        if (store.trackerSchemas(tracker) == null) {
            error = "Unknown tracker '" + tracker + "'";
        } else if (schema == null) {
            error = "Unknown event '" + event + "' for tracker '" + tracker + "'";
        }

        for (Map.Entry<String, JsonElement> p : params.entrySet()) {
            JsonObject spec = schema == null ? null : Json.obj(schema, p.getKey());
            if (spec == null) notValidated.add(p.getKey());
            else if (meets(spec, p.getValue())) valid.add(p.getKey());
            else invalid.add(p.getKey());
        }
        if (schema != null) {
            for (Map.Entry<String, JsonElement> s : schema.entrySet()) {
                boolean required = s.getValue().isJsonObject() && Json.bool(s.getValue().getAsJsonObject(), "required", false);
                if (required && !Json.has(params, s.getKey())) missing.add(s.getKey());
            }
        }
        if (error == null && !(invalid.isEmpty() && missing.isEmpty())) {
            List<String> problems = new ArrayList<>();
            if (!invalid.isEmpty()) problems.add("invalid: " + String.join(", ", invalid));
            if (!missing.isEmpty()) problems.add("missing: " + String.join(", ", missing));
            error = String.join("; ", problems);
        }

        JsonObject out = new JsonObject();
        out.addProperty("result", schema != null && invalid.isEmpty() && missing.isEmpty());
        out.addProperty("tracker", tracker);
        out.addProperty("event", event);
        if (error != null) out.addProperty("error", error);
        out.add("valid", Json.strings(valid));
        out.add("invalid", Json.strings(invalid));
        out.add("no-validated", Json.strings(notValidated));
        out.add("missing", Json.strings(missing));
        return out;
    }

    private static boolean meets(JsonObject spec, JsonElement value) {
        String text = Json.text(value);
        if (text == null) return false;
        if (Json.has(spec, "values")) {
            boolean listed = false;
            for (JsonElement v : Json.arr(spec, "values")) listed |= text.equals(Json.text(v));
            if (!listed) return false;
        }
        String pattern = Json.str(spec, "pattern");
        if (pattern != null && !Pattern.matches(pattern, text)) return false;
        String type = Json.str(spec, "type");
        if ("number".equals(type)) {
            try {
                Double.parseDouble(text);
            } catch (NumberFormatException e) {
                return false;
            }
        } else if ("boolean".equals(type)) {
            return text.equals("true") || text.equals("false");
        }
        return true;
    }
}
