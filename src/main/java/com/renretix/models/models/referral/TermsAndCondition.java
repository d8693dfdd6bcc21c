/*
 * Gson fills the title and description from keys of the same names. Both are read-only through
 * getters and null when their key is missing.
 */
package com.renretix.models.models.referral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TermsAndCondition implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
