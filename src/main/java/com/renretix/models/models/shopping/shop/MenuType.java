/*
 * Describes a menu type read by Gson, pairing an id with a layout name that stays "STANDARD" when
 * the no-arg constructor runs and the JSON carries no layout.
 */
package com.renretix.models.models.shopping.shop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuType implements Serializable {
    static final String DEFAULT_LAYOUT = "STANDARD";

    @SerializedName("id")
    Long id;
    @SerializedName("layout")
    String layout;

    public MenuType() {
        this.layout = DEFAULT_LAYOUT;
    }

    public Long getId() {
        return id;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }
}
