/*
 * Phone number check response: the verdict and the message sit in a nested object under the JSON
 * key "json", and the outer getters read through it.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;

public class PhoneNumberValidationResult extends WSResult {

    @SerializedName("json")
    ValidationResult result;

    private class ValidationResult{
        @SerializedName("valid")
        boolean valid;

        @SerializedName("message")
        String message;

        public String getMessage() {
            return message;
        }

        public boolean isValid() {
            return valid;
        }
    }

    /**
     * Both getters need the "json" object to have been present; when result is null they throw
     * NullPointerException.
     */
    public String getMessage() {
        return result.getMessage();
    }

    public boolean getValid() {
        return result.isValid();
    }
}
