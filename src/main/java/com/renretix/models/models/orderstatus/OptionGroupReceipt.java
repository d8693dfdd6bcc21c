/*
 * Groups the options chosen for one receipt item under a category label, as read by Gson from the
 * "category" and "options" keys; ItemReceipt holds a list of these.
 */
package com.renretix.models.models.orderstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OptionGroupReceipt implements Serializable {

    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Null until set or deserialized; getOptions hands back this same reference.
     */
    @SerializedName("options")
    @Expose
    private List<OptionItemReceipt> options = null;

    public String getCategory() {
        return category;
    }

    public List<OptionItemReceipt> getOptions() {
        return options;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setOptions(List<OptionItemReceipt> options) {
        this.options = options;
    }
}
