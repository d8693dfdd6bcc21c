/*
 * Builds a product card from one of two layouts and adapts image height, margins, widths and
 * visible sections to one of six card types. Construction inflates the layout into this view,
 * reads the type from XML attributes when they are given, binds the eighteen child views, and then
 * applies the type's tweaks through setCardViewType. Binding has to come first because every tweak
 * touches bound views. Callers then fill the card through the view getters and the small setters
 * for the price label, star and shop name.
 */
package com.renretix.activities.customviews.cardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobmedianet.appetito24.R;

@Deprecated
public class CardViewGeneric extends LinearLayout {

    /**
     * These fields are filled by the binding in initView and are null before it runs or after
     * unbinding.
     */
    @BindView(R.id.productImage)
    ImageView productImage;
    @BindView(com.renretix.R.id.layoutInformation)
    LinearLayout layoutInformation;
    @BindView(com.renretix.R.id.shopName)
    TextView shopName;
    @BindView(com.renretix.R.id.time)
    TextView time;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.textViewPriceDiscount)
    TextView textViewPriceDiscount;
    @BindView(R.id.productDescription)
    TextView textViewProductDescription;
    @BindView(com.renretix.R.id.priceFrom)
    TextView priceFrom;
    @BindView(com.renretix.R.id.textViewSeePrice)
    TextView textViewSeePrice;
    @BindView(R.id.textViewPricePerUnit)
    TextView textViewPricePerUnit;
    @BindView(com.renretix.R.id.product_star)
    ImageView productStar;
    @BindView(com.renretix.R.id.thunderIcon)
    ImageView thunderIcon;
    @BindView(R.id.cardView)
    LinearLayout cardView;
    @BindView(com.renretix.R.id.productInfoLayout)
    RelativeLayout productInfoLayout;
    @BindView(com.renretix.R.id.nameLayout)
    RelativeLayout nameLayout;
    @BindView(com.renretix.R.id.priceLayout)
    RelativeLayout priceLayout;
    @BindView(com.renretix.R.id.deliveryFeeFree)
    LinearLayout deliveryFeeFree;
    /**
     * Type chosen at construction. setCardViewType applies a type without storing it here, so this
     * field keeps its construction-time value.
     */
    private CardViewType cardViewType;
    private Context context;

    public CardViewGeneric(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CardViewGeneric(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public CardViewGeneric(Context context, CardViewType cardViewType) {
        super(context);
        initView(context, null, cardViewType);
    }

    /**
     * Starts from FEATURE_PRODUCTS_ITEM, which loadXMLAttrs replaces when attrs is non-null. Both
     * XML constructors always inflate card_view_generic, even for the no-result type.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        cardViewType = CardViewType.FEATURE_PRODUCTS_ITEM; //type default

        // With this view as root, inflate attaches the layout and returns this view itself, so the
        // bind below targets the CardViewGeneric.
        View cardViewInflated = inflate(getContext(), com.renretix.R.layout.card_view_generic, this);
        loadXMLAttrs(attrs);
        ButterKnife.bind(cardViewInflated);
        setCardViewType(cardViewType);
    }

    /**
     * Programmatic path: attrs is always null here, so loadXMLAttrs leaves the given type
     * untouched. A null type inflates and binds nothing, which leaves every bound field null.
     */
    private void initView(Context context, AttributeSet attrs, CardViewType cardViewType) {
        this.context = context;
        View cardViewInflated = null;
        if (cardViewType != null) {
            this.cardViewType = cardViewType;
            switch (this.cardViewType) {
                // Only this type uses the no-result layout, which is bound with the same eighteen
                // ids as card_view_generic.
                case SHELVES_DETAIL_NO_RESULT_ITEM:
                    cardViewInflated = inflate(getContext(), com.renretix.R.layout.card_view_product_no_result, this);
                    break;
                default:
                    cardViewInflated = inflate(getContext(), com.renretix.R.layout.card_view_generic, this);
                    break;
            }

            loadXMLAttrs(attrs);
            ButterKnife.bind(cardViewInflated);
            setCardViewType(this.cardViewType);
        }
    }

    private void loadXMLAttrs(AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 is the first attribute of the CardViewGeneric styleable. When it is missing,
            // getInt returns 0, which maps to FEATURE_PRODUCTS_ITEM. A failure is logged and keeps
            // the current type, and recycle runs either way.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, com.renretix.R.styleable.CardViewGeneric, 0, 0);
            try {
                cardViewType = xmlEnumToCardViewTypeEnum(typedArray.getInt(0, 0));
            } catch (Exception e) {
                Log.e("CardViewGeneric", e.getMessage());
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Card view type in featured products area
     */
    private void setCardViewTypeFeaturedProducts() {
        //image height
        ViewGroup.LayoutParams paramsProductImage = productImage.getLayoutParams();
        // getDimension returns a float in pixels and the cast truncates it, so 180.75 becomes 180.
        // The height is changed in place on the existing params.
        paramsProductImage.height = (int) getResources().getDimension(com.renretix.R.dimen.feature_products_image_height);

        layoutInformation.setVisibility(View.VISIBLE);
        textViewProductDescription.setVisibility(GONE);

        priceFrom.setVisibility(GONE);

        // Margins are cleared only when the parent supplied margin-capable params, and
        // requestLayout then applies the change.
        if (nameLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) nameLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            nameLayout.requestLayout();
        }

        if (priceLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) priceLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            priceLayout.requestLayout();
        }
    }

    /**
     * Card view type in featured products area
     */
    private void setCardViewTypeFeaturedProductsSingleItem() {
        //image height
        ViewGroup.LayoutParams paramsProductImage = productImage.getLayoutParams();
        paramsProductImage.height = (int) getResources().getDimension(com.renretix.R.dimen.feature_products_image_height);

        layoutInformation.setVisibility(View.VISIBLE);
        textViewProductDescription.setVisibility(GONE);

        priceFrom.setVisibility(GONE);

        // card container margin
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Replacing the params drops any width or margins the layout set.
        // LinearLayout.LayoutParams extends MarginLayoutParams, so the check below always passes
        // and the card gets only a left margin.
        cardView.setLayoutParams(params);
        if (cardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // getDimensionPixelSize rounds to whole pixels instead of truncating, unlike the
            // getDimension casts elsewhere in this class.
            int halfMargin = context.getResources().getDimensionPixelSize(com.renretix.R.dimen.half_bit_standard_size);
            ((ViewGroup.MarginLayoutParams) cardView.getLayoutParams()).setMargins(halfMargin, 0, 0, 0);
            nameLayout.requestLayout();
        }

        if (nameLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) nameLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            nameLayout.requestLayout();
        }

        if (priceLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) priceLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            priceLayout.requestLayout();
        }
    }

    /**
     * Card view type in popular dishes area
     */
    private void setCardViewTypePopularDishesItem() {
        // Padding is horizontal only; the float is truncated to whole pixels on both sides.
        float margin = context.getResources().getDimension(com.renretix.R.dimen.text_padding_card);
        productInfoLayout.setPadding((int) margin, 0, (int) margin, 0);
        //image height
        ViewGroup.LayoutParams paramsProductImage = productImage.getLayoutParams();
        paramsProductImage.height = (int) getResources().getDimension(com.renretix.R.dimen.highlighted_products_image_height);

        // Hides the information row and pushes the name and price rows down by
        // half_bit_standard_size each.
        layoutInformation.setVisibility(GONE);
        ((ViewGroup.MarginLayoutParams) nameLayout.getLayoutParams()).setMargins(0, (int) context.getResources().getDimension(com.renretix.R.dimen.half_bit_standard_size), 0, 0);
        ((ViewGroup.MarginLayoutParams) priceLayout.getLayoutParams()).setMargins(0, (int) context.getResources().getDimension(com.renretix.R.dimen.half_bit_standard_size), 0, 0);
    }

    /**
     * Card view type in detail shelve (products)
     */
    private void setCardViewTypeShelveDetailItem() {
        //image height
        ViewGroup.LayoutParams params = productImage.getLayoutParams();
        params.height = (int) getResources().getDimension(com.renretix.R.dimen.shelves_product_detail_image_height);
        // FIT_CENTER scales the whole image to fit the fixed height and keeps its aspect ratio.
        productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        LinearLayout.LayoutParams paramsLinear = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cardView.setLayoutParams(paramsLinear);

        layoutInformation.setVisibility(GONE);
        textViewProductDescription.setVisibility(GONE);
    }

    private void setCardViewTypeShelveDetailNoResultItem() {
        //image height
        ViewGroup.LayoutParams params = productImage.getLayoutParams();
        // Matches the detail item except for the image height dimension. This type alone is
        // inflated from the no-result layout when the card is built in code.
        params.height = (int) getResources().getDimension(com.renretix.R.dimen.shelves_product_detail_image_no_result_height);
        productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        LinearLayout.LayoutParams paramsLinear = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cardView.setLayoutParams(paramsLinear);

        layoutInformation.setVisibility(GONE);
        textViewProductDescription.setVisibility(GONE);
    }

    /**
     * Card view type in detail shelve (product shelves)
     */
    private void setCardViewTypeShelveItem() {
        layoutInformation.setVisibility(GONE);
        // CENTER_INSIDE centres the image and only scales it down, never up.
        productImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        textViewProductDescription.setVisibility(View.GONE);

        // image size
        ViewGroup.LayoutParams params = productImage.getLayoutParams();
        // Sets a fixed image height and, in the next statement, a fixed card width. Both are
        // edited in place on the existing params.
        params.height = (int) getResources().getDimension(com.renretix.R.dimen.shelves_product_image_height);

        // card container width
        cardView.getLayoutParams().width = (int) getResources().getDimension(com.renretix.R.dimen.shelves_product_card_width);
    }

    /**
     * XML values do not follow the enum's declaration order: SHELVES_DETAIL_NO_RESULT_ITEM is
     * ordinal 0 but XML 5, so the mapping is spelled out. Any value outside 0 to 5 gives
     * FEATURE_PRODUCTS_ITEM.
     */
    private CardViewType xmlEnumToCardViewTypeEnum(int xmlCardViewType) {
        CardViewType result;
        switch (xmlCardViewType) {
            case 1:
                result = CardViewType.FEATURE_PRODUCTS_SINGLE_ITEM;
                break;
            case 2:
                result = CardViewType.SHELVES_ITEM;
                break;
            case 3:
                result = CardViewType.SHELVES_DETAIL_ITEM;
                break;
            case 4:
                result = CardViewType.POPULAR_DISHES_ITEM;
                break;
            case 5:
                result = CardViewType.SHELVES_DETAIL_NO_RESULT_ITEM;
                break;
            case 0:
            default:
                result = CardViewType.FEATURE_PRODUCTS_ITEM;
                break;
        }
        return result;
    }

    /**
     * The getters expose bound views for callers to fill, and they return null if binding did not
     * happen.
     */
    public LinearLayout getCardView() {
        return cardView;
    }

    public LinearLayout getDeliveryFeeFree() {
        return deliveryFeeFree;
    }

    public TextView getPriceDiscountTextView() {
        return textViewPriceDiscount;
    }

    public TextView getPricePerUnitTextView() {
        return textViewPricePerUnit;
    }

    public TextView getPriceTextView() {
        return textViewPrice;
    }

    public TextView getProductDescriptionTextView() {
        return textViewProductDescription;
    }

    public ImageView getProductImage() {
        return productImage;
    }

    public RelativeLayout getProductInfoLayout() {
        return productInfoLayout;
    }

    public TextView getProductNameTextView() {
        return productName;
    }

    public TextView getSeePriceTextView() {
        return textViewSeePrice;
    }

    public ImageView getThunderIcon() {
        return thunderIcon;
    }

    public TextView getTimeTextView() {
        return time;
    }

    /**
     * Applies the given type's tweaks on top of the current state, so a type switched after
     * construction can leave earlier changes, such as replaced card params, in place. A null type
     * throws NullPointerException from the switch.
     */
    public void setCardViewType(CardViewType cardViewType) {
        switch (cardViewType) {
            case FEATURE_PRODUCTS_ITEM:
                setCardViewTypeFeaturedProducts();
                break;
            case FEATURE_PRODUCTS_SINGLE_ITEM:
                setCardViewTypeFeaturedProductsSingleItem();
                break;
            case SHELVES_ITEM:
                setCardViewTypeShelveItem();
                break;
            case SHELVES_DETAIL_ITEM:
                setCardViewTypeShelveDetailItem();
                break;
            case POPULAR_DISHES_ITEM:
                setCardViewTypePopularDishesItem();
                break;
            case SHELVES_DETAIL_NO_RESULT_ITEM:
                setCardViewTypeShelveDetailNoResultItem();
                break;
        }
    }

    /**
     * The featured types hide priceFrom during setup; this setter only shows it, and nothing here
     * hides it again.
     */
    public void setFromPriceLabelVisible() {
        priceFrom.setVisibility(View.VISIBLE);
    }

    public void setMostRequested(boolean mostRequested) {
        if (mostRequested) {
            productStar.setVisibility(View.VISIBLE);
        } else {
            productStar.setVisibility(GONE);
        }
    }

    /**
     * Re-measures the shop name view after its text changes.
     */
    public void setShopName(String shopName) {
        this.shopName.setText(shopName);
        this.shopName.requestLayout();
    }

    /**
     * Six card types. The declaration order matters only for ordinals, which the XML mapping does
     * not use.
     */
    public enum CardViewType {
        SHELVES_DETAIL_NO_RESULT_ITEM,
        FEATURE_PRODUCTS_ITEM,
        FEATURE_PRODUCTS_SINGLE_ITEM,
        SHELVES_ITEM,
        SHELVES_DETAIL_ITEM,
        POPULAR_DISHES_ITEM
    }

}
