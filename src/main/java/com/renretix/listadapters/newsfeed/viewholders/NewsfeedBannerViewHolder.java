/*
 * Shows one newsfeed banner card as an image with an optional terms-and-conditions link, and
 * reports its impression, clicks and taps. Each bind goes through intUI, which stores the card,
 * starts the image load with one lazily built callback and logs an impression. The callback fades
 * the image in, or hides it if the load fails. Clicks on the image use the stored card and
 * dataTracking, so a bind must come before any click.
 */
package com.renretix.listadapters.newsfeed.viewholders;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.appboy.models.cards.BannerImageCard;
import com.mobmedianet.appetito24.R;
import com.renretix.listadapters.homerestaurantlistadapter.ItemDisplayUtils;
import com.renretix.listadapters.newsfeed.NewsfeedListListener;
import com.renretix.models.models.newsfeed.NewsfeedCard;
import com.renretix.models.tracking.NewsfeedDataTracking;
import com.renretix.utils.imageloader.Callback;
import com.renretix.utils.imageloader.ImageLoader;

public class NewsfeedBannerViewHolder extends NewsfeedItemViewHolder implements View.OnClickListener {

    @BindView(R.id.img_newsfeed_banner)
    ImageView imgBanner;

    @BindView(R.id.tv_terms_and_cond)
    TextView tvTermsAndCond;

    /**
     * Set only by the list-mode constructor; when true, clicks leave the promotion position out of
     * the tracking data.
     */
    private boolean isListMode = false;
    private NewsfeedListListener itemClickListener;
    private ImageLoader imageLoader;
    private Callback callback;
    private NewsfeedCard card;
    /**
     * Only the three-argument bindView updates this; the one-argument form keeps the value from an
     * earlier bind, or false.
     */
    private boolean loaded;
    private NewsfeedDataTracking dataTracking;

    public NewsfeedBannerViewHolder(View itemView, ImageLoader itemImageLoader, NewsfeedDataTracking dataTracking, NewsfeedListListener listener) {
        super(itemView);
        this.itemClickListener = listener;
        this.imageLoader = itemImageLoader;
        this.dataTracking = dataTracking;
    }

    /**
     * If Type Banner this is for List Layout
     *
     * @param itemView        The Item View
     * @param itemImageLoader the image loader
     * @param listMode        Indicates if the list is being displayed
     * @param listener        the listener for the clicks in items
     */
    public NewsfeedBannerViewHolder(View itemView, ImageLoader itemImageLoader, boolean listMode, NewsfeedListListener listener) {
        // Unlike the other constructor, this one leaves dataTracking null, so setDataTracking must
        // run before onClick reads it.
        super(itemView);
        this.isListMode = listMode;
        this.itemClickListener = listener;
        this.imageLoader = itemImageLoader;
    }

    private Callback getCallback() {
        // One callback per holder is built and reused across binds. It reads imgBanner, card and
        // loaded when the load finishes, so it acts on the card bound last.
        if (this.callback == null) {
            this.callback = new Callback() {
                @Override
                public void onSuccess() {
                    if (imgBanner != null) {
                        // The creative tracking flag is recorded only when the bind was not marked
                        // loaded, from whether the image is on screen when the load succeeds.
                        if (!loaded) {
                            card.setTrackingCreative(ItemDisplayUtils.isVisibleOnScreen(imgBanner));
                        }
                        // Fades the image from fully transparent to opaque over 700 ms, starting
                        // at once; setFillAfter keeps it opaque after the animation ends.
                        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setDuration(700);
                        anim.setStartOffset(0);
                        anim.setFillAfter(true);
                        imgBanner.startAnimation(anim);
                    }
                }

                @Override
                public void onError() {
                    // A failed load hides the banner. The next bind makes it visible again.
                    if (imgBanner != null) {
                        imgBanner.setVisibility(View.GONE);
                    }
                }
            };
        }
        return this.callback;
    }

    private void intUI(Object item) {
        card = (NewsfeedCard) item;
        BannerImageCard bic = (BannerImageCard) card.getCard();
        imgBanner.setVisibility(View.VISIBLE);
        imageLoader.load(bic.getImageUrl()).callback(getCallback()).into(imgBanner);

        card.getCard().logImpression();

        imgBanner.setOnClickListener(this);
        if (existTermsAndConditions(card.getCard())) {
            tvTermsAndCond.setVisibility(View.VISIBLE);
            // The lambda reads the card field at tap time, so it uses the card bound most
            // recently.
            tvTermsAndCond.setOnClickListener(view -> itemClickListener.onItemTermsAndCondClicked(getTermsAndConditions(card.getCard())));
        } else {
            tvTermsAndCond.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(Object item, int position, boolean loaded) {
        this.loaded = loaded;
        intUI(item);
    }

    @Override
    public void bindView(Object item) {
        intUI(item);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            card.getCard().logClick();
            dataTracking.setDeeplink(card.getCard().getUrl());
            if (!isListMode) {
                // getAdapterPosition gives the holder's position in the adapter at click time, not
                // at bind time.
                dataTracking.setPromotionPosition(getAdapterPosition());
            }
            itemClickListener.onItemClicked(card, dataTracking);
        }
    }

    @Override
    public void setDataTracking(NewsfeedDataTracking dataTracking) {
        this.dataTracking = dataTracking;
    }
}
