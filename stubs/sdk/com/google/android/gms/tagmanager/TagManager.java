// Stand-in for Google Tag Manager (play-services-tagmanager, not served by the registry): the
// container's function-call tags, fired for each event that Firebase Analytics logs. As the real
// SDK does, it reads the container from the app's assets under containers/; the file is JSON in
// this stand-in's own small form:
//   {"tags": [{"function": "<CustomTagProvider class>", "events": ["<event name>" or "*"],
//              "parameters": {"<key>": "<text>" or "{{Event Name}}"}}]}
// A fired tag gets the event's parameters plus its own, "{{Event Name}}" standing for the event's
// name. A tag that fails is logged and skipped, as the real SDK does.
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TagManager {
    private static final String TAG = "GoogleTagManager";
    private static final String CONTAINERS = "containers";
    private static final String EVENT_NAME = "{{Event Name}}";

    private static TagManager instance;

    private final List<JSONObject> tags = new ArrayList<>();
    private final Map<String, CustomTagProvider> providers = new HashMap<>();

    private TagManager(Context context) {
        try {
            String[] files = context.getAssets().list(CONTAINERS);
            for (String file : files == null ? new String[0] : files) {
                try (InputStream in = context.getAssets().open(CONTAINERS + "/" + file)) {
                    JSONArray list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("tags");
                    for (int i = 0; i < list.length(); i++) tags.add(list.getJSONObject(i));
                }
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Container not loaded", e);
        }
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Runs every tag whose events include this one (or "*"). */
    public synchronized void evaluate(String event, Bundle params) {
        for (JSONObject tag : tags) {
            if (!fires(tag.optJSONArray("events"), event)) continue;
            Map<String, Object> parameters = new HashMap<>();
            if (params != null) {
                for (String key : params.keySet()) parameters.put(key, params.get(key));
            }
            JSONObject own = tag.optJSONObject("parameters");
            if (own != null) {
                for (Iterator<String> keys = own.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    String value = own.optString(key);
                    parameters.put(key, EVENT_NAME.equals(value) ? event : value);
                }
            }
            String function = tag.optString("function");
            try {
                provider(function).execute(parameters);
            } catch (Exception e) {
                Log.e(TAG, "Tag " + function + " failed for " + event, e);
            }
        }
    }

    private static boolean fires(JSONArray events, String event) {
        for (int i = 0; events != null && i < events.length(); i++) {
            String name = events.optString(i);
            if (name.equals("*") || name.equals(event)) return true;
        }
        return false;
    }

    private CustomTagProvider provider(String function) throws ReflectiveOperationException {
        CustomTagProvider provider = providers.get(function);
        if (provider == null) {
            provider = (CustomTagProvider) Class.forName(function).getDeclaredConstructor().newInstance();
            providers.put(function, provider);
        }
        return provider;
    }
}
