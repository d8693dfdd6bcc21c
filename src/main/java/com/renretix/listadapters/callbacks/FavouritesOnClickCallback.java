package com.renretix.listadapters.callbacks;

/**
 * The heart on a shop card was tapped; isFavourite is the state to reach.
 */
public interface FavouritesOnClickCallback {
    void onFavouriteClick(long shopId, boolean isFavourite);
}
