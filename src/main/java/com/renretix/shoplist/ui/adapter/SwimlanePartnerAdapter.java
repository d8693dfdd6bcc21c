/*
 * Paged list adapter for partner shops, built on PagedAdapter. loadItems passes the items and the
 * paging callback to initItems and keeps the shop and favourite click listeners. Rows of view type
 * PARTNER get a PartnersViewHolder that is built with those listeners and bound to its item. Every
 * other view type, such as the paging row that uses row_paging_partner, is created and bound by
 * the base class.
 */
package com.renretix.shoplist.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renretix.R;
import com.renretix.baseui.deprecated.pager.PagedAdapter;
import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.baseui.deprecated.pager.PagingCallback;
import com.renretix.listadapters.callbacks.FavouritesOnClickCallback;
import com.renretix.listadapters.homerestaurantlistadapter.ShopListItemClickListener;
import com.renretix.shoplist.ui.adapter.viewholder.PartnersViewHolder;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.List;

import javax.inject.Inject;

@Deprecated
public class SwimlanePartnerAdapter extends PagedAdapter<PagedViewHolder, PagedViewModel> {
    private ImageLoader imageLoader;
    private ShopUtils shopUtils;
    private ShopListItemClickListener shopClickedListener;
    private FavouritesOnClickCallback favouriteClickedListener;

    @Inject
    public SwimlanePartnerAdapter(ImageLoader imageLoader, ShopUtils shopUtils) {
        this.imageLoader = imageLoader;
        this.shopUtils = shopUtils;
    }

    /**
     * PARTNER is 1; onCreateViewHolder and onBindViewHolder compare view types against this value.
     */
    public static class ViewType {
        public static final int PARTNER = 1;
    }

    @Override
    public PagedViewModel getItem(int position) {
        // Reads directly from the base class list, so a position outside it throws.
        return items.get(position);
    }

    public void loadItems(final List<PagedViewModel> items,
                          final ShopListItemClickListener shopClickedListener,
                          final FavouritesOnClickCallback favouriteClickedListener,
                          final PagingCallback pagingCallback) {
        // The listeners are read only when onCreateViewHolder builds a PartnersViewHolder, so
        // holders created before a later loadItems call keep the listeners they were given.
        initItems(items, pagingCallback);
        this.shopClickedListener = shopClickedListener;
        this.favouriteClickedListener = favouriteClickedListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PagedViewHolder holder, int position) {
        // Both the view type and the holder class must match; if either does not, the row falls
        // back to the base class binding.
        if (getItemViewType(position) == ViewType.PARTNER && holder instanceof PartnersViewHolder) {
            ((PartnersViewHolder) holder).bindView(getItem(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public PagedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewType.PARTNER) {
            return PartnersViewHolder.from(parent, shopClickedListener, favouriteClickedListener);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    protected int getPagingCell() {
        return R.layout.row_paging_partner;
    }
}
