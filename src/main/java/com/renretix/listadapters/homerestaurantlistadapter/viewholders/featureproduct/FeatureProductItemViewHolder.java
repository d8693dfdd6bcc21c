/*
 * Sizes a card in a swimlane to a share of the screen width and fills it with a featured product:
 * name, shop, price, delivery time, product image and, for express products, a tinted channel
 * icon. The constructor fixes the width and parses the express color once. Each bindView re-binds
 * the views, installs the touch and click listeners and refreshes the content. Because onTouch
 * never consumes events, it records which zone a touch lands in before the click listener fires,
 * so the event posted on RxBus carries the zone, position and swimlane of the latest touch and
 * bind.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproduct;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.customviews.cardview.CardViewGeneric;
import com.renretix.listadapters.homerestaurantlistadapter.ItemDisplayUtils;
import com.renretix.listadapters.homerestaurantlistadapter.swimlanes.SwimlaneViewHolder;
import com.renretix.models.enums.SwimlaneViewModelType;
import com.renretix.models.models.banner.FeaturedProduct;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.services.core.RxBus;
import com.renretix.utils.imageloader.Callback;
import com.renretix.utils.imageloader.ImageLoader;

import java.text.DecimalFormat;

@Deprecated
public class FeatureProductItemViewHolder extends SwimlaneViewHolder<FeaturedProduct> implements View.OnTouchListener {

    @BindView(R.id.cvFeaturedProductItem)
    CardViewGeneric cvFeaturedProductItem;

    private boolean isSingleItem;
    private int count;
    private int itemWidth;
    private ImageLoader imageLoader;
    /**
     * Zero means no tint: it stays zero when there is no express channel or when its color cannot
     * be parsed.
     */
    private int iconColor;
    private String currencySymbol;
    private TrackingSwimlane swimlane;
    private FeaturedProduct featuredProduct;
    private Callback callback;
    private ImageView ivChannelIcon;
    /**
     * Set by onTouch from the latest touch event and read when the click event is built; null
     * until the first touch.
     */
    private String touchedZone;
    private String discountTrack;
    private Channel expressChannel;
    private int position;
    private ColorStateList defaultTimeTextColors;

    /**
     * Passed to ItemDisplayUtils.containerWidth as the width share: a count above 1 uses 65, and a
     * count of 1, 0 or below uses 100.
     */
    private static final float WIDTH_SINGLE_SIZE = 100f;
    private static final float WIDTH_LIST_SIZE = 65f;
    private static final int IMAGE_WIDTH_PIXELS = 750;
    private static final String IMAGE = "image";
    private static final String NAME = "name";
    private static final String INFO_CARD = "infocard";

    public FeatureProductItemViewHolder(View view, ImageLoader imageLoader, DisplayMetrics metrics, int count, String currencySymbol, Channel expressChannel) {
        super(view);
        this.imageLoader = imageLoader;
        this.isSingleItem = (count == 1);
        this.count = count;
        this.currencySymbol = currencySymbol;
        this.expressChannel = expressChannel;
        // The end padding is subtracted from the container width. The result is written to the
        // root view's layout params, which must already exist, and is reused for the card at every
        // bind.
        itemWidth = ItemDisplayUtils.containerWidth(metrics, getItemWidthPercentage(count)) - ItemDisplayUtils.getEndPadding(view.getContext(), count, R.dimen.margin_three_standardization);
        view.getLayoutParams().width = itemWidth;
        if (expressChannel != null) {
            try {
                // The color is parsed with an optional leading '#', so "#FF0000" becomes the opaque
                // 0xFFFF0000 and eight digits carry their own alpha. A missing or malformed color
                // throws, iconColor then stays 0, which setChannelIconColor reads as no tint.
                iconColor = Color.parseColor("#" + expressChannel.getIconColor().replaceFirst("^#", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Creates one callback on first use and reuses it for every icon load. It reads ivChannelIcon
     * when it fires, so it acts on the icon of the latest bind: a failed load hides the icon, and
     * a successful one shows it and applies the tint.
     */
    private Callback getCallback() {
        if (callback == null) {
            callback = new Callback() {
                @Override
                public void onError() {
                    if (ivChannelIcon != null) {
                        ivChannelIcon.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess() {
                    if (ivChannelIcon != null) {
                        ivChannelIcon.setVisibility(View.VISIBLE);
                        setChannelIconColor();
                    }
                }
            };
        }
        return callback;
    }


    /**
     * Builds the event from the fields left by the last bindView and onTouch. The swimlane and its
     * type must be non-null, since equals is called on the type. A PRODUCTS swimlane gives a
     * ClickFPEvent, and any other type gives a ClickAnyProductEvent.
     */
    private Object getClickEvent() {
        Object clickedEvent;
        if (swimlane.getType().equals(SwimlaneViewModelType.PRODUCTS.getValue())) {
            clickedEvent = new ClickFPEvent(featuredProduct, count, position, touchedZone, discountTrack);
            ((ClickFPEvent) clickedEvent).setTrackingSwimlane(swimlane);
        } else {
            clickedEvent = new ClickAnyProductEvent(featuredProduct, count, position, touchedZone, discountTrack);
            ((ClickAnyProductEvent) clickedEvent).setTrackingSwimlane(swimlane);
        }
        return clickedEvent;
    }

    /**
     * The image rectangle is tested first, so a point inside both the image and the info layout
     * counts as "image". A point in neither falls back to "infocard". Coordinates are truncated to
     * int.
     */
    private void handleFeaturedProductTouch(MotionEvent event) {
        Rect productImageRect = new Rect();
        Rect productNameRect = new Rect();
        RelativeLayout relativeLayout = cvFeaturedProductItem.getProductInfoLayout();

        cvFeaturedProductItem.getProductImage().getHitRect(productImageRect);
        relativeLayout.getHitRect(productNameRect);

        if (productImageRect.contains((int) event.getX(), (int) event.getY())) {
            touchedZone = IMAGE;
        } else if (productNameRect.contains((int) event.getX(), (int) event.getY())) {
            touchedZone = NAME;
        } else {
            touchedZone = INFO_CARD;
        }
    }


    /**
     * Runs on every bind that has a product and replaces the listeners each time. It must run
     * before loadFeaturedProductData, because it fetches ivChannelIcon, which the express icon
     * load and its callback use.
     */
    private void initViewStates() {
        if (isSingleItem) {
            cvFeaturedProductItem.setCardViewType(CardViewGeneric.CardViewType.FEATURE_PRODUCTS_SINGLE_ITEM);
        }
        cvFeaturedProductItem.setOnTouchListener(this);
        cvFeaturedProductItem.setOnClickListener(v -> {
            final Object clickEvent = getClickEvent();
            RxBus.getInstance().send(clickEvent);
        });
        ivChannelIcon = cvFeaturedProductItem.getThunderIcon();
    }

    /**
     * Loads the channel icon card into ivChannelIcon; the icon's visibility and tint then follow
     * the callback's result.
     */
    private void loadExpressChannelImage() {
        if (expressChannel != null) {
            final String imageUrl = "https://static.example/" + expressChannel.getIconCard();
            cvFeaturedProductItem.getProductImage().setVisibility(View.VISIBLE);
            imageLoader.load(imageUrl)
                    .callback(getCallback())
                    .into(ivChannelIcon);
        }
    }

    /**
     * The background value fills %1$s and the width fills %2$s, so a background of "abc.jpg"
     * requests ".../products/abc.jpg?webp=1&quality=90&width=750". The placeholder drawable shows
     * while loading and on failure.
     */
    private void loadFeatureProductImage() {
        final String imageUrl = String.format("https://images.example/image/shop/products/%1$s?webp=1&quality=90&width=%2$s", featuredProduct.getUrlBackground(), IMAGE_WIDTH_PIXELS);
        cvFeaturedProductItem.getProductImage().setVisibility(View.VISIBLE);
        imageLoader.load(imageUrl)
                .placeholderAndError(R.drawable.popular_dishes_restaurant)
                .into(cvFeaturedProductItem.getProductImage());
    }


    /**
     * The steps run in a fixed order inside one try. Any exception stops the remaining steps, so
     * later views keep whatever the previous binding left in them.
     */
    private void loadFeaturedProductData() {
        try {
            cvFeaturedProductItem.getProductNameTextView().setText(featuredProduct.getTitle());
            cvFeaturedProductItem.setShopName(featuredProduct.getRestauranteName());
            // "0.##" keeps at most two decimals and drops trailing zeros: 12.0 gives "12", 12.5
            // gives "12.5", 3.456 gives "3.46", 0.5 gives "0.5". The decimal separator follows the
            // default locale.
            final String productPrice = new DecimalFormat("0.##").format(featuredProduct.getPrice());
            final String productPriceWithCurrency = currencySymbol + productPrice;
            cvFeaturedProductItem.getPriceTextView().setText(productPriceWithCurrency);
            cvFeaturedProductItem.getProductInfoLayout().getLayoutParams().height = itemView.getResources().getDimensionPixelSize(R.dimen.feature_products_info_height);

            // Captured before any express tint is applied, so the stored default is the layout's
            // own color rather than an earlier product's tint.
            if (defaultTimeTextColors == null) {
                defaultTimeTextColors = cvFeaturedProductItem.getTimeTextView().getTextColors();
            }
            // channel id 2 is the express channel
            if (featuredProduct.getChannels() != null && featuredProduct.getChannels().contains(2)) {
                cvFeaturedProductItem.getThunderIcon().setVisibility(View.VISIBLE);
                if (expressChannel != null) {
                    loadExpressChannelImage();
                    // Unlike in the constructor, the color is parsed as given, so it needs its
                    // leading '#'. Otherwise parseColor throws, and the catch below skips the
                    // delivery time and the product image.
                    cvFeaturedProductItem.getTimeTextView().setTextColor(Color.parseColor(expressChannel.getIconColor()));
                }
            } else {
                cvFeaturedProductItem.getThunderIcon().setVisibility(View.GONE);
                // Restores the captured colors so that a recycled holder drops the tint of an
                // earlier express product.
                cvFeaturedProductItem.getTimeTextView().setTextColor(defaultTimeTextColors);
            }
            final String deliveryTime = String.format(itemView.getContext().getResources().getString(R.string.delivery_time_formatted),
                    featuredProduct.getDeliveryTimeMinMinutes(), featuredProduct.getDeliveryTimeMaxMinutes());
            cvFeaturedProductItem.getTimeTextView().setText(deliveryTime);
            loadFeatureProductImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setChannelIconColor() {
        try {
            if (iconColor != 0) {
                ivChannelIcon.setColorFilter(iconColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        handleFeaturedProductTouch(event);
        // Returning false leaves the touch unconsumed, so the card's click listener still fires
        // after the zone has been recorded.
        return false;
    }

    @Override
    public void bindView(FeaturedProduct featuredProduct, int position, TrackingSwimlane swimlane) {
        this.featuredProduct = featuredProduct;
        this.swimlane = swimlane;
        this.position = position;
        ButterKnife.bind(this, itemView);
        cvFeaturedProductItem.getLayoutParams().width = itemWidth;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cvFeaturedProductItem.getCardView().getLayoutParams();
        params.rightMargin = 0;
        params.topMargin = 0;
        if (featuredProduct != null) {
            initViewStates();
            loadFeaturedProductData();
        }
    }

    private float getItemWidthPercentage(int count) {
        return count > 1 ? WIDTH_LIST_SIZE : WIDTH_SINGLE_SIZE;
    }
}
