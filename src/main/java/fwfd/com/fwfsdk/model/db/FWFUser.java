/*
 * Carries the user that flags are evaluated for: identity fields plus a JSON object of custom
 * attributes, which getAttributes wraps for a request.
 */
package fwfd.com.fwfsdk.model.db;

import com.google.gson.JsonObject;

public class FWFUser {
    private String userId;
    private String email;
    private String googleClientId;
    /**
     * Never null; each setAttribute adds to it, and setting a key again replaces its earlier
     * value.
     */
    private JsonObject custom = new JsonObject();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * FunWithFlags.getAuthToken returns this value.
     */
    public String getGoogleClientId() {
        return googleClientId;
    }

    public void setGoogleClientId(String googleClientId) {
        this.googleClientId = googleClientId;
    }

    public JsonObject getCustom() {
        return custom;
    }

    public void setAttribute(String key, String value) {
        custom.addProperty(key, value);
    }

    public void setAttribute(String key, boolean value) {
        custom.addProperty(key, value);
    }

    public void setAttribute(String key, int value) {
        custom.addProperty(key, value);
    }

    public FWFUserAttributes getAttributes() {
        // The result shares this custom object rather than a copy, so attributes set later also
        // appear in an earlier result.
        return new FWFUserAttributes(userId, email, googleClientId, custom);
    }
}
