package io.castle.android.api.model;

import java.util.Map;

/**
 * Ties the device to a user id; the properties go out as the user's traits.
 */
public class IdentifyEvent extends Event {
    private final String userId;

    public IdentifyEvent(String userId, Map<String, Object> traits) {
        super("identify", null, traits);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
