/*
 * Shows one newsfeed card that carries an image and a title, logs its impression on every bind,
 * and logs its click when the whole item is tapped. Both bindView forms go through intUI, which
 * stores the card, sets the title and starts the image load. That load uses one reused callback,
 * which fades the image in or hides it on failure. onClick reads the stored card and dataTracking,
 * so a bind must come before any click.
 */
package com.renretix.listadapters.newsfeed.viewholders;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.appboy.models.cards.CaptionedImageCard;
import com.mobmedianet.appetito24.R;
import com.renretix.listadapters.newsfeed.NewsfeedListListener;
import com.renretix.models.models.newsfeed.NewsfeedCard;
import com.renretix.models.tracking.NewsfeedDataTracking;
import com.renretix.utils.imageloader.Callback;
import com.renretix.utils.imageloader.ImageLoader;

public class NewsfeedCaptionBannerViewHolder extends NewsfeedItemViewHolder implements View.OnClickListener {

    @BindView(R.id.img_newsfeed_banner)
    ImageView imgBanner;

    /**
     * The title id comes from the com.renretix R class, while the image id uses the app's own R
     * class.
     */
    @BindView(com.renretix.R.id.txt_title)
    TextView txtTitle;

    /**
     * When true, a click sends tracking data without the promotion position.
     */
    private boolean isListMode = false;
    private NewsfeedListListener itemClickListener;
    private ImageLoader imageLoader;
    private Callback callback;
    private  NewsfeedCard card;
    private NewsfeedDataTracking dataTracking;

    public NewsfeedCaptionBannerViewHolder(View itemView, ImageLoader itemImageLoader, NewsfeedDataTracking dataTracking, NewsfeedListListener listener) {
        super(itemView);
        this.itemClickListener = listener;
        this.imageLoader = itemImageLoader;
        this.dataTracking = dataTracking;
        // The whole item view, not only the image, takes clicks.
        itemView.setOnClickListener(this);
    }

    /**
     * If Type Banner this is for List Layout
     *
     * @param itemView        The Item View
     * @param itemImageLoader the image loader
     * @param listMode        Indicates if the list is being displayed
     * @param listener        the listener for the clicks in items
     */
    public NewsfeedCaptionBannerViewHolder(View itemView, ImageLoader itemImageLoader, boolean listMode, NewsfeedListListener listener) {
        // This constructor leaves dataTracking null, so setDataTracking must be called before a
        // click reaches onClick.
        super(itemView);
        this.itemClickListener = listener;
        this.imageLoader = itemImageLoader;
        this.isListMode = listMode;
        itemView.setOnClickListener(this);
    }

    private Callback getCallback() {
        // The callback is built once and reused for every load; unlike the plain banner, it
        // records no creative tracking.
        if (this.callback == null) {
            this.callback = new Callback() {
                @Override
                public void onSuccess() {
                    if (imgBanner != null) {
                        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                        // A 1000 ms fade from transparent to opaque; setFillAfter keeps the image
                        // opaque after it ends.
                        anim.setDuration(1000);
                        anim.setStartOffset(0);
                        anim.setFillAfter(true);
                        imgBanner.startAnimation(anim);
                    }
                }

                @Override
                public void onError() {
                    // A failed load hides the image; intUI restores its visibility on the next bind.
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
        CaptionedImageCard bic = (CaptionedImageCard) card.getCard();
        imgBanner.setVisibility(View.VISIBLE);
        imageLoader.load(bic.getImageUrl()).callback(getCallback()).into(imgBanner);
        txtTitle.setText(bic.getTitle());
        card.getCard().logImpression();
    }

    @Override
    public void bindView(Object item, int position, boolean loaded) {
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
            if (!isListMode){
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
