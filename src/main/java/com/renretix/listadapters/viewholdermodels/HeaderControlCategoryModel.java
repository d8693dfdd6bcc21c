/*
 * Bundles one food category with its image URL, business type, click listener and position for a
 * header list item. Category, context and image URL can be replaced through setters, while type,
 * listener and position stay as given to the constructor.
 */
package com.renretix.listadapters.viewholdermodels;

import com.renretix.baseui.deprecated.pager.IViewHolderModel;
import android.content.Context;

import com.renretix.activities.callbacks.OnRestaurantListItemClicked;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.utils.BusinessType;

public class HeaderControlCategoryModel implements IViewHolderModel {

    private FoodCategoryViewModel category;
    private Context context;
    private String imageUrl;
    /**
     * Taken at construction only; if the item later moves within its list, this class does not
     * update the value.
     */
    private int position;
    private BusinessType type;
    /**
     * Only stored and returned; this class never calls it, so clicks are wired by whoever reads
     * the model.
     */
    private OnRestaurantListItemClicked listener;

    public HeaderControlCategoryModel(Context context, FoodCategoryViewModel category, String imageUrl, BusinessType type, OnRestaurantListItemClicked listener, int position) {
        this.context = context;
        this.category = category;
        this.imageUrl = imageUrl;
        this.listener = listener;
        this.position = position;
        this.type = type;

    }

    public FoodCategoryViewModel getCategory() {
        return category;
    }

    public Context getContext() {
        return context;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public OnRestaurantListItemClicked getListener() {
        return listener;
    }

    public int getPosition() {
        return position;
    }

    public BusinessType getType() {
        return type;
    }

    public void setCategory(FoodCategoryViewModel category) {
        this.category = category;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
