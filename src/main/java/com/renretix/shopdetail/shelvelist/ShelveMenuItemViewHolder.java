/*
 * Binds one shelf product into a CardViewGeneric cell: its name, prices, per-unit price,
 * delivery-fee badge, most-requested marker and image. The constructor looks up the card's child
 * views and colours once and sets a click listener that reads the currently bound item. Each
 * bindView call therefore only replaces uiModel and resets every view it touches, because recycled
 * cells keep the previous product's state. Image loads report through one Callback per holder,
 * which adjusts scaling and, while loaded is false, records on the item whether its image was
 * visible on screen.
 */
package com.renretix.shopdetail.shelvelist;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.customviews.cardview.CardViewGeneric;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.homerestaurantlistadapter.ItemDisplayUtils;
import com.renretix.listadapters.items.RestaurantMenuItem;
import com.renretix.models.enums.ProductClickedSection;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.shopdetail.MenuItemClickedListener;
import com.renretix.shopdetail.SubsidizedProductUtils;
import com.renretix.utils.imageloader.Callback;
import com.renretix.utils.imageloader.ImageLoader;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * This class will bind the ui for a shelve item, it uses CardViewGeneric as its item view.
 */
public class ShelveMenuItemViewHolder extends RecyclerView.ViewHolder  {

    TextView productName;
    TextView price;
    TextView priceDiscount;
    TextView pricePerUnit;
    ImageView productImage;
    LinearLayout deliveryFeeLayout;
    TextView seePrice;
    private Context context;
    private RestaurantMenuItem uiModel;
    private FontsUtil fontsUtil;
    private ImageLoader imageLoader;
    private String currencySymbol;
    private BusinessType type;
    private int normalColor;
    private int discountColor;
    private boolean loaded;
    private Callback callback;
    private boolean hidePrices = false;
    /**
     * Resolved through Koin only on the first getValue() call in bindView, not when the holder is
     * built.
     */
    private Lazy<SubsidizedProductUtils> subsidizedProductUtils = KoinJavaComponent.inject(SubsidizedProductUtils.class);

    public ShelveMenuItemViewHolder(View itemView, FontsUtil fontsUtil, ImageLoader imageLoader, String currencySymbol,
                                    MenuItemClickedListener listener, BusinessType type, boolean hidePrices) {
        super(itemView);
        this.context = itemView.getContext();
        this.fontsUtil = fontsUtil;
        this.imageLoader = imageLoader;
        this.currencySymbol = currencySymbol;
        this.type = type;
        this.hidePrices = hidePrices;
        // The listener is set once. It uses whatever uiModel holds at click time and does nothing
        // before the first bind or when no listener was given.
        itemView.setOnClickListener(view -> {
            if (listener != null && uiModel != null) {
                listener.onMenuItemClicked(uiModel.getMenuProduct(), getAdapterPosition(), getSectionTranckingType());
            }
        });
        initUi();
    }

