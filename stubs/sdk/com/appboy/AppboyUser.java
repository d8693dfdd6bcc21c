// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry): the current
// user, whose attributes are kept in memory.
package com.appboy;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    private final String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public boolean setFirstName(String firstName) {
        attributes.put("first_name", firstName);
        return true;
    }

    public boolean setEmail(String email) {
        attributes.put("email", email);
        return true;
    }

    public boolean setPhoneNumber(String phoneNumber) {
        attributes.put("phone", phoneNumber);
        return true;
    }

    public boolean setCustomUserAttribute(String key, String value) {
        attributes.put(key, value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        attributes.put(key, value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, int value) {
        attributes.put(key, value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, long value) {
        attributes.put(key, value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, float value) {
        attributes.put(key, value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, double value) {
        attributes.put(key, value);
        return true;
    }

    public boolean setCustomUserAttributeToNow(String key) {
        attributes.put(key, System.currentTimeMillis() / 1000);
        return true;
    }

    public boolean setCustomAttributeArray(String key, String[] values) {
        attributes.put(key, values);
        return true;
    }

    public boolean incrementCustomUserAttribute(String key) {
        Object value = attributes.get(key);
        // Any value that is not an Integer, such as a stored Long, is reset to 1; the SDK does the
        // increment on its servers.
        attributes.put(key, value instanceof Integer ? (Integer) value + 1 : 1);
        return true;
    }

    public void setLastKnownLocation(double latitude, double longitude, Double altitude, Double accuracy) {
        // Altitude and accuracy are dropped; only latitude and longitude are kept.
        attributes.put("last_known_location", new double[]{latitude, longitude});
    }
}
