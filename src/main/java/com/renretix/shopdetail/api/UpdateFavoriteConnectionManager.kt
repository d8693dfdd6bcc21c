/*
 * Adds or removes a restaurant favorite through a generic ConnectionManager. invokeUpdateFavorite
 * picks one of the two private calls by its flag. Each call builds its request interface, executes
 * the service with the caller's callback and returns the resulting Disposable.
 */
package com.renretix.shopdetail.api

import com.renretix.models.results.UpdateFavoriteResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import com.renretix.services.usermanager.UpdateFavoriteInterface
import io.reactivex.disposables.Disposable

class UpdateFavoriteConnectionManager(private val connectionManager: ConnectionManager<UpdateFavoriteResult, UpdateFavoriteInterface>) {

    private fun addFavorite(restoId: Long?, callback: ConnectionCallback<UpdateFavoriteResult>): Disposable {
        val ufi = connectionManager.createRequest(UpdateFavoriteInterface::class.java)
        return connectionManager.executeService(ufi.addUserFavorite(restoId), callback)
    }

    private fun deleteFavorite(restoId: Long?, callback: ConnectionCallback<UpdateFavoriteResult>): Disposable {
        val ufi = connectionManager.createRequest(UpdateFavoriteInterface::class.java)
        return connectionManager.executeService(ufi.deleteUserFavorite(restoId), callback)
    }

    fun invokeUpdateFavorite(restaurantId: Long, isFavoriteByUser: Boolean,
                             callback: ConnectionCallback<UpdateFavoriteResult>): Disposable {
        // When the flag is true this sends addUserFavorite, and when it is false it sends
        // deleteUserFavorite. The non-null id is passed to the nullable parameter.
        return if (isFavoriteByUser) addFavorite(restaurantId, callback) else deleteFavorite(restaurantId, callback)
    }


}
