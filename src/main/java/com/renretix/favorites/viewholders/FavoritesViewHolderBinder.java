/*
 * Binds the favorites list cells. Each method takes a view holder and its model and delegates to
 * that holder's bindView, so the binder keeps no state and adds no logic of its own.
 */
package com.renretix.favorites.viewholders;

import com.renretix.favorites.viewmodels.FavoritesSeparatorViewModel;
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.ShopViewHolder;
import com.renretix.shoplist.view.uimodels.infocard.InfoCardUiModel;

import javax.inject.Inject;

public class FavoritesViewHolderBinder {

    @Inject
    public FavoritesViewHolderBinder() {
        //empty constructor
    }

    public void bindRestaurant(ShopViewHolder restaurantViewHolder, InfoCardUiModel restaurantViewModel) {
        restaurantViewHolder.bindView(restaurantViewModel);
    }

    public void bindSeparator(FavoritesSeparatorViewHolder separatorViewHolder, FavoritesSeparatorViewModel separatorViewModel) {
        separatorViewHolder.bindView(separatorViewModel);
    }
}
