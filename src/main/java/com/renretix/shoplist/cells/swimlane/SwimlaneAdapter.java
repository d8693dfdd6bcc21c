/*
 * RecyclerView adapter for one swimlane in which every row uses the same kind of view holder,
 * chosen by the SwimlaneViewModelType given to the constructor. All inputs are fixed at
 * construction; onCreateViewHolder() builds the holder for that type and onBindViewHolder() passes
 * each raw item, its position and the tracking object to bindView(). View types and item ids both
 * equal the position.
 */
package com.renretix.shoplist.cells.swimlane;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.home.extension.MappingKt;
import com.renretix.home.model.SwimlaneExtraData;
import com.renretix.listadapters.homerestaurantlistadapter.swimlanes.SwimlaneViewHolder;
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.cuisines.CuisineItemViewHolder;
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproduct.FeatureProductItemViewHolder;
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproductshelves.FeatureProductShelvesItemViewHolder;
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus.ProviderOrderInProgressViewHolder;
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.partners.LastPartnersViewHolder;
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.partners.PartnersViewHolder;
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.repeatorder.RepeatOrderPageViewHolder;
import com.renretix.models.enums.SwimlaneViewModelType;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.List;

@Deprecated
public class SwimlaneAdapter extends RecyclerView.Adapter<SwimlaneViewHolder> {

    /**
     * Raw list; each element goes unchanged to bindView(), and for several types its size is also
     * handed to the holder when it is created.
     */
    private List items;
    private ImageLoader imageLoader;
    private DisplayMetrics displayMetrics;
    private ShopUtils shopUtils;
    private SwimlaneExtraData extraData;
    /**
     * Layout kind for the whole adapter; onCreateViewHolder() switches on this rather than on its
     * viewType argument.
     */
    private SwimlaneViewModelType type;
    private TrackingSwimlane trackingSwimlane;
    private ProviderOrderInProgressViewHolder providerOrderInProgressViewHolder;
    private String categorySelected;
    /**
     * The four flags from here on are each read in one branch: fwfFilterCombination for
     * CATEGORIES, the other three for ORDER_STATUS.
     */
    private boolean fwfFilterCombination;
    private boolean abTestRiderReview;
    private boolean newVerticalsReview;
    private boolean courierOrderStatus;

    public SwimlaneAdapter(List items, ImageLoader imageLoader, DisplayMetrics displayMetrics,
                           ShopUtils shopUtils, SwimlaneViewModelType type, SwimlaneExtraData extraData, TrackingSwimlane trackingSwimlane,
                           ProviderOrderInProgressViewHolder providerOrderInProgressViewHolder, String categorySelected, boolean fwfFilterCombination,
                           boolean abTestRiderReview, boolean newVerticalsReview, boolean courierOrderStatus) {
        this.items = items;
        this.imageLoader = imageLoader;
        this.displayMetrics = displayMetrics;
        this.shopUtils = shopUtils;
        this.extraData = extraData;
        this.type = type;
        this.trackingSwimlane = trackingSwimlane;
        this.providerOrderInProgressViewHolder = providerOrderInProgressViewHolder;
        this.categorySelected = categorySelected;
        this.fwfFilterCombination = fwfFilterCombination;
        this.abTestRiderReview = abTestRiderReview;
        this.newVerticalsReview = newVerticalsReview;
        this.courierOrderStatus = courierOrderStatus;
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView only
     * reuses a holder for the same position; with 3 items the types are 0, 1 and 2, and a holder
     * made for row 1 is not rebound to row 2.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so they identify slots rather than items.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Hands the raw item, its position and the shared tracking object to the holder; the holder's
     * bindView() does all the binding work.
     */
    @Override
    public void onBindViewHolder(@NonNull SwimlaneViewHolder holder, int position) {
        holder.bindView(items.get(position), position, trackingSwimlane);
    }

    /**
     * viewType is not read, and the list size is taken at creation time for the holders that
     * receive it, so a later change in list size does not reach them through that argument.
     */
    @NonNull
    @Override
    public SwimlaneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SwimlaneViewHolder viewHolder = null;
        switch (type) {
            // ANY_PRODUCT and PRODUCTS share one layout and holder and return at once instead of
            // breaking; extraData must be non-null here and in PRODUCTS_SHELVES.
            case ANY_PRODUCT:
            case PRODUCTS:
                View viewFP = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.featured_product_item_v3, parent, false);
                    return new FeatureProductItemViewHolder(viewFP, imageLoader, displayMetrics,
                            items.size(), extraData.getCurrencySymbol(),
                            extraData.getChannel());
            case PRODUCTS_SHELVES:
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.featured_product_shelves_item, parent, false);
                // A null current vertical is passed on as null; otherwise it is converted with
                // MappingKt.asOldNetworkModel before reaching the holder.
                viewHolder = new FeatureProductShelvesItemViewHolder(view, imageLoader,
                        items.size(), extraData.getCurrencySymbol(),
                        extraData.getCurrentVertical() == null ? null
                                : MappingKt.asOldNetworkModel(extraData.getCurrentVertical()),
                        extraData.getFeatureProductNewLayout());
                break;
            case CATEGORIES:
                // categorySelected is used only by this holder.
                viewHolder = new CuisineItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_cuisine_item, parent, false), imageLoader,
                        displayMetrics, categorySelected, fwfFilterCombination);
                break;
            case PARTNERS:
                viewHolder = PartnersViewHolder.from(parent, displayMetrics, items.size());
                break;
            case LAST_PARTNERS:
                viewHolder = new LastPartnersViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.last_partner_swimlane_item, parent, false), imageLoader, shopUtils);
                break;
            case REPEAT_ORDER:
                viewHolder = new RepeatOrderPageViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.repeat_order_item, parent, false),
                        imageLoader, displayMetrics, shopUtils, items.size());
                break;
            case ORDER_STATUS:
                // Creation is delegated to the injected ProviderOrderInProgressViewHolder, which
                // receives the whole list rather than its size, plus the last three boolean
                // fields.
                viewHolder = this.providerOrderInProgressViewHolder.getViewHolder(
                        parent, displayMetrics, items, abTestRiderReview, newVerticalsReview, courierOrderStatus);
                break;
        }
        return viewHolder;
    }
}
