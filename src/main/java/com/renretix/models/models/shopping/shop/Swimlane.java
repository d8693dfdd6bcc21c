/*
 * Models one swimlane sent by the server, whose items arrive as raw JSON and become typed objects
 * only when first requested. getItems picks the element class from the type string (food
 * categories, shops or featured products), parses once with Gson and caches the result in
 * swimlaneItems, which setSwimlaneItems can also fill or replace. The other fields are plain data
 * filled by Gson; productToProductLists is guarded against null in its getter, and the info card
 * and deep link may be null.
 */
package com.renretix.models.models.shopping.shop;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.models.enums.SwimlaneViewModelType;
import com.renretix.models.models.banner.FeaturedProduct;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.shopping.Shop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Instrumented
public class Swimlane implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("description")
    private String description;
    @SerializedName("count")
    private int count;
    @SerializedName("total")
    private int total;
    /**
     * Kept as an untyped JsonArray because the element class depends on the type field and is only
     * chosen in getItems.
     */
    @SerializedName("items")
    private JsonArray jsonElements;
    @SerializedName("isFemale")
    private boolean female;
    @SerializedName("isPersonalized")
    private boolean personalized;
    @SerializedName("infoCard")
    @Nullable
    private String infoCard;
    @SerializedName("deepLink")
    @Nullable
    private String deepLink;
    @SerializedName("strategy")
    private String strategy;
    /**
     * Starts empty, but Gson can overwrite it with null from the JSON, which is why its getter
     * substitutes an empty list.
     */
    @SerializedName("productsToProductList")
    private List<ProductToProductList> productToProductLists = new ArrayList<>();

    /**
     * A raw List because its element class varies with the type; it doubles as the cache for
     * getItems.
     */
    private List swimlaneItems;

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    @Nullable
    public String getDeepLink() {
        return deepLink;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    @Nullable
    public String getInfoCard() {
        return infoCard;
    }

    public List getItems() {
        if (swimlaneItems == null) {
            // Missing items are parsed as "[]", so the known types yield an empty list instead of
            // failing.
            String json = jsonElements == null ? "[]" : jsonElements.toString();
            switch (getType()) {
                case DEFAULT:
                    swimlaneItems = new ArrayList<>();
                    break;
                case CATEGORIES:
                    // Arrays.asList returns a fixed-size list, so callers that add to or remove
                    // from the result get UnsupportedOperationException.
                    swimlaneItems = Arrays.asList(GsonInstrumentation.fromJson(new Gson(), json, FoodCategoryViewModel[].class));
                    break;
                case PARTNERS:
                    swimlaneItems = Arrays.asList(GsonInstrumentation.fromJson(new Gson(), json, Shop[].class));
                    break;
                case PRODUCTS:
                case ANY_PRODUCT:
                    swimlaneItems = Arrays.asList(GsonInstrumentation.fromJson(new Gson(), json, FeaturedProduct[].class));
                    break;
                // Any other type leaves the cache null, so this call returns null and the next
                // call tries again.
                default:
            }
        }

        return swimlaneItems;
    }

    public String getName() {
        return name;
    }

    public List<ProductToProductList> getProductToProductLists() {
        return productToProductLists == null ? Collections.emptyList() : productToProductLists;
    }

    public String getStrategy() {
        return strategy;
    }

    public int getTotal() {
        return total;
    }

    public SwimlaneViewModelType getType() {
        return SwimlaneViewModelType.fromValue(type);
    }

    public boolean isFemale() {
        return female;
    }

    public boolean isPersonalized() {
        return personalized;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSwimlaneItems(List swimlaneItems) {
        this.swimlaneItems = swimlaneItems;
    }
}
