// Backend replacement written for this project (stand-in for the app's REST hosts): small JSON helpers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/** Null-tolerant accessors over Gson trees, so handlers read like plain field access. */
final class Json {
    private Json() {
    }

    static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    static String str(JsonObject o, String key) {
        return has(o, key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    static Long lng(JsonObject o, String key) {
        if (!has(o, key) || !o.get(key).isJsonPrimitive()) return null;
        try {
            return o.get(key).getAsLong();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static long lng(JsonObject o, String key, long def) {
        Long v = lng(o, key);
        return v == null ? def : v;
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        return has(o, key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsBoolean() : def;
    }

    static JsonObject obj(JsonObject o, String key) {
        return has(o, key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        return has(o, key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The objects of an array member; non-object entries are skipped. */
    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** True when the array member holds the number n. */
    static boolean containsLong(JsonObject o, String key, long n) {
        for (JsonElement e : arr(o, key)) {
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && e.getAsLong() == n) return true;
        }
        return false;
    }

    /** Copies the listed members that are present (nulls included) into a new object. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (src.has(k)) out.add(k, src.get(k).deepCopy());
        return out;
    }

    /** A copy of src without the listed members. */
    static JsonObject omit(JsonObject src, String... keys) {
        JsonObject out = src.deepCopy();
        for (String k : keys) out.remove(k);
        return out;
    }

    static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** Error body in the shape the app's WSError reads: code, messages, optional errorDetail. */
    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        JsonArray messages = new JsonArray();
        messages.add(message);
        o.add("messages", messages);
        o.addProperty("errorDetail", message);
        return o;
    }

    /** The text form of a primitive (true -> "true", 1 -> "1"); null for objects, arrays and null. */
    static String text(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.getAsString();
    }
}
