package com.renretix.handlers;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.Map;

/**
 * Sends the events that the Tag Manager's Adjust tag hands over: the "token" parameter names the
 * Adjust event, and every other parameter goes with it as a callback parameter.
 */
public class AdjustEventHandler {
    private static final String EVENT_TOKEN = "token";
    private static AdjustEventHandler instance = null;

    private AdjustEventHandler() {
    }

    public static AdjustEventHandler getInstance() {
        if (instance == null) {
            instance = new AdjustEventHandler();
        }
        return instance;
    }

    public void trackGenericEvent(Map<String, Object> data) {
        if (data == null || data.get(EVENT_TOKEN) == null) {
            return;
        }
        AdjustEvent event = new AdjustEvent(String.valueOf(data.get(EVENT_TOKEN)));
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            if (!EVENT_TOKEN.equals(entry.getKey())) {
                event.addCallbackParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Adjust.trackEvent(event);
    }
}
