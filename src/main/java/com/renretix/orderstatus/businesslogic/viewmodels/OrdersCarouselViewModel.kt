/*
 * Loads the user's current orders for a carousel and publishes each outcome on a single
 * OrderStatusViewState LiveData. getCurrentOrders registers the view model as the push listener.
 * It then starts a coroutine that writes two flags into the shared OrderStatusFlagState object,
 * fetches orders by user id, and posts either the filtered list or one error state. A push
 * callback posts a loading state and reruns the same fetch, so an observer of
 * getOrderStatusViewState sees loading followed by fresh data or the error. enableMockMode
 * switches both repositories together.
 */
package com.renretix.orderstatus.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.commons.orders.OrderStatusNotificationHandler
import com.renretix.commons.orders.OrderStatusPushNotificationListener
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.orderstatus.extensions.filterCompletedOrders
import com.renretix.orderstatus.extensions.launch
import com.renretix.orderstatus.services.repositories.flag.FlagsRepository
import com.renretix.orderstatus.services.repositories.order.OrderRepository
import com.renretix.orderstatus.utils.helper.OrderStatusFlagState
import com.renretix.orderstatus.utils.helper.OrderStatusServiceResponse
import com.renretix.orderstatus.utils.helper.OrderStatusViewState

class OrdersCarouselViewModel(
    private val orderRepository: OrderRepository,
    private val userDataRepository: UserDataRepository,
    private val flagsRepository: FlagsRepository,
    private val orderStatusNotificationHandler: OrderStatusNotificationHandler
) : BaseViewModel(), OrderStatusPushNotificationListener {

    private val _viewState = MutableLiveData<OrderStatusViewState>()

    fun enableMockMode(enableMockMode: Boolean) {
        orderRepository.enableMockMode(enableMockMode)
        flagsRepository.enableMockMode(enableMockMode)
    }

    fun getCurrentOrders() {
        // Runs on every call, including the refetch triggered by a push, so the listener is set
        // again each time.
        orderStatusNotificationHandler.setPushNotificationListener(listener = this)
        launch {
            // The flags are written into the shared OrderStatusFlagState object before the orders
            // request, so code that reads them after this load sees the values fetched here.
            with(OrderStatusFlagState) {
                isNewVerticalsReview = flagsRepository.isNewVerticalsReview()
                isCourierOrderStatusEnabled = flagsRepository.isCourierOrderStatusEnabled()
            }
            val response = orderRepository.getCurrentOrders(userDataRepository.getUserId())
            when (response) {
                is OrderStatusServiceResponse.Success -> {
                    // Only the filtered list reaches the view; the raw response output is not
                    // stored.
                    val filteredList = response.output.filterCompletedOrders()
                    // postValue can be called from any thread; if several values are posted before
                    // the main thread dispatches them, observers receive only the last.
                    _viewState.postValue(OrderStatusViewState.LoadCurrentOrders(filteredList))
                }
                is OrderStatusServiceResponse.NoInternetConnection,
                is OrderStatusServiceResponse.Failed -> {
                    _viewState.postValue(OrderStatusViewState.HandleOrderCarouselError)
                }
            }
        }
    }

    /**
     * Hands out the private mutable field typed as LiveData, so callers in this module can observe
     * it but not post to it.
     */
    internal fun getOrderStatusViewState(): LiveData<OrderStatusViewState> {
        return _viewState
    }

    override fun updateContentByPushNotificationArrived() {
        // The loading state is posted before the fetch starts; a quick response posted through
        // postValue could replace it before observers see it.
        _viewState.postValue(OrderStatusViewState.ShowLoadingCardsOrderStatusView)
        getCurrentOrders()
    }
}
