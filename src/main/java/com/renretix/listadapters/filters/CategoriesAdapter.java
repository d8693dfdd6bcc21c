/*
 * Shows a list of food categories in a RecyclerView, one card per item. onCreateViewHolder
 * inflates a card whose minimum width is half the parent's measured width and pairs it with a
 * HeaderVariationCuisine that uses the shared ImageLoader. onBindViewHolder clears that header and
 * loads into it a HeaderControlCategoryModel built from the item at the position, the image
 * pattern, the context and the click listener. The item list is the adapter's own, filled once in
 * the constructor.
 */
package com.renretix.listadapters.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.callbacks.OnRestaurantListItemClicked;
import com.renretix.listadapters.viewholdermodels.HeaderControlCategoryModel;
import com.renretix.listadapters.viewholders.HeaderVariationCuisine;
import com.renretix.baseui.deprecated.pager.IComponent;
import com.renretix.listadapters.viewholders.ParentInfoCardViewHolder;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<ParentInfoCardViewHolder> {

    /**
     * Format pattern with one positional argument; it is handed unformatted to the model built for
     * each bound item.
     */
    private final static String URL_IMAGE_HEADER = "https://images.shop.example/image/header-backgrounds/categories/%1$s.png?webp=1";

    private Context context;
    private List<FoodCategoryViewModel> categoriesItems = new ArrayList<>();
    private OnRestaurantListItemClicked listener;
    private ImageLoader imageLoader;

    public CategoriesAdapter(Context context, List<FoodCategoryViewModel> categoriesItems, ImageLoader imageLoader, OnRestaurantListItemClicked listener) {
        // Copies the caller's elements into the adapter's own list, so later changes to the
        // caller's list don't reach the adapter; a null list throws NullPointerException here.
        this.categoriesItems.addAll(categoriesItems);
        this.context = context;
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    private ParentInfoCardViewHolder loadCategorizeV2ViewHolder(ViewGroup parent) {
        HeaderVariationCuisine headerCuisine = new HeaderVariationCuisine(imageLoader);
        View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_item_v3, parent, false);
        setHolderV2Dimens(parent, cardView);

        return new ParentInfoCardViewHolder(cardView, headerCuisine);
    }

    private void setHolderV2Dimens(ViewGroup parent, View cardView) {
        // Integer half of the parent's measured width, e.g. 1081 px gives 540; before the parent
        // has been measured this is 0 and sets no real minimum.
        int width = parent.getMeasuredWidth() / 2;
        cardView.setMinimumWidth(width);
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<FoodCategoryViewModel> getCategoriesItems() {
        return categoriesItems;
    }

    public FoodCategoryViewModel getItem(int pos) {
        return categoriesItems.get(pos);
    }

    @Override
    public int getItemCount() {
        return categoriesItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ParentInfoCardViewHolder parentViewHolder, final int position) {
        // Clears whatever a recycled holder showed for an earlier position before the new item is
        // loaded.
        parentViewHolder.restaurantHeader.cleanLayout();
        IComponent headerChild = parentViewHolder.restaurantHeader;
        if (headerChild instanceof HeaderVariationCuisine) {
            // Every item is bound with BusinessType.RESTAURANT and its adapter position.
            headerChild.loadInformationInLayout(new HeaderControlCategoryModel(context, categoriesItems.get(position), URL_IMAGE_HEADER, BusinessType.RESTAURANT, listener, position));
        }
    }

    @NonNull
    @Override
    public ParentInfoCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return loadCategorizeV2ViewHolder(parent);
    }
}
