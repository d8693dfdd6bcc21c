/*
 * Models a queued event. Each instance stamps its own creation time, and subclasses choose its
 * type through the protected constructor.
 */
package io.castle.android.api.model;

import java.util.Date;
import java.util.Map;

/**
 * One tracked event: its type ("track", "identify" or "screen"), name, properties and time.
 */
public class Event {
    protected final String type;
    protected final String event;
    protected final Map<String, Object> properties;
    /**
     * The time the object is built.
     */
    protected final Date timestamp = new Date();

    public Event(String event, Map<String, Object> properties) {
        // Events made through this public constructor are of type track.
        this("track", event, properties);
    }

    protected Event(String type, String event, Map<String, Object> properties) {
        this.type = type;
        this.event = event;
        this.properties = properties;
    }

    public String getType() {
        return type;
    }

    public String getEvent() {
        return event;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
