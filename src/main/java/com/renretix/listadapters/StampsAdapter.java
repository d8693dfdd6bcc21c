/*
 * Adapter for a flat list that mixes header items and shop items, where each item's isHeader picks
 * both its view type and how it is bound. Headers build their title from the item's separator and
 * count, plus the flags set through setOnlyNotDeliversHeader and setGpsActivated. Shop rows show
 * name, logo and stamp or credit text, and report clicks with their position and separator. Every
 * setter replaces state and redraws the whole list, and views are looked up on each bind.
 */
package com.renretix.listadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.callbacks.OnRestaurantListItemClicked;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.items.RestaurantUserStampsDataItem;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.stamps.Stamp;
import com.renretix.utils.DoubleHelper;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * The user's stamps: a header for the shops that deliver to the current area and one for those that
 * do not, each followed by its shops with the stamps the user has and needs.
 */
public class StampsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder compares only with TYPE_HEADER, so any other type gets the shop layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SHOP = 1;
    /**
     * Separator of the delivering group; any other separator, null included, gets the
     * not-delivering texts.
     */
    private static final String SEPARATOR_DELIVERS = "delivers";

    private final Context context;
    private List<RestaurantUserStampsDataItem> items;
    /**
     * The plural header texts are format strings that receive the count; the singular ones are
     * used as they are.
     */
    private final String deliversMany;
    private final String deliversOne;
    private final String notDeliversMany;
    private final String notDeliversOne;
    private final ImageLoader imageLoader;
    private final FontsUtil fontsUtil;
    private final ShopUtils shopUtils;
    private final OnRestaurantListItemClicked listener;
    /**
     * Resolved from Koin when the adapter is built; only the credit text reads it, for the
     * currency symbol.
     */
    private final Session session = KoinJavaComponent.get(Session.class);
    private boolean onlyNotDeliversHeader;
    /**
     * Starts true, so delivering headers show until a caller reports GPS as off.
     */
    private boolean gpsActivated = true;

    public StampsAdapter(Context context, ArrayList<RestaurantUserStampsDataItem> items, String deliversMany,
                         String deliversOne, String notDeliversMany, String notDeliversOne, ImageLoader imageLoader,
                         FontsUtil fontsUtil, ShopUtils shopUtils, OnRestaurantListItemClicked listener) {
        this.context = context;
        // A null list becomes empty, so getItemCount can call size before any setData.
        this.items = items == null ? new ArrayList<>() : items;
        this.deliversMany = deliversMany;
        this.deliversOne = deliversOne;
        this.notDeliversMany = notDeliversMany;
        this.notDeliversOne = notDeliversOne;
        this.imageLoader = imageLoader;
        this.fontsUtil = fontsUtil;
        this.shopUtils = shopUtils;
        this.listener = listener;
    }

    public void setData(List<RestaurantUserStampsDataItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnlyNotDeliversHeader(boolean onlyNotDeliversHeader) {
        this.onlyNotDeliversHeader = onlyNotDeliversHeader;
        notifyDataSetChanged();
    }

    public void setGpsActivated(boolean gpsActivated) {
        this.gpsActivated = gpsActivated;
        notifyDataSetChanged();
    }

    public RestaurantUserStampsDataItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? TYPE_HEADER : TYPE_SHOP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.stamps_header_item : R.layout.stamps_shop_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; the bind step finds
        // the views itself.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RestaurantUserStampsDataItem item = items.get(position);
        View view = holder.itemView;
        if (item.isHeader()) {
            TextView title = view.findViewById(R.id.stamps_header_title);
            title.setTypeface(fontsUtil.getBold());
            title.setText(headerText(item));
            // Header rows stop here, so item.getShop is read only for shop items.
            return;
        }
        Shop shop = item.getShop();
        TextView name = view.findViewById(R.id.stamps_shop_name);
        name.setTypeface(fontsUtil.getRegular());
        name.setText(shop.getName());
        Stamp stamp = item.getStamp();
        TextView count = view.findViewById(R.id.stamps_shop_count);
        count.setText(stamp == null ? "" : countText(item, stamp));
        imageLoader.load(shop.getLogo()).into((ImageView) view.findViewById(R.id.stamps_shop_logo));
        // The position is read at click time, so it follows moves made after binding, and it is
        // NO_POSITION (-1) once the item is removed.
        view.setOnClickListener(v -> listener.onItemClicked(v, holder.getAdapterPosition(), item.getSeparator()));
    }

    /** A full active card shows the credit it gives, as the shop's header does; any other card its stamps. */
    private String countText(RestaurantUserStampsDataItem item, Stamp stamp) {
        if (item.getState() == Stamp.State.ACTIVE && stamp.canRedeem()) {
            return context.getString(R.string.stamps_free_flow_availableCreditLabel,
                    " " + session.getCurrencySymbol() + DoubleHelper.getDoubleWithTwoDecimals(stamp.getAverage()));
        }
        // Otherwise has and needed fill the two arguments of stamps_count, e.g. 3 and 10.
        return context.getString(R.string.stamps_count, stamp.getHas(), stamp.getNeeded());
    }

    private String headerText(RestaurantUserStampsDataItem item) {
        // Only a delivers separator with GPS on and onlyNotDeliversHeader off picks the delivering
        // texts; turning GPS off makes that header a not-delivering one.
        boolean delivers = SEPARATOR_DELIVERS.equals(item.getSeparator()) && gpsActivated && !onlyNotDeliversHeader;
        int count = item.getCount();
        if (delivers) {
            // A count of 1 takes the singular text; 3 formats the plural text with 3, and 0 also
            // takes the plural.
            return count == 1 ? deliversOne : String.format(deliversMany, count);
        }
        return count == 1 ? notDeliversOne : String.format(notDeliversMany, count);
    }
}
