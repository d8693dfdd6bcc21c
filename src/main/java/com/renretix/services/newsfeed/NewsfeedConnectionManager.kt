/*
 * Fetches a country's newsfeed categories. invokeGetNewsfeedCategory builds a NewsfeedInterface
 * proxy through the injected ConnectionManager and calls getNewsfeedCategory. It hands that
 * Observable and the caller's callback to executeService and returns the Disposable it gives back.
 */
package com.renretix.services.newsfeed

import com.renretix.models.results.NewsfeedCategoryResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.disposables.Disposable

class NewsfeedConnectionManager(private val connectionManager: ConnectionManager<NewsfeedCategoryResult, NewsfeedInterface>) {

    fun invokeGetNewsfeedCategory(countryId: Long, callback: ConnectionCallback<NewsfeedCategoryResult>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(NewsfeedInterface::class.java).getNewsfeedCategory(countryId), callback)
}
