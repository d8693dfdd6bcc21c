/*
 * A list item view holder that reports clicks on a shop card along with the part of the card that
 * was touched. Touch listeners on the rating and logo views, and the info card's title callback,
 * record a zone string before the click arrives; onClick then sends that zone, or the card zone if
 * none was recorded, to the item listener and clears it. bindView wires an InfoCardView to its
 * InfoCardUiModel and forwards favourite toggles to the favourites callback and, when given, the
 * favourite view model listener.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renretix.activities.customviews.infocard.InfoCardView;
import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.checkout.R;
import com.renretix.favorites.FavoriteViewModelListener;
import com.renretix.listadapters.callbacks.FavouritesOnClickCallback;
import com.renretix.listadapters.homerestaurantlistadapter.ShopListItemClickListener;
import com.renretix.shoplist.view.uimodels.infocard.InfoCardUiModel;

import kotlin.Unit;

public class ShopViewHolder extends PagedViewHolder implements View.OnClickListener {

    private static final String RATING_TOUCHED = "rating";
    private static final String NAME_TOUCHED = "name";
    private static final String LOGO_TOUCHED = "logo";
    private static final String CARD_TOUCHED = "infocard";

    /**
     * Last zone touched inside the card; set by touch listeners and read, then reset to "", by
     * onClick.
     */
    private String touchedZone;
    private ShopListItemClickListener itemClickedListener;
    private FavouritesOnClickCallback favouritesOnClickCallback;

    private FavoriteViewModelListener favoriteViewModelListener;

    @BindView(R.id.text_view_name)
    TextView tvRestaurantName;

    @BindView(com.renretix.orderui.R.id.rating_view)
    View tvReview;

    @BindView(R.id.image_view_logo)
    ImageView ivRestoLogo;

    public ShopViewHolder(View itemView, ShopListItemClickListener itemListener, FavouritesOnClickCallback favouritesCallback, FavoriteViewModelListener favoriteViewModelListener) {
        super(itemView);
        this.itemClickedListener = itemListener;
        this.favouritesOnClickCallback = favouritesCallback;
        this.favoriteViewModelListener = favoriteViewModelListener;
        itemView.setOnClickListener(this);
        init();
    }

    /**
     * Leaves favoriteViewModelListener null, so favourite toggles reach only the favourites
     * callback.
     */
    public ShopViewHolder(View itemView, ShopListItemClickListener itemListener, FavouritesOnClickCallback favouritesCallback) {
        super(itemView);
        this.itemClickedListener = itemListener;
        this.favouritesOnClickCallback = favouritesCallback;
        itemView.setOnClickListener(this);
        init();
    }

    /**
     * Needs tvReview and ivRestoLogo to be set already, since it attaches listeners to both.
     */
    private void init() {
        setTouchListener(RATING_TOUCHED, tvReview);
        setTouchListener(LOGO_TOUCHED, ivRestoLogo);
    }

    private void setTouchListener(final String zone, View... views) {
        for (View view : views) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    touchedZone = zone;
                    // Returning false leaves the event unconsumed, so the same gesture still
                    // reaches the item view's click listener and onClick sees the zone set here.
                    return false;
                }
            });
        }
    }

    @Override
    public void bindView(Object viewModel) {
        // Does nothing unless both the model and the item view are the info card types.
        if (viewModel instanceof InfoCardUiModel && itemView instanceof InfoCardView) {
            InfoCardView infoCardView = (InfoCardView) itemView;
            InfoCardUiModel infoCardUiModel = (InfoCardUiModel) viewModel;

            infoCardView.loadView(infoCardUiModel);
            // The name's own touch listener (with the heart on it) tells of a touch on the name.
            infoCardView.onTitleTouched(() -> {
                touchedZone = NAME_TOUCHED;
                return Unit.INSTANCE;
            });

            infoCardView.onFavouriteTouched((shopId, isFavourite) -> {
                // The model's header is updated first, so a later rebind of this model shows the
                // new favourite state.
                infoCardUiModel.getHeader().setFavorite(isFavourite);
                favouritesOnClickCallback.onFavouriteClick(shopId, isFavourite);
                if (favoriteViewModelListener != null) {
                    favoriteViewModelListener.onFavoriteClick();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onClick(View v) {
        // A touch outside the rating, logo and title leaves no zone, which is reported as the
        // whole card.
        if (touchedZone == null || touchedZone.equals("")) {
            touchedZone = CARD_TOUCHED;
        }
        if (itemClickedListener != null) {
            itemClickedListener.onItemClicked(v, getAdapterPosition(), touchedZone);
            // Clearing the zone stops a later click elsewhere from reusing it; this happens only
            // when a listener received the click.
            touchedZone = "";
        }
    }
}
