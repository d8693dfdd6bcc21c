/*
 * Uploads a user photo by building an UploadUserPhotoInterface request from the shared
 * ConnectionManager and executing it with the caller's callback.
 */
package com.renretix.loyalties.services.connections_managers

import com.renretix.models.results.UploadUserPhotoResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.disposables.Disposable

class UploadUserPhotoConnectionManager(private val connectionManager: ConnectionManager<UploadUserPhotoResult, UploadUserPhotoInterface>) {

    /**
     * The image and its extension go out as form fields. The returned Disposable lets the caller
     * cancel the call.
     */
    fun invokeUpdateUserPhoto(image: String, fileExtension: String, callback: ConnectionCallback<UploadUserPhotoResult>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(UploadUserPhotoInterface::class.java).uploadUserPhoto(image, fileExtension), callback)
}
