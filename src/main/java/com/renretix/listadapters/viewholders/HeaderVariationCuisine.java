/*
 * Draws one cuisine tile in a header and reports taps on it. initializeComponents must run first,
 * since it stores the item view and binds the three views every other method uses. cleanLayout
 * restores the placeholder image and the default text and background, and loadInformationInLayout
 * fills the tile from a HeaderControlCategoryModel. Loading only ever applies the selected style,
 * so cleanLayout is what removes that style from a reused tile. Taps go to the model's listener
 * with the stored position.
 */
package com.renretix.listadapters.viewholders;

import com.renretix.baseui.deprecated.pager.IComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.callbacks.OnRestaurantListItemClicked;
import com.renretix.baseui.utils.ImageSvgUtils;
import com.renretix.baseui.utils.ui.UIViewsUtil;
import com.renretix.listadapters.viewholdermodels.HeaderControlCategoryModel;
import com.renretix.baseui.deprecated.pager.IViewHolderModel;
import com.renretix.utils.imageloader.ImageLoader;

public class HeaderVariationCuisine implements IComponent, View.OnClickListener {

    @BindView(R.id.image_view_cuisine)
    ImageView cuisineImageView;
    @BindView(R.id.cuisine_name)
    TextView cuisineTextView;
    @BindView(R.id.cuisine_container)
    RelativeLayout containerRelativeLayout;
    private int position;
    private OnRestaurantListItemClicked listener;
    private ImageLoader imageLoader;
    private View itemView;

    public HeaderVariationCuisine(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void initializeComponents(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void cleanLayout() {
        ImageSvgUtils.loadDrawable(itemView.getContext(), R.drawable.ic_cuisine_placeholder, cuisineImageView);
        UIViewsUtil.restoreTextView(cuisineTextView, R.style.text_view_primary_extra_bold_sixteen);
        UIViewsUtil.restoreBackground(itemView.getContext(), containerRelativeLayout, R.drawable.card_light_gray_rounded_selector);
    }

    private void setSelectedItem() {
        UIViewsUtil.restoreTextView(cuisineTextView, R.style.text_view_red_extra_bold_sixteen);
        UIViewsUtil.restoreBackground(itemView.getContext(), containerRelativeLayout, R.drawable.card_light_red_rounded_back);
    }

    @Override
    public void loadInformationInLayout(IViewHolderModel model) {
        // Throws ClassCastException if given any other model type.
        HeaderControlCategoryModel restaurantHeaderModel = ((HeaderControlCategoryModel) model);
        listener = restaurantHeaderModel.getListener();
        position = restaurantHeaderModel.getPosition();
        // The listener and position are replaced on each load, so a reused tile reports its
        // current item.
        itemView.setOnClickListener(this);

        cuisineTextView.setText(restaurantHeaderModel.getCategory().getName());
        // The model's image URL is a format template filled with the category's image value: a
        // template "x/%s" with the value "thai" loads "x/thai". The placeholder shows while
        // loading and on error.
        imageLoader.load(String.format(restaurantHeaderModel.getImageUrl(), restaurantHeaderModel.getCategory().getImageUrl()))
                .placeholderAndError(R.drawable.ic_cuisine_placeholder)
                .into(cuisineImageView);
        if (restaurantHeaderModel.getCategory().isSelected()) {
            setSelectedItem();
        }
    }

    @Override
    public void onClick(View v) {
        // Sends an empty tag; loadInformationInLayout must have set the listener first, or this
        // throws NullPointerException.
        listener.onItemClicked(v, position, "");
    }
}
