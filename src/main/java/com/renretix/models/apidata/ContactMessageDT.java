/*
 * Holds a contact message for the API, with Gson mapping each package-private field to the JSON
 * key named in its annotation and plain getters and setters around it. Every field is a reference
 * type and starts as null.
 */
package com.renretix.models.apidata;

import com.google.gson.annotations.SerializedName;

public class ContactMessageDT {

    @SerializedName("fromUserEmail")
    String fromUserEmail;

    @SerializedName("text")
    String text;

    @SerializedName("countryId")
    Long countryId;


    /**
     * Boxed Boolean, so it stays null when the key is absent; a primitive boolean would read as
     * false instead.
     */
    @SerializedName("badReview")
    Boolean badReview;


    @SerializedName("extraInfo")
    String extraInfo;

    public Boolean getBadReview() {
        return badReview;
    }

    public Long getCountryId() {
        return countryId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getFromUserEmail() {
        return fromUserEmail;
    }

    public String getText() {
        return text;
    }

    public void setBadReview(Boolean badReview) {
        this.badReview = badReview;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFromUserEmail(String fromUserEmail) {
        this.fromUserEmail = fromUserEmail;
    }

    public void setText(String text) {
        this.text = text;
    }

}
