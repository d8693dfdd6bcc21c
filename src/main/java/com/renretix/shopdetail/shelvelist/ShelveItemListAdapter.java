/*
 * Feeds a RecyclerView with the products of one shelf section, followed by an optional trailing
 * cell that opens the full shelf. Item count and view type both depend on shouldShowCellViewAll,
 * so the extra cell sits at index shelveItems.size() only when the section reports more than
 * twelve products and is not a voucher shelf. Product cells are CardViewGeneric views bound by
 * ShelveMenuItemViewHolder, and the trailing cell is bound with the section total and the view-all
 * callback. setData swaps the list and redraws, while setLoaded only changes the flag passed to
 * later binds.
 */
package com.renretix.shopdetail.shelvelist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.customviews.cardview.CardViewGeneric;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.items.RestaurantMenuItem;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.shopdetail.MenuItemClickedListener;
import com.renretix.shopdetail.ViewallShelveCallback;
import com.renretix.shopdetail.cells.shelve.ShelveSectionViewModel;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShelveItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids, and the only two values that onCreateViewHolder and onBindViewHolder handle.
     */
    private static final int VIEW_TYPE_MENU_ITEM = 2;
    private static final int VIEW_TYPE_VIEW_ALL = 3;
    private Context context;
    private BusinessType type;
    private ImageLoader imageLoader;
    private FontsUtil fontsUtil;
    private List<RestaurantMenuItem> shelveItems;
    private ViewallShelveCallback viewallShelveCallback;
    private MenuItemClickedListener menuItemClickedListener;
    private boolean hidePrices;
    private boolean isVoucherProducts;
    private String currencySymbol;
    /**
     * Section's reported product count, kept apart from shelveItems.size(). It drives the view-all
     * decision and the number shown in that cell.
     */
    private int itemsTotalQuantity = 0;
    /**
     * Passed to each product holder on bind, so a change made through setLoaded affects only cells
     * bound afterwards.
     */
    private boolean loaded = false;

    public ShelveItemListAdapter(ImageLoader imageLoader, FontsUtil fontsUtil, ShelveSectionViewModel shelveSection,
                                 String currencySymbol, MenuItemClickedListener menuItemClickedListener, BusinessType type,
                                 Context context, ViewallShelveCallback viewallCallback, boolean hidePrices, boolean isVoucherProducts) {
        this.context = context;
        this.type = type;
        this.imageLoader = imageLoader;
        this.fontsUtil = fontsUtil;
        this.shelveItems = shelveSection.getMenuItems();
        this.currencySymbol = currencySymbol;
        this.itemsTotalQuantity = Long.valueOf(shelveSection.getTotalProducts()).intValue();
        this.viewallShelveCallback = viewallCallback;
        this.menuItemClickedListener = menuItemClickedListener;
        this.hidePrices = hidePrices;
        this.isVoucherProducts = isVoucherProducts;
    }

    /**
     * Example: a reported total of 20 non-voucher products gives true, so twelve held items become
     * thirteen cells. A total of exactly 12 gives false and no extra cell.
     */
    private boolean shouldShowCellViewAll() {
        return itemsTotalQuantity > 12 && !isVoucherProducts;
    }

    @Override
    public int getItemCount() {
        if (shouldShowCellViewAll()) {
            return shelveItems.size() + 1;//Cell to show the view all item
        }
        return shelveItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index one past the last product can be the view-all cell, and only when
        // getItemCount has counted that extra cell.
        if (position == shelveItems.size() && shouldShowCellViewAll()) {
            return VIEW_TYPE_VIEW_ALL;
        }
        return VIEW_TYPE_MENU_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_MENU_ITEM:
                ((ShelveMenuItemViewHolder) holder).bindView(shelveItems.get(position), loaded);
                break;
            case VIEW_TYPE_VIEW_ALL:
                ((ShelveViewAllViewHolder) holder).bindView(itemsTotalQuantity, viewallShelveCallback);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_MENU_ITEM:
                CardViewGeneric item = new CardViewGeneric(context, CardViewGeneric.CardViewType.SHELVES_ITEM);
                viewHolder = new ShelveMenuItemViewHolder(item, fontsUtil, imageLoader, currencySymbol, menuItemClickedListener, type, hidePrices);
                break;
            case VIEW_TYPE_VIEW_ALL:
                // The inflater is taken from the adapter's context cast to Activity, so that
                // context must be an Activity.
                view = ((Activity) context).getLayoutInflater().inflate(R.layout.viewall_shelve_layout, parent, false);
                viewHolder = new ShelveViewAllViewHolder(context, view);
                break;
        }
        return viewHolder;
    }

    public void setData(List<RestaurantMenuItem> menuItems) {
        // Copies the items into a new list, so later adds or removes on the caller's list do not
        // change what the adapter shows. notifyDataSetChanged then rebinds every cell.
        this.shelveItems = new ArrayList<>();
        this.shelveItems.addAll(menuItems);
        notifyDataSetChanged();
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

}
