/*
 * Fills one partner card from the Shop inside a PartnersViewModel: the header and logo images, the
 * name, the discount badge, the rating, the delivery time and the favourite toggle. Touch
 * listeners on the rating, name and logo write a zone label into touchedZone before the card's
 * click listener runs. That listener reports the label with the adapter position, or "infocard"
 * when no label was set, and then clears it. Tapping the favourite icon flips the shop's flag in
 * place, sends a tracking event and calls the favourite callback. The constructor sets padding and
 * margin once and then attaches the touch listeners.
 */
package com.renretix.shoplist.ui.adapter.viewholder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.common.base.Strings;
import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.baseui.extensions.ImageViewExtensionsKt;
import com.renretix.databinding.PartnerSwimlaneItemBinding;
import com.renretix.gtmtracking.favorites.FavoritesDispatcher;
import com.renretix.listadapters.callbacks.FavouritesOnClickCallback;
import com.renretix.listadapters.homerestaurantlistadapter.ShopListItemClickListener;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.servicecore.internal.providers.ImageUrlProvider;
import com.renretix.shoplist.R;
import com.renretix.shoplist.ui.vo.PartnersViewModel;

import org.koin.java.KoinJavaComponent;

@Deprecated
public class PartnersViewHolder extends PagedViewHolder {
    private static final String LOGO_TOUCHED = "logo";
    private static final String NAME_TOUCHED = "name";
    private static final String RATING_TOUCHED = "rating";
    private static final String CARD_TOUCHED = "infocard";

    private PartnerSwimlaneItemBinding binding;
    private ShopListItemClickListener shopClickedListener;
    private FavouritesOnClickCallback favouriteClickedListener;
    /**
     * Shared between the touch listeners, which write it, and the card click listener, which reads
     * it and resets it to "".
     */
    private String touchedZone;

    /**
     * Resolved from Koin once per holder, when the holder is constructed; loadLogo takes its base
     * URL from it.
     */
    private ImageUrlProvider imageUrlProvider = KoinJavaComponent.get(ImageUrlProvider.class);

