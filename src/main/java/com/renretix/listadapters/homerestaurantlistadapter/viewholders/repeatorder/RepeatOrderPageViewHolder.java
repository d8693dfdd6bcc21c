/*
 * Shows one past order in the repeat-order swimlane: the product list, the order date and time,
 * and the restaurant name and logo. When the widget is tapped, it posts a ClickRepeatOrderEvent on
 * the RxBus singleton. The constructor only fixes the card width. bindView binds the views and
 * stores the order and position, and initViewStates then fills the views from that stored order.
 * The holder is its own click listener, so onClick reads the stored fields and reports the order
 * from the latest bind.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.repeatorder;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.listadapters.homerestaurantlistadapter.ItemDisplayUtils;
import com.renretix.listadapters.homerestaurantlistadapter.swimlanes.SwimlaneViewHolder;
import com.renretix.models.models.shopping.RepeatOrderBasicInfo;
import com.renretix.models.models.shopping.product.ProductWidgetOrderDetails;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.models.utils.DateFormatter;
import com.renretix.services.core.RxBus;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class RepeatOrderPageViewHolder extends SwimlaneViewHolder<RepeatOrderBasicInfo> implements View.OnClickListener {

    @BindView(R.id.repeat_order_widget)
    RelativeLayout repeatOrderWidget;
    @BindView(R.id.order_product_names)
    TextView orderContentTextView;
    @BindView(R.id.order_date)
    TextView orderDateTextView;
    @BindView(com.mobmedianet.appetito24.R.id.restaurant_name)
    TextView restaurantNameTextView;
    @BindView(R.id.restaurant_logo)
    ImageView restaurantImage;

    private RepeatOrderBasicInfo orderBasicInfo;
    private int position;

    private final float WIDTH_LIST_SIZE = 80F;
    private final float WIDTH_SINGLE_SIZE = 100F;

    private ImageLoader imageLoader;
    private ShopUtils shopUtils;

    private static final String MULTIPLIER_STRING = "x ";
    private static final String SEPARATOR_DOT_STRING = " \u0387 ";

    /**
     * Parses the same yyyy-MM-dd'T'HH:mm:ss'Z' timestamp twice, once into dd/MM/yy and once into
     * HH:mm. It then joins the two around the localized home_repeat_order_widget_hour string with
     * single spaces.
     */
    private String concatenateDatesAndHour(String registerDate) {
        String formattedRegisterDate = DateFormatter.formatDate(registerDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yy");
        String formattedRegisterHour = DateFormatter.formatDate(registerDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", "HH:mm");
        return formattedRegisterDate
                + " "
                + getContext().getString(R.string.home_repeat_order_widget_hour)
                + " "
                + formattedRegisterHour;
    }

    /**
     * Builds "quantityx name" entries joined by SEPARATOR_DOT_STRING, which is added only once the
     * string is non-empty. For example, 2 Pizza and 1 "Fish & Chips" give "2x Pizza", then the
     * separator, then "1x Fish &amp; Chips". Names are HTML-escaped because the result is parsed
     * with Html.fromHtml. A null name appears as the text null, and an empty list gives an empty
     * string.
     */
    private String formatBoldText(ArrayList<ProductWidgetOrderDetails> orderProducts) {
        String boldString = "";
        for (ProductWidgetOrderDetails product : orderProducts) {
            if (!boldString.isEmpty()) {
                boldString += SEPARATOR_DOT_STRING;
            }
            boldString += product.getQuantity();
            boldString += MULTIPLIER_STRING;
            boldString += TextUtils.htmlEncode(String.valueOf(product.getProductName()));
        }
        return boldString;
    }

    public RepeatOrderPageViewHolder(View view, ImageLoader imageLoader, DisplayMetrics displayMetrics, ShopUtils shopUtils, int position) {
        super(view);
        this.imageLoader = imageLoader;
        this.shopUtils = shopUtils;
        // The int argument picks the width: a value above 1 uses 80 and any other uses 100 for
        // containerWidth, minus the end padding that getEndPadding returns for that value.
        view.getLayoutParams().width = ItemDisplayUtils.containerWidth(displayMetrics, getItemWidthPercentage(position)) - ItemDisplayUtils.getEndPadding(view.getContext(), position);
    }

    private Context getContext() {
        return itemView.getContext();
    }

    private void initViewStates() {

        // The flag form of fromHtml exists from API 24, and earlier versions only have the
        // single-argument form. In both cases product text is parsed as HTML, with markup
        // characters in names escaped beforehand.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            orderContentTextView.setText(Html.fromHtml(formatBoldText(orderBasicInfo.getProducts()), Html.FROM_HTML_MODE_LEGACY));
        } else {
            orderContentTextView.setText(Html.fromHtml(formatBoldText(orderBasicInfo.getProducts())));
        }

        orderDateTextView.setText(concatenateDatesAndHour(orderBasicInfo.getRegisterDate()));
        // getResto must be non-null here, because its name and logo are read directly.
        restaurantNameTextView.setText(orderBasicInfo.getResto().getRestaurantName());

        imageLoader.load(shopUtils.getLogoImageUrl(orderBasicInfo.getResto().getLogo())).into(restaurantImage);

        repeatOrderWidget.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the widget's id triggers an event; any other view id does nothing.
        switch (v.getId()) {
            case R.id.repeat_order_widget:
                RxBus.getInstance().send(new ClickRepeatOrderEvent(this.orderBasicInfo, this.position));
                break;
        }
    }

    @Override
    public void bindView(RepeatOrderBasicInfo basicOrderInfo, int position, TrackingSwimlane swimlane) {
        // The views are bound before initViewStates writes to them, and the order and position are
        // stored before it reads them.
        ButterKnife.bind(this, itemView);
        this.orderBasicInfo = basicOrderInfo;
        this.position = position;
        initViewStates();
    }

    private float getItemWidthPercentage(int itemsCount) {
        return itemsCount > 1 ? WIDTH_LIST_SIZE : WIDTH_SINGLE_SIZE;
    }

    /**
     * This is an inner, non-static class, so each event also refers to the holder that created it;
     * its constructor is package-private.
     */
    public class ClickRepeatOrderEvent {
        public RepeatOrderBasicInfo orderClicked;
        public int position;

        ClickRepeatOrderEvent(RepeatOrderBasicInfo orderClicked, int position) {
            this.orderClicked = orderClicked;
            this.position = position;
        }
    }

}
