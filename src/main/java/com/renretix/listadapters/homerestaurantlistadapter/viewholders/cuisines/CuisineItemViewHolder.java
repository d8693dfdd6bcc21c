/*
 * A swimlane item that shows one food category with its name and image and posts a
 * CuisineItemClick on the RxBus when tapped. At bind time the category is marked selected when its
 * name matches the selected category ignoring case; when the filter combination flag is on, the
 * text style and background switch between a red checked look and a gray unchecked look.
 * CuisineItemClick carries the category, its bound position and the swimlane to whoever listens on
 * the bus.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.cuisines;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.baseui.utils.ui.UIViewsUtil;
import com.renretix.listadapters.homerestaurantlistadapter.swimlanes.SwimlaneViewHolder;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.services.core.RxBus;
import com.renretix.utils.imageloader.ImageLoader;

public class CuisineItemViewHolder extends SwimlaneViewHolder<FoodCategoryViewModel> {

    private ImageLoader imageLoader;
    /**
     * Name of the category chosen elsewhere; null means no category is marked selected.
     */
    private String categorySelected;
    private boolean fwfFilterCombination;


    @BindView(R.id.cuisine_item_container)
    LinearLayout categoryContainer;

    @BindView(R.id.cuisine_name)
    TextView cuisineNameTextView;

    @BindView(R.id.image_view_cuisine)
    ImageView cuisineImageView;

    public CuisineItemViewHolder(View itemView, ImageLoader imageLoader, DisplayMetrics displayMetrics, String categorySelected, boolean fwfFilterCombination) {
        super(itemView);
        this.imageLoader = imageLoader;
        // Binding fills the @BindView fields, which bindView and the check styles use.
        ButterKnife.bind(this, itemView);
        this.categorySelected = categorySelected;
        this.fwfFilterCombination = fwfFilterCombination;
    }

    @Override
    public void bindView(final FoodCategoryViewModel category, final int position, final TrackingSwimlane swimlane) {
        // Selection is recomputed on every bind, so a recycled holder never keeps an earlier
        // category's selected state.
        category.setSelected(null != categorySelected && category.getName().toUpperCase().equals(categorySelected.toUpperCase()));
        cuisineNameTextView.setText(category.getName());
        loadImageView(category.getImageUrl());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and swimlane come from this bind, so the event reports where the
                // item was when last bound.
                RxBus.getInstance().send(new CuisineItemClick(category, position, swimlane));
            }
        });
        // With the flag off, the styles are left as they are and selection changes nothing
        // visible.
        if (category.isSelected() && fwfFilterCombination) {
            check();
        } else if (fwfFilterCombination) {
            unCheck();
        }
    }

    private void check() {
        UIViewsUtil.restoreTextView(cuisineNameTextView, R.style.text_view_red_lato_bold_twelve);
        UIViewsUtil.restoreBackground(itemView.getContext(), categoryContainer, R.drawable.card_light_red_rounded_back);
    }

    private void loadImageView(String imageUrl) {
        if (null != imageUrl) {
            // Removes a jpg or png ending so the name can go into the image address, which adds
            // its own .png.
            imageUrl = imageUrl.replaceAll("(.jpg)|(.png)", "");
        }
        imageLoader.load(String.format("https://images.cdn.example/image/shop/header-backgrounds/categories/%1$s.png?webp=1", imageUrl))
                .placeholderAndError(R.drawable.ic_cuisine_placeholder)
                .into(cuisineImageView);
    }

    private void unCheck() {
        UIViewsUtil.restoreTextView(cuisineNameTextView, R.style.text_view_black_lato_bold_twelve);
        UIViewsUtil.restoreBackground(itemView.getContext(), categoryContainer, R.drawable.card_light_gray_rounded_selector);
    }

    /**
     * Holds no data; its type alone tells listeners which event happened.
     */
    public static class CuisineViewAllClick {

    }

    /**
     * Bus event for a tap on a category, holding the values captured when the item was bound.
     */
    public static class CuisineItemClick {
        private FoodCategoryViewModel category;
        private int           position;
        private TrackingSwimlane swimlane;


        public CuisineItemClick(FoodCategoryViewModel category, int position, TrackingSwimlane swimlane) {
            this.category = category;
            this.position = position;
            this.swimlane = swimlane;

        }

        public FoodCategoryViewModel getCategory() {
            return category;
        }

        public int getPosition() {
            return position;
        }

        public TrackingSwimlane getSwimlane() {
            return swimlane;
        }
    }
}
