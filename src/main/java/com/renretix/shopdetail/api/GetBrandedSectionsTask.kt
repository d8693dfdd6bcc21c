/*
 * Runs one paginated menu-sections request and passes the outcome to a Task callback. execute
 * stores the caller's callback and then starts getMenuPaginated with this object as the connection
 * callback. The connection manager later calls back into serviceDidSuccess, serviceDidFail or
 * serviceUnavailable, and each of these forwards to the stored callback. Both failure paths end in
 * the same onGetBrandedSectionsFail.
 */
package com.renretix.shopdetail.api

import com.renretix.models.results.GetMenuSectionsServiceResult
import com.renretix.presenters.base.Task
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider
import io.reactivex.disposables.Disposable

class GetBrandedSectionsTask(connectionManagerProvider: ConnectionManagerProvider) : Task<GetBrandedSectionsTask.RequestValues, GetBrandedSectionsTask.Callback>(), ConnectionCallback<GetMenuSectionsServiceResult> {

    companion object {
        // Page size used when the request leaves max at 0
        private var MAX = 10000
    }

    private val connectionManager: ShopMenuConnectionManager = connectionManagerProvider.menuSectionsConnectionManager

    override fun serviceDidSuccess(result: GetMenuSectionsServiceResult) {
        callback.onGetBrandedSectionsSuccess(result)
    }

    override fun serviceDidFail(error: ConnectionError) {
        callback.onGetBrandedSectionsFail()
    }

    /**
     * An unavailable service gets the same failure call as an error, so callers cannot tell them
     * apart.
     */
    override fun serviceUnavailable() {
        callback.onGetBrandedSectionsFail()
    }

    override fun execute(requestValues: RequestValues, callback: Callback): Disposable {
        // This must be set before the request starts, because the connection callbacks read it
        // when they forward the result.
        this.callback = callback
        // A max of 0 becomes MAX, so offset 0 with max 0 asks for 10000 sections, while max 20
        // passes 20 unchanged.
        return connectionManager.getMenuPaginated(requestValues.menuId, requestValues.shopId,
                requestValues.offset, if (requestValues.max != 0) requestValues.max else MAX,
                requestValues.maxProducts, true, false, this)
    }

    interface Callback : Task.TaskCallback {
        fun onGetBrandedSectionsSuccess(result: GetMenuSectionsServiceResult)

        fun onGetBrandedSectionsFail()
    }

    /**
     * This holds the request parameters as execute reads them. The ids are nullable and are passed
     * through as they are.
     */
    class RequestValues(menuId: Long?, shopId: Long?, offset: Int, max: Int, maxProducts: Int) : Task.RequestValues() {
        internal var menuId: Long? = menuId
        internal var shopId: Long? = shopId
        internal var offset: Int = offset
        internal var max: Int = max
        internal var maxProducts: Int = maxProducts
    }

}
