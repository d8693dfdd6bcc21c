/*
 * Passes the shops to ShopConverter together with the session's user-hash flag, its currency
 * symbol, the string "my_favorite" and the channel list, copies the returned entries into a new
 * ArrayList, and then lets FavoritesExtrasConverter insert separator entries into that copy.
 * Separators are inserted only into the copy, never into the list ShopConverter returned.
 */
package com.renretix.converters.favorites;

import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.Shop;
import com.renretix.shoplist.converter.ShopConverter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Converts a raw list of shops into a paginated list of favorites.
 */
public class FavoritesConverter {

    private ShopConverter shopConverter;
    private FavoritesExtrasConverter favoritesExtrasConverter;

    @Inject
    public FavoritesConverter(ShopConverter shopConverter, FavoritesExtrasConverter favoritesExtrasConverter) {
        this.shopConverter = shopConverter;
        this.favoritesExtrasConverter = favoritesExtrasConverter;
    }

    private void addHeaders(final List<PagedViewModel> viewModels, final List<Shop> shopList, final boolean hasToShowBadges) {
        // An empty shop list gets no separator at all, so the result then holds exactly what
        // ShopConverter returned.
        if (!shopList.isEmpty()) {
            favoritesExtrasConverter.addHeaders(viewModels, shopList, hasToShowBadges);
        }
    }

    public ArrayList<PagedViewModel> getFullViewModelList(final List<Shop> shopList, List<Channel> channelList, final Session session, final boolean hasToShowBadges) {
        final List<? extends PagedViewModel> paginatedList = shopConverter.convert(shopList, session.hasUserHash(), session.getCurrencySymbol(), "my_favorite", channelList);
        // The copy is needed because the wildcard-typed list cannot accept additions, and
        // addHeaders inserts at index 0 and further in.
        ArrayList<PagedViewModel> result = new ArrayList(paginatedList);
        addHeaders(result, shopList, hasToShowBadges);
        return result;
    }
}
