/*
 * Carries account fields for the API: login mail, names, email, password, hash, social tokens,
 * device identifier, two country ids and a DataDT value, with getters and setters for each. Gson
 * sends several fields under keys that differ from their names, so the annotation, not the field
 * name, decides what the server receives.
 */
package com.renretix.models.apidata;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class UserLoginDT {

    /**
     * Sent under the key userName, not loginMail.
     */
    @SerializedName("userName")
    private String loginMail;

    @SerializedName("name")
    private String name;

    @SerializedName("hash")
    private String hash;

    @SerializedName("email")
    private String email;

    /**
     * Goes out under the key country, while facebookCountryId below takes the key countryId;
     * swapping the annotations would swap the values the server sees. Both are primitive long and
     * read as 0 when missing.
     */
    @SerializedName("country")
    private long countryId;

    @SerializedName("countryId")
    private long facebookCountryId;

    @SerializedName("fbtoken")
    private String fbtoken;

    @SerializedName("googletoken")
    private String googletoken;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("password")
    private String password;

    @SerializedName("deviceIdentifier")
    private String deviceIdentifier;

    /**
     * The only field without private access, so code in the same package can set it directly.
     */
    @SerializedName("data")
    DataDT data;


    /**
     * Returns the value sent under the key country.
     */
    public long getCountryId() {
        return countryId;
    }

    public DataDT getData() {
        return data;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getEmail() {
        return email;
    }

    public long getFacebookCountryId() {
        return facebookCountryId;
    }

    public String getFbtoken() {
        return fbtoken;
    }

    public String getGoogletoken() {
        return googletoken;
    }

    public String getHash() {
        return hash;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoginMail() {
        return loginMail;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setData(DataDT data) {
        this.data = data;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookCountryId(long facebookCountryId) {
        this.facebookCountryId = facebookCountryId;
    }

    public void setFbtoken(String fbtoken) {
        this.fbtoken = fbtoken;
    }

    public void setGoogletoken(String googletoken) {
        this.googletoken = googletoken;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoginMail(String loginMail) {
        this.loginMail = loginMail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
