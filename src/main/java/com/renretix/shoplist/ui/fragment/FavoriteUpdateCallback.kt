/*
 * Adapts a call taking a restaurant id and favorite flag into the presenter's user-driven favorite
 * update.
 */
package com.renretix.shoplist.ui.fragment

import com.renretix.shoplist.ui.presenter.ShopListPresenter

internal class FavoriteUpdateCallback(private val presenter: ShopListPresenter) : (Long, Boolean) -> Unit {
    override fun invoke(
        restaurantId: Long,
        isFavorite: Boolean
    ) {
        presenter.updateFavoriteByUser(restaurantId, isFavorite)
    }
}