    /**
     * Created on first use and reused for every later image load of this holder. It reads the
     * uiModel and loaded fields rather than captured copies, so a load that finishes after a
     * rebind acts on the item bound last.
     */
    private Callback getCallback() {
        if (callback == null) {
            callback = new Callback() {
                @Override
                public void onError() {
                    productImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

                @Override
                public void onSuccess() {
                    productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Records visibility only while loaded is false. Once it is true, the item's
                    // tracking creative is left unchanged.
                    if (!loaded) {
                        uiModel.setTrackingCreative(ItemDisplayUtils.isVisibleOnScreen(productImage));
                    }
                }
            };
        }
        return callback;
    }

    /**
     * Items with no section, or with a section that is not branded, are tracked as plain menu
     * clicks.
     */
    private ProductClickedSection getSectionTranckingType() {
        if (uiModel.getSection() != null && uiModel.getSection().isBranded()) {
            return ProductClickedSection.BRANDED_SHELVE;
        } else {
            return ProductClickedSection.MENU;
        }
    }

    private void initUi() {
        // Every child view comes from CardViewGeneric getters, so the item view passed in must be
        // a CardViewGeneric.
        productImage = ((CardViewGeneric) itemView).getProductImage();
        productName = ((CardViewGeneric) itemView).getProductNameTextView();
        deliveryFeeLayout = ((CardViewGeneric) itemView).getDeliveryFeeFree();
        price = ((CardViewGeneric) itemView).getPriceTextView();
        seePrice = ((CardViewGeneric) itemView).getSeePriceTextView();
        pricePerUnit = ((CardViewGeneric) itemView).getPricePerUnitTextView();
        priceDiscount = ((CardViewGeneric) itemView).getPriceDiscountTextView();

        // Resolved once here and reused on each bind to switch the price colour between discounted
        // and normal.
        discountColor = ContextCompat.getColor(context, R.color.turquoise_text);
        normalColor = ContextCompat.getColor(context, R.color.primary);
    }

    private void setDeliveryFee(boolean showDeliveryFee) {
        if (showDeliveryFee) {
            deliveryFeeLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryFeeLayout.setVisibility(View.GONE);
        }
    }

    public void bindView(@NonNull RestaurantMenuItem item, Boolean loaded) {
        uiModel = item;
        this.loaded = loaded;
        // Both branches are needed, so that a recycled cell that showed a from-price label hides
        // it for an item without one.
        if (uiModel.isPriceFrom()) {
            ((CardViewGeneric) itemView).setFromPriceLabelVisible();
        } else {
            itemView.findViewById(R.id.priceFrom).setVisibility(View.GONE);
        }
        /* showing shelve delivery fee */
        setDeliveryFee(uiModel.getMenuProduct().hasDeliveryFee());
        /* showing shelve item data */
        productName.setText(uiModel.getName());
        fontsUtil.setTypefaceBold(productName);
        // Resetting the price to regular type first keeps a cell that earlier showed a discount,
        // which turns the price bold below, from staying bold.
        fontsUtil.setTypefaceRegular(price);
        // A discount string of exactly "0" means no discount. Example: discount "8.50", price
        // "10.00" and symbol "$" show "$8.50" in the discount colour and "$10.00" struck through
        // beside it.
        if (!uiModel.getPriceDiscount().equals("0")) {
            price.setText(currencySymbol + uiModel.getPriceDiscount());
            price.setTextColor(discountColor);
            fontsUtil.setTypefaceBold(price);
            priceDiscount.setPaintFlags(priceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceDiscount.setText(currencySymbol + uiModel.getPrice());
            priceDiscount.setVisibility(View.VISIBLE);
        } else {
            price.setText(currencySymbol + uiModel.getPrice());
            price.setTextColor(normalColor);
            priceDiscount.setVisibility(View.GONE);
        }

        // Runs after the discount setup and before the hide-price check, so whatever it sets on
        // the two price views can still be hidden below.
        subsidizedProductUtils.getValue().setSubsidizedProductView(uiModel.getMenuProduct(), price, priceDiscount, currencySymbol, fontsUtil);
        // Prices are hidden only when the adapter asks for it and the product itself is flagged.
        // In that case the see-price label replaces both price views.
        boolean hidesPrice = hidePrices && uiModel.getMenuProduct().isHidesPrice();

        if (hidesPrice) {
            seePrice.setVisibility(View.VISIBLE);
            priceDiscount.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
        } else {
            seePrice.setVisibility(View.GONE);
            price.setVisibility(View.VISIBLE);
        }

        // The per-unit line is shown only for items that allow it, and never while prices are
        // hidden.
        if (uiModel.canShowPricePerUnit() && !hidesPrice) {
            pricePerUnit.setVisibility(View.VISIBLE);
            pricePerUnit.setText(context.getString(R.string.price_per_unit, uiModel.getMeasurementUnit().getSingular(), currencySymbol, uiModel.getPricePerMeasurementUnit()));
        } else {
            pricePerUnit.setVisibility(View.GONE);
        }

        if (uiModel.isMostRequested()) {
            // Replaces the name set earlier with the star-spaced format, so this must stay after
            // the plain setText.
            productName.setText(String.format(context.getString(R.string.menu_pictures_star_spacing), uiModel.getName()));
            ((CardViewGeneric) itemView).setMostRequested(true);
        } else {
            ((CardViewGeneric) itemView).setMostRequested(false);
        }

        // Only the placeholder differs by business type: groceries and pharmacy get their own
        // layouts, while restaurant, drinks and any other type share the restaurant one. Every
        // case uses the same error image and callback.
        switch (type) {
            case GROCERIES:
                imageLoader.load(uiModel.getImage()).placeholder(R.drawable.layout_2_3_market).error(R.drawable.no_photo_placeholder_45)
                        .callback(getCallback()).into(productImage);
                break;
            case PHARMACY:
                imageLoader.load(uiModel.getImage()).placeholder(R.drawable.layout_2_3_pharma).error(R.drawable.no_photo_placeholder_45)
                        .callback(getCallback()).into(productImage);
                break;
            case RESTAURANT:
                imageLoader.load(uiModel.getImage()).placeholder(R.drawable.layout_2_3_restaurants).error(R.drawable.no_photo_placeholder_45)
                        .callback(getCallback()).into(productImage);
                break;
            case DRINKS:
                imageLoader.load(uiModel.getImage()).placeholder(R.drawable.layout_2_3_restaurants).error(R.drawable.no_photo_placeholder_45)
                        .callback(getCallback()).into(productImage);
                break;
            default:
                imageLoader.load(uiModel.getImage()).placeholder(R.drawable.layout_2_3_restaurants).error(R.drawable.no_photo_placeholder_45)
                        .callback(getCallback()).into(productImage);
        }

    }

}
