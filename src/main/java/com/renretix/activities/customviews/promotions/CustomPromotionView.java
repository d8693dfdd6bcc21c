/*
 * Shows one promotional banner as an image with an optional title, and reports its load and its
 * clicks to a PromotionListener. Each constructor injects the image loader and inflates the
 * layout. setData then stores the banner and listener and fills the views. A successful image load
 * reports onLoadPromotion, a failed one hides the whole container, and a tap on the image reports
 * onClickPromotion, so setData must come before any of these.
 */
package com.renretix.activities.customviews.promotions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.models.models.banner.BannerPromo;
import com.renretix.peyadagger.daggercomponents.UiComponent;
import com.renretix.utils.imageloader.Callback;
import com.renretix.utils.imageloader.ImageLoader;

import javax.inject.Inject;

public class CustomPromotionView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.img_custom_promotion)
    ImageView img;
    @BindView(R.id.txt_custom_promotion_title)
    TextView txtTitle;

    @Inject
    ImageLoader imageLoader;

    private PromotionListener listener;
    private BannerPromo banner;
    /**
     * Built once on first use and then reused; its methods read banner and listener when the
     * callback fires, so a later setData changes what they report.
     */
    private Callback callback;

    public CustomPromotionView(final Context context) {
        super(context);
        this.initUI();
    }

    public CustomPromotionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initUI();
    }

    private Callback getCallback() {
        if (this.callback == null) {
            this.callback = new Callback() {
                @Override
                public void onSuccess() {
                    // The listener is called without a null check, so setData must be given a
                    // non-null listener before an image load can succeed.
                    if (img != null) {
                        listener.onLoadPromotion(banner);
                    }
                }

                @Override
                public void onError() {
                    // A failed load hides image and title together; a later setData shows the
                    // container again through loadView.
                    layoutContainer.setVisibility(GONE);
                }
            };
        }
        return this.callback;
    }

    private void initUI() {
        // Injection runs first so that imageLoader is set before any image is loaded.
        getUiComponent().inject(this);
        // With a non-null root, this inflate attaches the layout and returns this view itself, so
        // the padding below applies to the whole promotion view.
        final View view = inflate(getContext(), R.layout.custom_promotion, this);
        ButterKnife.bind(this, view);
        final int margin = getResources().getDimensionPixelSize(R.dimen.dimen_16dp);
        view.setPadding(margin, 0, margin, 0);
    }

    private void loadImage(final String imageUrl) {
        if (!Strings.isNullOrEmpty(imageUrl)) {
            this.imageLoader
                    .load(imageUrl)
                    .callback(getCallback())
                    .into(this.img);
            // The click listener is set only when there is an image URL; with a null or empty URL
            // nothing loads, no load is reported and taps do nothing.
            this.img.setOnClickListener(this);
        }
    }

    private void loadTitle(final String title) {
        // An empty or null title hides the title view.
        if (!Strings.isNullOrEmpty(title)) {
            this.txtTitle.setText(title);
            this.txtTitle.setVisibility(VISIBLE);
        } else {
            this.txtTitle.setVisibility(GONE);
        }
    }

    private void loadView() {
        // Made visible again here because an earlier failed load may have hidden it.
        this.layoutContainer.setVisibility(VISIBLE);
        loadImage(this.banner.getImage());
        loadTitle(this.banner.getTitle());
    }

    @Override
    public void onClick(final View v) {
        this.listener.onClickPromotion(this.banner);
    }

    public void setData(final BannerPromo banner, final PromotionListener listener) {
        this.banner = banner;
        this.listener = listener;
        loadView();
    }

    protected UiComponent getUiComponent() {
        // Assumes the application context is a RenreTix; any other application class makes this
        // cast throw.
        return ((RenreTix) this.getContext().getApplicationContext()).getDaggerWrapper().getUiComponent();
    }
}
