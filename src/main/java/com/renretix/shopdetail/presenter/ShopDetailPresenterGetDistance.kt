/*
 * Fetches a shop's distance and reports its text to a callback.
 */
package com.renretix.shopdetail.presenter

import com.renretix.extensions.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun ShopDetailPresenter.getDistance(shopId: Long, callback: (String?) -> Unit) {
    val distance = pickUpDataSource.getDistance(shopId)

    // A null distance reaches the callback as null.
    withContext(Dispatchers.Main) { callback(distance?.text) }
}
