/*
 * Response carrying NewsFeedCategory entries from the JSON key "data".
 */
package com.renretix.models.results;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.newsfeed.NewsFeedCategory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsfeedCategoryResult extends WSResult implements Serializable {

    /**
     * Gson fills this private field by reflection; it starts empty, so getData is not null when
     * "data" is absent.
     */
    @Expose
    @SerializedName("data")
    private List<NewsFeedCategory> data = new ArrayList<>();

    public List<NewsFeedCategory> getData() {
        return data;
    }

    public void setData(List<NewsFeedCategory> data) {
        this.data = data;
    }

}
