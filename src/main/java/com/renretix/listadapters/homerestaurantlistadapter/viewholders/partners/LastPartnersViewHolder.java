/*
 * Binds a Shop's logo into a swimlane item and turns taps on the item into a PartnerItemClick
 * event posted on the RxBus singleton. The ImageLoader and ShopUtils come in through the
 * constructor: ShopUtils turns the shop's logo value into a URL, and ImageLoader loads that URL
 * into the bound ImageView. The nested event classes carry values to whoever listens on the bus,
 * which reads them through their getters.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.partners;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.listadapters.homerestaurantlistadapter.swimlanes.SwimlaneViewHolder;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.services.core.RxBus;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

public class LastPartnersViewHolder extends SwimlaneViewHolder<Shop> {

    @BindView(R.id.imageViewPartner)
    ImageView imageViewPartner;

    private ImageLoader imageLoader;
    private ShopUtils shopUtils;

    public LastPartnersViewHolder(View itemView, ImageLoader imageLoader, ShopUtils shopUtils) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.shopUtils = shopUtils;
        // Binding has to run here, before any bindView call, because loadLogo writes into
        // imageViewPartner.
        ButterKnife.bind(this, itemView);
    }

    private void loadLogo(Shop shop) {
        final String logoUrl = shopUtils.getLogoImageUrl(shop.getLogo());

        imageLoader.load(logoUrl).into(imageViewPartner);
    }

    @Override
    public void bindView(final Shop shop, final int position, TrackingSwimlane tab) {
        // A null shop updates nothing, so a recycled row keeps its previous logo and click
        // listener.
        if (shop != null) {
            loadLogo(shop);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shop, position and tab are captured at bind time, so the event reports the
                    // values from the last bind of this row.
                    RxBus.getInstance().send(new PartnerItemClick(shop, position, tab));
                }
            });
        }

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
