package io.castle.android.api.model;

import java.util.Map;

/**
 * A screen view; the event name goes out as the screen's name.
 */
public class ScreenEvent extends Event {
    public ScreenEvent(String name, Map<String, Object> properties) {
        super("screen", name, properties);
    }
}
