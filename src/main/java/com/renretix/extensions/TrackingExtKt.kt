/*
 * Extension functions that pass favorites and shop-list user actions to tracking dispatchers.
 * favoritesClicked creates a new FavoritesDispatcher from the card view's context on every call.
 * The other two functions use dispatchers held by FavoritesViewModel.
 */
package com.renretix.extensions

import com.renretix.activities.customviews.infocard.InfoCardView
import com.renretix.favorites.FavoritesViewModel
import com.renretix.gtmtracking.favorites.FavoritesDispatcher
import com.renretix.gtmtracking.shoplist.datamodels.ShopClickOrigin
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.Shop
import com.renretix.models.tracking.TrackingSwimlane

fun InfoCardView.favoritesClicked(shopId: Long, added: Boolean, origin: String) {
    FavoritesDispatcher(context).clicked(shopId, added, origin)
}

fun FavoritesViewModel.favoritesLoaded(shops: List<Shop>, origin: String, hasCoordinates: Boolean) {
    this.favoritesDispatcher.loaded(shops, origin, hasCoordinates)
}

/**
 * Search type, point and search info come from the view model's current state at the moment of the
 * call. The origin is fixed to MY_FAVORITES, and a new TrackingSwimlane is passed.
 */
fun FavoritesViewModel.shopClicked(shop: Shop, position: Int, touchedZone: String, channels:List<Channel>) {
    shopListDispatcher.shopClicked(
        ShopListCollectionsData(shop, channels),
        ShopListEventData(
            null,
            this.currentState.actualSearchType,
            position,
            touchedZone,
            currentState.point,
            session.deepLink.completeUrl,
            null,
            ShopClickOrigin.MY_FAVORITES.value,
            this.currentState.searchInfo
        ),
        TrackingSwimlane()
    )
}
