/*
 * Deprecated holder for a user register or update reply; Gson maps each annotated JSON key onto a
 * field, getters expose id, avatar, access token, hash and migration id, and only id and hash can
 * be replaced through setters.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class RegisterUpdateUserResult extends WSResult {

    @SerializedName("avatar")
    String userAvatar;
    @SerializedName("id")
    Long id;
    @SerializedName(" companyName")
    String companyName;
    /**
     * companyName and companyNumber are filled by Gson but have no accessors in this class.
     */
    @SerializedName("companyNumber")
    String companyNumber;
    @SerializedName("access_token")
    String access_token;
    @SerializedName("hash")
    String hash;
    @SerializedName("migrationId")
    Long migrationId;

    public String getAccessToken() {
        return access_token;
    }

    public Long getId() {
        return id;
    }

    public Long getMigrationId() {
        return migrationId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserHash() {
        return hash;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserHash(String hash) {
        this.hash = hash;
    }

    @Override
    public String toString() {
        // Prints only the access token and hash; id, avatar, company fields and migration id are
        // left out.
        return "RegisterUpdateUserResult [access_token=" + getAccessToken() + ", hash=" + hash + "]";
    }
}
