/*
 * Holds the fields of a feature-fetch request: user identifiers, an array of feature names and a
 * JSON object of custom attributes. Callers fill it through setters and read it back through
 * getters, which return the live array and object rather than copies.
 */
package fwfd.com.fwfsdk.network.features;

import com.google.gson.JsonObject;

public class FWFGetFeaturesRequest {
    private String email;
    private String googleClientId;
    private String userId;

    private String[] featureList;
    private JsonObject custom;

    /**
     * Allocates the array at the given length with every slot null, so callers fill it by index; a
     * negative length throws NegativeArraySizeException. The custom object starts empty.
     */
    public FWFGetFeaturesRequest(int numberFeatures) {
        featureList = new String[numberFeatures];
        custom = new JsonObject();
    }

    public JsonObject getCustom() {
        return custom;
    }

    public String getEmail() {
        return email;
    }

    public String[] getFeatureList() {
        return featureList;
    }

    public String getGoogleClientId() {
        return googleClientId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Each overload writes into the custom object and replaces any earlier value under the same
     * key; after setCustom(null), attributes are dropped without error.
     */
    public void setAttribute(String key, String value) {
        if (custom != null) {
            custom.addProperty(key, value);
        }
    }

    public void setAttribute(String key, boolean value) {
        if (custom != null) {
            custom.addProperty(key, value);
        }
    }

    public void setAttribute(String key, float value) {
        if (custom != null) {
            custom.addProperty(key, value);
        }
    }

    public void setAttribute(String key, int value) {
        if (custom != null) {
            custom.addProperty(key, value);
        }
    }

    public void setCustom(JsonObject custom) {
        this.custom = custom;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeatureList(String[] featureList) {
        this.featureList = featureList;
    }

    public void setGoogleClientId(String googleClientId) {
        this.googleClientId = googleClientId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
