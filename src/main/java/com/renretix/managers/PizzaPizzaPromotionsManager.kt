/*
 * Fetches a shop's promotions through PromotionsPPConnectionManager and turns the outcome into
 * PromotionsPPRetrieveCallback calls. The callback is also given to ConnectionCallbackWrapper as
 * its BaseErrorCallback, and the returned Disposable lets the caller cancel.
 */
package com.renretix.managers

import com.renretix.presenters.BaseErrorCallback
import com.renretix.services.core.connection.ConnectionCallbackWrapper
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.pizzapizzamanager.PizzaPizzaPromotionResult
import com.renretix.services.pizzapizzamanager.PromotionsPPConnectionManager
import io.reactivex.disposables.Disposable

class PizzaPizzaPromotionsManager(private val promotionsPPConnectionManager: PromotionsPPConnectionManager) {

    interface PromotionsPPRetrieveCallback : BaseErrorCallback {
        fun promotionsPPRetrieveDidFail(error: ConnectionError)

        fun promotionsPPRetrieveDidSuccess(restaurantId: Long, pizzaPizzaPromotionResult: PizzaPizzaPromotionResult)
    }

    /**
     * The success callback gets back the shop id the promotions were asked for.
     */
    fun invokePromotions(shopId: Long, callback: PromotionsPPRetrieveCallback): Disposable =
        promotionsPPConnectionManager.getPromotions(shopId, object : ConnectionCallbackWrapper<PizzaPizzaPromotionResult>(callback) {
            override fun serviceDidFail(error: ConnectionError) {
                callback.promotionsPPRetrieveDidFail(error)
            }

            override fun serviceDidSuccess(result: PizzaPizzaPromotionResult) {
                // The anonymous object captures shopId. If shops 42 and 43 are requested one after
                // the other, each result arrives tagged with its own id even if the answers come
                // back in the other order.
                callback.promotionsPPRetrieveDidSuccess(shopId, result)
            }
        })
}
