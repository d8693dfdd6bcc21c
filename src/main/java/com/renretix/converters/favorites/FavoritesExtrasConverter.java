/*
 * Inserts FavoritesSeparatorViewModel headers into an already converted favorites list. addHeaders
 * first recounts how many shops deliver to the coordinates and how many do not, resetting both
 * fields on every call. With badges off it adds a single separator covering all shops; with badges
 * on it adds one separator before the delivering group and one before the rest.
 */
package com.renretix.converters.favorites;

import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.favorites.viewmodels.FavoritesSeparatorViewModel;
import com.renretix.models.models.shopping.Shop;

import java.util.List;

import javax.inject.Inject;

public class FavoritesExtrasConverter {

    private int delivers = 0;
    private int notDelivers = 0;

    @Inject
    public FavoritesExtrasConverter() {
        //Empty constructor for injection purposes
    }

    private void loadQuantityOfFavoritesDelivers(final List<Shop> shopList) {
        delivers = 0;
        notDelivers = 0;
        for (Shop shop : shopList) {
            if (shop.isDeliversToCoordinates()) {
                delivers++;
            }
        }
        // Everything not counted as delivering counts as not delivering, so the two fields always
        // add up to the list size.
        notDelivers = shopList.size() - delivers;
    }

    public void addHeaders(final List<PagedViewModel> viewModels, final List<Shop> shopList, final boolean hasToShowBadges) {
        this.loadQuantityOfFavoritesDelivers(shopList);
        int shopListSize = shopList.size();
        if (hasToShowBadges) {
            if (delivers > 0) {
                viewModels.add(0, new FavoritesSeparatorViewModel(delivers, true, false, hasToShowBadges));
                // The inserted separator shifts later entries by one, so the size is bumped to
                // keep the next index right.
                ++shopListSize;
            }
            if (notDelivers > 0) {
                // Example: 5 shops, 3 delivering; after the first separator the size is 6, so this
                // one goes at index 6 - 2 = 4, right after the three delivering entries. The third
                // argument is true only when no delivering separator came first.
                viewModels.add(shopListSize - notDelivers, new FavoritesSeparatorViewModel(notDelivers, false, delivers == 0, hasToShowBadges));
            }
        } else {
            viewModels.add(0, new FavoritesSeparatorViewModel(shopList.size(), false, false, hasToShowBadges));
        }
    }
}
