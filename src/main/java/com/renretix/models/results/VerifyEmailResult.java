/*
 * Deprecated reply with a single flag from the JSON key "valid", false when the key is missing.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class VerifyEmailResult extends WSResult {

    @SerializedName("valid")
    boolean valid;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
