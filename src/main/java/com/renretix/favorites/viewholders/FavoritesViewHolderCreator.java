/*
 * Creates the two kinds of favorites list view holders. The first is a shop cell built around a
 * new InfoCardView and wired to three click or model listeners. The second is a separator cell
 * inflated from a layout and given the font helper. Both are returned as PagedViewHolder, so
 * callers see only the base type.
 */
package com.renretix.favorites.viewholders;

import android.view.ViewGroup;

import com.renretix.R;
import com.renretix.activities.customviews.infocard.InfoCardView;
import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.favorites.FavoriteViewModelListener;
import com.renretix.listadapters.callbacks.FavouritesOnClickCallback;
import com.renretix.listadapters.homerestaurantlistadapter.ShopListItemClickListener;
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.ShopViewHolder;

import javax.inject.Inject;

public class FavoritesViewHolderCreator {

    private LayoutInflaterHelper layoutInflaterHelper;
    private FontsUtil fontsUtil;

    @Inject
    public FavoritesViewHolderCreator(FontsUtil fontsUtil, LayoutInflaterHelper layoutInflaterHelper) {
        this.fontsUtil = fontsUtil;
        this.layoutInflaterHelper = layoutInflaterHelper;
    }

    public PagedViewHolder createRestaurantCell(ViewGroup group, ShopListItemClickListener shopListItemClickListener, FavouritesOnClickCallback favouritesOnClickCallback, FavoriteViewModelListener favoriteViewModelListener) {
        // The card view is constructed from the parent's context rather than inflated, and it is
        // not added to the group here.
        return new ShopViewHolder(new InfoCardView(group.getContext()), shopListItemClickListener, favouritesOnClickCallback, favoriteViewModelListener);
    }

    public PagedViewHolder createSeparatorCell(ViewGroup group) {
        return new FavoritesSeparatorViewHolder(layoutInflaterHelper.inflate(R.layout.user_favorites_separator_delivers, group, false), fontsUtil);
    }
}
