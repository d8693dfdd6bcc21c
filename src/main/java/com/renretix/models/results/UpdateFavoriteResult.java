/*
 * Wraps the boolean "result" of a favorite update.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;

public class UpdateFavoriteResult extends WSResult {

    @SerializedName("result")
    Boolean updateFavoriteResult;


    public Boolean getUpdateFavoriteResult() {
        return updateFavoriteResult;
    }

    public void setUpdateFavoriteResult(Boolean updateFavoriteResult) {
        this.updateFavoriteResult = updateFavoriteResult;
    }
}
