package fwfd.com.fwfsdk.model.db;

import com.google.gson.JsonObject;

/**
 * The body of a single flag evaluation: who asks, and the custom attributes the rules look at.
 */
public class FWFUserAttributes {
    private final String userId;
    private final String email;
    private final String googleClientId;
    private final JsonObject custom;

    public FWFUserAttributes(String userId, String email, String googleClientId, JsonObject custom) {
        this.userId = userId;
        this.email = email;
        this.googleClientId = googleClientId;
        this.custom = custom;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getGoogleClientId() {
        return googleClientId;
    }

    public JsonObject getCustom() {
        return custom;
    }
}
