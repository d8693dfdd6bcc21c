package com.renretix.favorites

/**
 * Told when a favourite changes on the favourites screen.
 */
interface FavoriteViewModelListener {
    fun onFavoriteClick()
}
