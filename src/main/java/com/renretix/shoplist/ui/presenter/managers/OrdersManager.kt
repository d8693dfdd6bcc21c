/*
 * Decides which order widgets the shop list may request, fetches orders in progress and repeatable
 * orders through GetOrdersTask, and keeps the latest results in two public lists.
 * executeOrdersTask builds both visibility flags from the session, the current state and a
 * configuration flag. It then runs the task through a wrapping callback that updates the lists
 * before forwarding each result. executeRepeatableOrderDetailsTask records the click for tracking
 * before fetching that order's details.
 */
package com.renretix.shoplist.ui.presenter.managers

import com.google.common.base.Strings
import com.renretix.managers.wrappers.RepeatOrderTrackingWrapper
import com.renretix.models.models.Session
import com.renretix.models.models.deeplinks.DeepLinkType
import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.RepeatOrderBasicInfo
import com.renretix.models.models.utils.BusinessType
import com.renretix.presenters.common.GetRepeatableOrderDetailsTask
import com.renretix.presenters.common.callback.GetRepeatableOrderDetailsTaskCallback
import com.renretix.servicecore.repositories.ConfigurationRepository
import com.renretix.shoplist.ui.presenter.callbacks.GetOrdersTaskCallback
import com.renretix.shoplist.ui.presenter.tasks.GetOrdersTask
import io.reactivex.disposables.Disposable

class OrdersManager(
    private val session: Session,
    private val currentState: CurrentState,
    private val repeatOrderTrackingWrapper: RepeatOrderTrackingWrapper,
    private val ordersTask: GetOrdersTask,
    private val repeatableOrderDetailsTask: GetRepeatableOrderDetailsTask,
    configurationRepository: ConfigurationRepository
) {

    var orderId: Long = 0
        private set

    /**
     * Filled by the wrapped orders callback and emptied by clear; callers read them, but only this
     * manager changes them.
     */
    val orderInProgressList = mutableListOf<OrderInProgress>()
    val repeatableOrders = mutableListOf<RepeatOrderBasicInfo>()
    private var enableWhiteLabel: Boolean = false

    init {
        // Read once here with true as the default argument, so later changes to the flag do not
        // reach this instance.
        enableWhiteLabel = configurationRepository.enabled("orderStatus", true)
    }

    /**
     * Continue empties both lists, success replaces them with the response, and an unavailable
     * error leaves them as they are; the lists change even when callback is null.
     */
    private fun getOrdersCallbackWrapper(callback: GetOrdersTaskCallback?): GetOrdersTaskCallback {
        return object : GetOrdersTaskCallback {
            override fun onOrdersContinue() {
                clear()
                callback?.onOrdersContinue()
            }

            override fun onOrdersSuccess(responseValue: GetOrdersTask.ResponseValue) {
                repeatableOrders.clear()
                repeatableOrders.addAll(responseValue.repeatableOrders)
                orderInProgressList.clear()
                orderInProgressList.addAll(responseValue.orderInProgressList)
                callback?.onOrdersSuccess(responseValue)
            }

            override fun processUnavailableError() {
                callback?.processUnavailableError()
            }
        }
    }

    private fun hasChainDeepLink(): Boolean {
        return with(session) {
            deepLink?.type == DeepLinkType.DEEPLINK_CHAIN
        }
    }

    private fun hasHomeAddressWithPoint(): Boolean {
        return with(currentState) {
            homeAddress != null && !Strings.isNullOrEmpty(homeAddress.point)
        }
    }

    /**
     * All three must hold: the configuration flag, a user hash on the session, and the
     * fwfOrderStatus flag on the current state.
     */
    private fun shouldShowOrderStatus(): Boolean {
        return with(session) {
            enableWhiteLabel && hasUserHash() && currentState.fwfOrderStatus
        }
    }

    /**
     * Allowed only for the restaurant vertical or LAUNCHER, with a user hash, a home address
     * point, no chain deep link and no area search in the selected country; any other vertical
     * gives false whatever the rest.
     */
    private fun shouldShowRepeatOrderWidget(currentVertical: String): Boolean {
        return with(currentState) {
            session.hasUserHash()
                && hasHomeAddressWithPoint()
                && (currentVertical == BusinessType.RESTAURANT.value || currentVertical == "LAUNCHER")
                && !hasChainDeepLink()
                && !session.selectedCountry.hasSearchForAreas()
        }
    }

    fun clear() {
        repeatableOrders.clear()
        orderInProgressList.clear()
    }

    fun executeOrdersTask(currentVertical: String, countryId: Long, point: String, callback: GetOrdersTaskCallback?): Disposable {
        val shouldShowOrderStatus = shouldShowOrderStatus()
        val shouldShowRepeatOrderWidget = shouldShowRepeatOrderWidget(currentVertical)
        // For example, "1.5,2.5" splits into "1.5" and "2.5"; a point without a comma makes
        // coordinates[1] throw, and parts after the second are ignored.
        val coordinates = point.split(",")
        val values = GetOrdersTask.RequestValues(shouldShowOrderStatus, shouldShowRepeatOrderWidget, countryId, coordinates[0], coordinates[1])
        return ordersTask.execute(values, getOrdersCallbackWrapper(callback))
    }

    fun executeRepeatableOrderDetailsTask(order: RepeatOrderBasicInfo, position: Int, currentVertical: String?, callback: GetRepeatableOrderDetailsTaskCallback?): Disposable? {
        repeatOrderTrackingWrapper.trackRepeatOrderClick(order, position, currentVertical)
        // The shop id goes through toInt before toLong, so only its low 32 bits reach the request.
        val values = GetRepeatableOrderDetailsTask.RequestValues(order.id, order.resto.id.toInt().toLong())
        return repeatableOrderDetailsTask.execute(values, callback)
    }

    /**
     * Returns the stored id and resets it to 0, so a second call without a new id returns 0.
     */
    fun requestOrderId(): Long {
        val orderId = this.orderId
        this.orderId = 0
        return orderId
    }

}
