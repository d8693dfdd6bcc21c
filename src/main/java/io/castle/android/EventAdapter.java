/*
 * Gson adapter that maps Castle events to and from JSON. Deserializing a base Event picks
 * IdentifyEvent or ScreenEvent from the JSON "type" field, and serializing renames a subclass's
 * generic field to the name its event type uses. Both directions go through a private plain Gson,
 * so this adapter is not invoked again on the same object.
 */
package io.castle.android;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.castle.android.api.model.Event;
import io.castle.android.api.model.IdentifyEvent;
import io.castle.android.api.model.ScreenEvent;

import java.lang.reflect.Type;

@Instrumented
class EventAdapter implements JsonSerializer<Event>, JsonDeserializer<Event> {
    private static final Gson gson = new Gson();

    EventAdapter() {
    }

    @Override // com.google.gson.JsonDeserializer
    public Event deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // Resolve the concrete event subclass from the "type" field
        if (type.equals(Event.class)) {
            String asString = jsonElement.getAsJsonObject().get("type").getAsString();
            // 65535 matches no case, so an unknown type string leaves the requested type as Event.
            // The hash test picks a candidate and equals confirms it, so a hash collision cannot
            // misroute. The JSON object must carry a string "type" field.
            char typeIndex = 65535;
            int hashCode = asString.hashCode();
            if (hashCode != -135762164) {
                if (hashCode == -907689876 && asString.equals("screen")) {
                    typeIndex = 1;
                }
            } else if (asString.equals("identify")) {
                typeIndex = 0;
            }
            switch (typeIndex) {
                case 0:
                    type = IdentifyEvent.class;
                    break;
                case 1:
                    type = ScreenEvent.class;
                    break;
            }
        }
        Gson parser = gson;
        if (parser instanceof Gson) {
            return (Event) GsonInstrumentation.fromJson(parser, jsonElement, type);
        }
        return (Event) parser.fromJson(jsonElement, type);
    }

    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(Event event, Type type, JsonSerializationContext jsonSerializationContext) {
        // Example: an IdentifyEvent tree with properties becomes one with traits holding the same
        // value, and a ScreenEvent's event field becomes name.
        JsonObject jsonObject = (JsonObject) gson.toJsonTree(event, type);
        if (event instanceof IdentifyEvent) {
            jsonObject.add("traits", jsonObject.get("properties"));
            jsonObject.remove("properties");
        } else if (event instanceof ScreenEvent) {
            jsonObject.add("name", jsonObject.get("event"));
            jsonObject.remove("event");
        }
        return jsonObject;
    }
}
