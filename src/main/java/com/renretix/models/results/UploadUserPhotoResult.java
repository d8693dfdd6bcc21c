/*
 * Adds the avatar string from the avatar key, which is null when the key is missing.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;

public class UploadUserPhotoResult extends WSResult {

    @SerializedName("avatar")
    String avatar;

    public String getAvatar() {
        return avatar;
    }
}
