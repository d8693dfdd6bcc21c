/*
 * Adds a shop to the user's favorites or removes it, through the API client, with a flag choosing
 * which. Each path builds a single-result request from the favorites service. It wraps that
 * request with the error handler and schedulers, then hands it to the task scheduler to run. The
 * result goes to the caller's callback.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.results.UpdateFavoriteResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.FavoritesData
import io.reactivex.Scheduler

class FavoritesRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    private fun addFavoriteShop(id: Long, success: (UpdateFavoriteResult) -> Unit) {
        // The service proxy is built on every call from the class and the method reference, then
        // the add request for id is issued.
        val observable = apiClient.create(FavoritesData::class, FavoritesData::addUserFavorite).addUserFavorite(id)
        val singleDisposable = PeYaSingleDisposable(observable, errorHandler, success,
            ioScheduler = ioScheduler, threadScheduler = threadScheduler)
        // This passes the disposable to scheduler.execute, instead of adding an already executed
        // one as the event log repository does.
        scheduler.execute(singleDisposable)
    }

    private fun removeFavoriteShop(id: Long, success: (UpdateFavoriteResult) -> Unit) {
        val observable = apiClient.create(FavoritesData::class, FavoritesData::deleteUserFavorite).deleteUserFavorite(id)
        val singleDisposable = PeYaSingleDisposable(observable, errorHandler, success,
            ioScheduler = ioScheduler, threadScheduler = threadScheduler)
        scheduler.execute(singleDisposable)
    }

    fun updateFavoriteShop(id: Long, added: Boolean, success: (UpdateFavoriteResult) -> Unit) {
        // Example: updateFavoriteShop(5, true, cb) sends the add request for shop 5. Passing false
        // sends the delete instead. Both report through the same callback.
        if (added) addFavoriteShop(id, success) else removeFavoriteShop(id, success)
    }
}
