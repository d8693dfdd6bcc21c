/*
 * Turns a favourite-toggle click into an add or delete favourite call for a shop, wraps the
 * resulting observable, runs it and hands it to the view model's task scheduler.
 */
package com.renretix.favorites

import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.core.CustomDisposable
import com.renretix.listadapters.callbacks.FavouritesOnClickCallback
import com.renretix.models.results.UpdateFavoriteResult
import com.renretix.services.usermanager.UpdateFavoriteInterface
import io.reactivex.Observable
import org.koin.core.scope.Scope

class AddFavoriteViewModel : BaseViewModel(), FavouritesOnClickCallback {
    private val rootScope: Scope = getKoin().rootScope
    /**
     * Resolved from the Koin root scope only on first access, which is the first click.
     */
    private val apiClient: UpdateFavoriteInterface by lazy { rootScope.get<UpdateFavoriteInterface>() }

    private fun getObservable(shopId: Long, addingFavorite: Boolean): Observable<UpdateFavoriteResult> {
        // The flag picks the endpoint: true adds, false deletes, both for the same shopId.
        return if (addingFavorite) apiClient.addUserFavorite(shopId) else apiClient.deleteUserFavorite(shopId)
    }

    override fun onFavouriteClick(shopId: Long, addingFavorite: Boolean) {
        // Each click starts its own request, and repeated clicks are not merged here.
        taskScheduler.add(
                CustomDisposable(getObservable(shopId, addingFavorite))
                        .withLoader(false)
                        .run()
        )
    }
}
