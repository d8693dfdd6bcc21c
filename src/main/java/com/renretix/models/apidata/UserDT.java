/*
 * Holds a user's mobile number, SMS choice and identity card, sent by Gson under the annotated
 * keys.
 */
package com.renretix.models.apidata;

import com.google.gson.annotations.SerializedName;

public class UserDT {
    @SerializedName("mobile")
    public String mobile;

    @SerializedName("receivesSMS")
    public Boolean receivesSMS;

    @SerializedName("identityCard")
    public String identityCard;

    /**
     * The empty constructor lets Gson create instances; the three-argument one fills all fields at
     * once.
     */
    public UserDT() {
    }

    public UserDT(String mobile, Boolean receivesSMS, String identityCard) {
        this.mobile = mobile;
        this.receivesSMS = receivesSMS;
        this.identityCard = identityCard;
    }
}
