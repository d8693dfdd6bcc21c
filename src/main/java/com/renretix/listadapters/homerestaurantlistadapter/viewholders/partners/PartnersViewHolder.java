/*
 * Fills a partner card in a horizontal swimlane from a Shop, showing its header and logo images,
 * name, discount badge, rating and delivery time, and posts a PartnerItemClick on the RxBus
 * singleton when the card is tapped. The from method inflates the view binding, and the
 * constructor sizes the card once from the display metrics and the item count. bindView then runs
 * the load helpers. Each helper sets every view it touches on both branches, so a recycled card
 * shows nothing left over from an earlier shop.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.partners;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.renretix.R;
import com.renretix.baseui.extensions.ImageViewExtensionsKt;
import com.renretix.databinding.PartnerSwimlaneItemBinding;
import com.renretix.listadapters.homerestaurantlistadapter.ItemDisplayUtils;
import com.renretix.listadapters.homerestaurantlistadapter.swimlanes.SwimlaneViewHolder;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.servicecore.internal.providers.ImageUrlProvider;
import com.renretix.services.core.RxBus;

import org.koin.java.KoinJavaComponent;

@Deprecated
public class PartnersViewHolder extends SwimlaneViewHolder<Shop> {

    private PartnerSwimlaneItemBinding binding;
    private static final float SINGLE_ITEM_WIDTH = 100F;
    private static final float ITEM_WIDTH = 80F;
    private static final String PERCENTAGE = "%";
    private static final String PROFILE_HEADER_URL = "https://images.cdn.example/image/app/profile-headers/%1$s?webp=1&quality=90&width=750";
    private static final String BACKGROUND_HEADER_URL = "https://images.cdn.example/image/app/header-backgrounds/mobile/%1$s?webp=1&quality=90&width=750";
    private static final String HORAS = "horas";
    private static final String Y = "y";
    private static final String ENTRE = "Entre";
    /**
     * Resolved from Koin when the holder is built; loadLogo puts its base URL in front of the
     * shop's logo value.
     */
    private ImageUrlProvider imageUrlProvider = KoinJavaComponent.get(ImageUrlProvider.class);

    public PartnersViewHolder(PartnerSwimlaneItemBinding binding, DisplayMetrics displayMetrics, int numberOfItems) {
        super(binding.getRoot());
        this.binding = binding;
        // Width is ItemDisplayUtils.containerWidth for 80 when there are several items, or 100 for
        // a single one, minus the end padding that getEndPadding computes from the count and the
        // one_standard_size dimension.
        itemView.getLayoutParams().width =  ItemDisplayUtils.containerWidth(displayMetrics, getItemWidthPercentage(numberOfItems)) - ItemDisplayUtils.getEndPadding(itemView.getContext(), numberOfItems, R.dimen.one_standard_size);
    }

    public static PartnersViewHolder from(ViewGroup parent, DisplayMetrics displayMetrics, int numberOfItems) {
        PartnerSwimlaneItemBinding binding = PartnerSwimlaneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PartnersViewHolder(binding, displayMetrics, numberOfItems);
    }

    private void loadDiscount(Shop shop) {
        boolean hasDiscount = shop.isDiscountEnabled();
        binding.discountBackground.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        binding.partnerDiscountOff.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        binding.partnerDiscount.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden; a discount of 15 shows as "15%".
        binding.partnerDiscount.setText(shop.getDiscount() + PERCENTAGE);
    }

    private void loadHeader(Shop shop) {
        // A custom header uses the profile-headers template and any other header uses the
        // header-backgrounds template; in either case the header image value replaces %1$s.
        String headerUrl = shop.isHeaderCustom() ?
            String.format(PROFILE_HEADER_URL, shop.getHeaderImage()) :
            String.format(BACKGROUND_HEADER_URL, shop.getHeaderImage());
        ImageViewExtensionsKt.setImage(binding.partnerHeaderImage, headerUrl, R.drawable.popular_dishes_restaurant, R.drawable.popular_dishes_restaurant);
    }

    private void loadLogo(Shop shop) {
        // This is plain concatenation with no separator added, so the logo value must join
        // directly onto the base URL.
        String imageUrl = imageUrlProvider.getS3BaseUrlImage() + shop.getLogo();
        ImageViewExtensionsKt.setImage(binding.partnerLogo, imageUrl, R.drawable.no_photo_placeholder, R.drawable.no_photo_placeholder);
    }

    private void loadRating(Shop shop) {
        // Only restaurants show the rating and its separator; every other business type hides
        // both.
        if (shop.getBusinessType() == BusinessType.RESTAURANT) {
            binding.partnerRating.setVisibility(View.VISIBLE);
            binding.textViewSeparator.setVisibility(View.VISIBLE);
            binding.partnerRating.setRating(shop.getGeneralScore());
        } else {
            binding.partnerRating.setVisibility(View.GONE);
            binding.textViewSeparator.setVisibility(View.GONE);
        }
    }

    private void loadTime(Shop shop) {
        if (shop.getDeliveryTime() != null) {
            String deliveryTime;
            // Example without hours: "Entre 30 y 45'" first loses the quote, then has its y turned
            // into a dash, then loses Entre and all spaces, giving "30-45". " min" is appended
            // after the space removal, so its own space is kept.
            if (!shop.getDeliveryTime().contains(HORAS)) {
                deliveryTime = shop.getDeliveryTime().
                        replace("'", "").
                        replace(Y, "-").
                        replace(ENTRE, "").
                        replace(" ", "") + " min";
            } else {
                // With hours, the text is kept and only the word becomes h, so "1 horas" shows as
                // "1 h".
                deliveryTime = shop.getDeliveryTime().replace(HORAS, "h");
            }
            binding.partnerDeliveryTime.setText(deliveryTime);
        } else {
            binding.partnerDeliveryTime.setText("");
        }
        // A null drawable clears the start icon, so a non-express shop never keeps the express
        // icon from a recycled row.
        Drawable expressDrawable = shop.isExpress() ? ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_express) : null;
        binding.partnerDeliveryTime.setCompoundDrawablesRelativeWithIntrinsicBounds(expressDrawable, null, null, null);
    }

    @Override
    public void bindView(final Shop shop, final int position, TrackingSwimlane swimlane) {
        // With a null shop nothing is rebound, and the card keeps its previous content and click
        // listener.
        if (shop != null) {
            loadHeader(shop);
            loadLogo(shop);
            binding.textViewName.setText(shop.getName());
            loadDiscount(shop);
            loadRating(shop);
            loadTime(shop);
            itemView.setOnClickListener(view -> RxBus.getInstance().send(new PartnerItemClick(shop, position, swimlane)));
        }
    }

    private float getItemWidthPercentage(int itemsCount) {
        return itemsCount > 1 ? ITEM_WIDTH : SINGLE_ITEM_WIDTH;
    }

    public static class PartnerItemClick {
        Shop shop;
        int position;
        TrackingSwimlane swimlane;

        public PartnerItemClick(Shop shop, int position, TrackingSwimlane swimlane) {
            this.shop = shop;
            this.position = position;
            this.swimlane = swimlane;
        }

        public int getPosition() {
            return position;
        }

        public Shop getShop() {
            return shop;
        }

        public TrackingSwimlane getSwimlane() {
            return swimlane;
        }
    }

    public static class PartnerViewAllClick {
        String code;
        TrackingSwimlane trackingSwimlane;

        public PartnerViewAllClick(String code, TrackingSwimlane trackingSwimlane) {
            this.code = code;
            this.trackingSwimlane = trackingSwimlane;
        }

        public String getCode() {
            return code;
        }

        public TrackingSwimlane getTrackingSwimlane() {
            return trackingSwimlane;
        }
    }

}
