/*
 * Fetches one page of a shop menu's sections and turns the connection outcome into calls on a
 * Callback. execute stores the callback and request values, then starts the request with this task
 * as the ConnectionCallback. Success, failure and unavailability each map to one Callback method.
 * Those three methods read the stored callback, so execute must run before any of them.
 */
package com.renretix.shopdetail.api

import com.renretix.models.results.GetMenuSectionsServiceResult
import com.renretix.presenters.BaseErrorCallback
import com.renretix.presenters.base.Task
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider
import io.reactivex.disposables.Disposable

class GetSectionsPaginatedTask(connectionManagerProvider: ConnectionManagerProvider) :
    Task<GetSectionsPaginatedTask.RequestValues, GetSectionsPaginatedTask.Callback>(), ConnectionCallback<GetMenuSectionsServiceResult> {

    private val connectionManager: ShopMenuConnectionManager = connectionManagerProvider.menuSectionsConnectionManager

    override fun execute(requestValues: RequestValues, callback: Callback): Disposable {
        this.callback = callback
        this.requestValues = requestValues
        // RequestValues lists excludeProducts before branded, but getMenuPaginated takes branded
        // first. Each argument is passed by field name, so keep them matched when either side
        // changes.
        return connectionManager.getMenuPaginated(requestValues.menuId, requestValues.shopId, requestValues.offset,
            requestValues.max, requestValues.maxProducts, requestValues.branded, requestValues.excludeProducts, this)
    }

    override fun serviceDidSuccess(result: GetMenuSectionsServiceResult) {
        callback.onGetMenuSectionsSuccess(result)
    }

    override fun serviceDidFail(error: ConnectionError) {
        // The ConnectionError is dropped; the callback only learns that the request failed.
        callback.onGetMenuSectionsFail()
    }

    override fun serviceUnavailable() {
        callback.processUnavailableError()
    }

    interface Callback : Task.TaskCallback, BaseErrorCallback {
        fun onGetMenuSectionsSuccess(result: GetMenuSectionsServiceResult)

        fun onGetMenuSectionsFail()
    }

    class RequestValues(
        internal val menuId: Long?, internal val shopId: Long?, internal val offset: Int, internal val max: Int,
        internal val maxProducts: Int, internal val excludeProducts: Boolean, internal val branded: Boolean?
    ) : Task.RequestValues()
}