    public PartnersViewHolder(PartnerSwimlaneItemBinding binding, ShopListItemClickListener shopClickedListener,
                              FavouritesOnClickCallback favouriteClickedListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.shopClickedListener = shopClickedListener;
        this.favouriteClickedListener = favouriteClickedListener;

        int sizeMedium = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.one_standard_size);
        int halfMediumSized = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.half_bit_standard_size);

        binding.partnerMainContainer.setPadding(sizeMedium, sizeMedium, sizeMedium, sizeMedium);
        // The cast only works while discountBackground sits in a ConstraintLayout. setLayoutParams
        // is called again so that the changed start margin takes effect.
        ConstraintLayout.MarginLayoutParams discountBackgroundLayoutParams = (ConstraintLayout.LayoutParams) binding.discountBackground.getLayoutParams();
        discountBackgroundLayoutParams.setMarginStart(halfMediumSized);
        binding.discountBackground.setLayoutParams(discountBackgroundLayoutParams);


        // Runs last because the touch listeners need the binding field assigned above.
        init();
    }

    public static PartnersViewHolder from(ViewGroup parent, ShopListItemClickListener clickedListener, FavouritesOnClickCallback favouriteClickedListener) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        PartnerSwimlaneItemBinding binding = PartnerSwimlaneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PartnersViewHolder(binding, clickedListener, favouriteClickedListener);
    }

    @Override
    public void bindView(Object object) {
        // A null item leaves the views showing whatever was bound before. Any non-null object that
        // is not a PartnersViewModel throws ClassCastException on the cast.
        if (object != null) {
            PartnersViewModel viewModel = (PartnersViewModel) object;
            loadHeader(viewModel.getShop());
            loadLogo(viewModel.getShop());
            binding.textViewName.setText(viewModel.getShop().getName());
            loadDiscount(viewModel.getShop());
            loadRating(viewModel.getShop());
            loadTime(viewModel.getShop());
            loadFavorite(viewModel.getShop(), viewModel.isUserLogged());
            // Set again on every bind. getAdapterPosition is read when the click happens, so the
            // reported position matches the holder's current slot.
            itemView.setOnClickListener((view) -> {
                if (Strings.isNullOrEmpty(touchedZone)) {
                    touchedZone = CARD_TOUCHED;
                }
                shopClickedListener.onItemClicked(itemView, getAdapterPosition(), touchedZone);
                // Clearing the zone means the next click without a zone touch is reported as a
                // card click.
                touchedZone = "";
            });
        }
    }

    private void loadHeader(Shop shop) {
        String url;
        // The header image name fills the %1$s slot. Custom headers come from the profile-headers
        // folder and all others from the mobile header-backgrounds folder.
        if (shop.isHeaderCustom()) {
            url = String.format("https://images.food-cdn.example/image/app/profile-headers/%1$s?webp=1&quality=90&width=750", shop.getHeaderImage());
        } else {
            url = String.format("https://images.food-cdn.example/image/app/header-backgrounds/mobile/%1$s?webp=1&quality=90&width=750", shop.getHeaderImage());
        }
        ImageViewExtensionsKt.setImage(binding.partnerHeaderImage, url, R.drawable.popular_dishes_restaurant, R.drawable.popular_dishes_restaurant);
    }

    private void loadLogo(Shop shop) {
        // The logo path is appended straight to the base URL with no separator added.
        String url = imageUrlProvider.getS3BaseUrlImage() + shop.getLogo();
        ImageViewExtensionsKt.setImage(binding.partnerLogo, url, R.drawable.no_photo_placeholder, R.drawable.no_photo_placeholder);
    }

    private void loadDiscount(Shop shop) {
        // Only visibility depends on the flag; the text is always set, so a discount of 15 reads
        // "15%" even while it is hidden.
        boolean hasDiscount = shop.isDiscountEnabled();
        binding.discountBackground.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        binding.partnerDiscountOff.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        binding.partnerDiscount.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);

        binding.partnerDiscount.setText(shop.getDiscount() + "%");
    }

    private void loadRating(Shop shop) {
        // Only restaurant shops show the star rating and its separator; other business types hide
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
        // A null delivery time leaves the text from any earlier binding in place.
        if (shop.getDeliveryTime() != null) {
            // Worked example: "Entre 30 y 45'" loses the quote, has "y" replaced by "-", loses
            // "Entre" and then every space, giving "30-45", and " min" is appended to read "30-45
            // min". "1 horas" becomes "1 h".
            String deliveryTime = !shop.getDeliveryTime().contains("horas") ?
                    shop.getDeliveryTime().replace("'", "").replace("y", "-").replace("Entre", "").replace(" ", "") + " min" :
                    shop.getDeliveryTime().replace("horas", "h");
            binding.partnerDeliveryTime.setText(deliveryTime);
        }
        // Passing null in every slot clears the express icon left over from a recycled binding.
        binding.partnerDeliveryTime.setCompoundDrawablesRelativeWithIntrinsicBounds(shop.isExpress() ? ContextCompat.getDrawable(itemView.getContext(), com.renretix.R.drawable.ic_express) : null, null, null, null);
    }

    private void loadFavorite(Shop shop, boolean userLogged) {
        // A logged-out user gets no icon and no click listener.
        binding.partnerFavorite.setVisibility(userLogged ? View.VISIBLE : View.GONE);
        if (userLogged) {
            updateFavorite(shop.isFavorite());
            // The lambda captures this shop and changes its favourite flag directly, so the model
            // stays in step with the icon across later clicks.
            binding.partnerFavorite.setOnClickListener((view) -> {
                // The icon flips before the model does. After the flip, tracking and the callback
                // both receive the new state.
                updateFavorite(!shop.isFavorite());
                shop.setFavorite(!shop.isFavorite());
                trackFavorites(shop.getId(), shop.isFavorite());
                favouriteClickedListener.onFavouriteClick(shop.getId(), shop.isFavorite());
            });
        }
    }

    private void updateFavorite(boolean isFavorite) {
        Drawable image = ContextCompat.getDrawable(itemView.getContext(), isFavorite ? com.renretix.R.drawable.ic_favorite_yes : com.renretix.R.drawable.ic_favorite_no);
        // mutate keeps the white tint from spreading to other users of the same drawable.
        image = image.mutate();
        image.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        binding.partnerFavorite.setImageDrawable(image);
    }

    private void trackFavorites(long shopId, boolean isFavorite) {
        // A new dispatcher is created on each click and always passes the same origin label.
        new FavoritesDispatcher(itemView.getContext()).clicked(shopId, isFavorite, "swimlane_list");
    }


    private void init() {
        setTouchListener(RATING_TOUCHED, binding.partnerRating);
        setTouchListener(NAME_TOUCHED, binding.textViewName);
        setTouchListener(LOGO_TOUCHED, binding.partnerLogo);
    }

    private void setTouchListener(String zone, View... views) {
        for (View view : views) {
            // The zone is written on every motion event, so it is already set when the card's
            // click fires on release. Returning false lets normal touch handling continue.
            view.setOnTouchListener((view1, motionEvent) -> {
                view1.performClick();
                touchedZone = zone;
                return false;
            });
        }
    }
}
