/*
 * Drives a paged list of the user's orders and two flows that start from it: repeating a past
 * order, and opening a review from a push deep link. initDataSource builds a data source factory
 * from the session country and the type field, then combines it with a paging config to get a
 * LiveData of PagedList; refresh and resetLoaded rebuild both. Repeating an order runs a details
 * task that calls back into this class, which may check the session home address against the
 * shop's shipping before emitting a navigation event. Push handling compares deep-link hashes with
 * the session and runs a review task whose result decides the event. Results leave the class only
 * as values posted to navigation.
 */
package com.renretix.userorders.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.google.common.base.Strings
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.core.CustomDisposable
import com.renretix.managers.wrappers.RepeatOrderTrackingWrapper
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.models.shopping.RepeatableOrder
import com.renretix.models.results.ValidateCoordinatesResult
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.presenters.common.GetRepeatableOrderDetailsTask
import com.renretix.presenters.common.callback.GetRepeatableOrderDetailsTaskCallback
import com.renretix.services.restaurantmanager.ShippingInfoForLocationService
import com.renretix.services.usermanager.update.OrdersInterface
import com.renretix.userorders.UserOrdersTrackingWrapper
import com.renretix.userorders.entities.UserOrder
import com.renretix.userorders.repository.State
import com.renretix.userorders.repository.UserOrdersDataSource
import com.renretix.userorders.repository.UserOrdersDataSourceFactory
import com.renretix.userorders.tasks.GetPushReviewTask
import com.renretix.userorders.tasks.GetPushReviewTaskCallback
import com.renretix.userorders.view.adapter.data.OrdersPagingManager
import com.renretix.utils.ShopUtils

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.koin.core.inject

open class BaseOrdersViewModel : BaseViewModel(), GetRepeatableOrderDetailsTaskCallback, GetPushReviewTaskCallback {

    /**
     * Null until initDataSource runs, and state dereferences it with !!, so initDataSource must be
     * called before state is read.
     */
    var ordersDataSourceFactory: UserOrdersDataSourceFactory? = null

    @Inject
    lateinit var ordersPagingManager: OrdersPagingManager

    @Inject
    lateinit var repeatOrderTrackingWrapper: RepeatOrderTrackingWrapper

    private lateinit var selectOrder: OrdersListData

    @Inject
    lateinit var shopUtils: ShopUtils

    /**
     * Null until initDataSource runs; listIsEmpty and repeatOrder both assume it has been set.
     */
    var userOrdersList: LiveData<PagedList<UserOrder>>? = null

    @Inject
    lateinit var userOrdersTrackingWrapper: UserOrdersTrackingWrapper

    private val apiGetClient: OrdersInterface by inject()

    private val validateCoordinatesApi: ShippingInfoForLocationService by inject()

    private val repeatableOrderDetailsTask: GetRepeatableOrderDetailsTask by inject()

    private val pushReviewTask: GetPushReviewTask by inject()

    /**
     * Read only when initDataSource builds the factory, so changing it takes effect on the next
     * initDataSource, refresh or resetLoaded.
     */
    var type: String = ""

    /**
     * Passed to the data source factory and disposed in onCleared, which ends the subscriptions
     * added to it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * This method is responsible for perform the call to the validate point API.
     */
    private fun callValidateCoordinates(order: RepeatableOrder, point: String) {
        val shopId = order.shop.id

        // The point is the "latitude,longitude" string built in onRepeatableOrderDetailsSuccess.
        // The response's isDeliver flag picks between two navigation events, and both carry the
        // order.
        validateCoordinatesApi.getShippingCost(shopId, point).let { observable ->
            taskScheduler.add(CustomDisposable(observable).run { response: ValidateCoordinatesResult ->
                if (!response.isDeliver) {
                    navigation.value =
                            NavigationEvent(38, order)
                } else {
                    navigation.value = NavigationEvent(2, order)
                }
            })
        }
    }

    private fun executePushReviewTask(orderHash: String) {
        val requestValues = GetPushReviewTask.RequestValues(orderHash)
        taskScheduler.add(pushReviewTask.execute(requestValues, this))
    }

    private fun processPush() {
        // The review task runs only when the deep link has an order hash and the session holds a
        // user hash equal to the deep link's. Otherwise one of two other events is sent with an
        // empty payload.
        if (!Strings.isNullOrEmpty(session.deepLink.orderHash)) {
            val orderHash = session.deepLink.orderHash
            val sessionUserHash = session.deepLink.userHash

            if (session.hasUserHash() && session.userHash == sessionUserHash) {
                executePushReviewTask(orderHash)
            } else {
                navigation.value = NavigationEvent(11, "")
            }
        } else {
            navigation.value = NavigationEvent(40, "")
        }
    }

    private fun resetService() {
        ordersPagingManager.resetPageNumber()
    }

    /**
     * Each read builds a new switchMap over the factory's data-source LiveData, so it follows
     * whichever UserOrdersDataSource that factory last created. Observers attached before a
     * refresh stay on the old factory.
     */
    val state: LiveData<State>
        get() = Transformations.switchMap(ordersDataSourceFactory!!.ordersDataSourceLiveData, UserOrdersDataSource::state)


    fun initDataSource() {
        ordersDataSourceFactory = UserOrdersDataSourceFactory(
            compositeDisposable,
            apiGetClient,
            session.selectedCountry.id,
            type
        )

        // The initial load hint equals the page size, so the first load asks for one page. With
        // placeholders off, the list size is the number of loaded items.
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(ordersPagingManager.getPageSize())
            .setInitialLoadSizeHint(ordersPagingManager.getPageSize())
            .setEnablePlaceholders(false)
            .build()

        userOrdersList =
            LivePagedListBuilder<Int, UserOrder>(ordersDataSourceFactory!!, pagedListConfig).build()
    }


    fun listIsEmpty(): Boolean {
        // A PagedList LiveData with no value yet counts as empty.
        return userOrdersList!!.value?.isEmpty() ?: true
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    override fun onError(error: ErrorDialogConfiguration, retriableCommand: Retriable) {
        // The map is filled only for the repeat-order error; every other error sends an empty map.
        val map: MutableMap<String, Any> = HashMap()
        if (error == ErrorDialogConfiguration.REPEAT_ORDER_ERROR) {
            map["error"] = error
            map["retriableCommand"] = retriableCommand

            navigation.value =
                NavigationEvent(
                    5,
                    map
                )
        } else {
            navigation.value = NavigationEvent(
                6,
                map
            )
        }
    }

    override fun onPreRetry() {
        navigation.value = NavigationEvent(
            1, ""
        )
    }

    override fun onPushReviewSuccess(responseValue: GetPushReviewTask.ResponseValue) {
        // The checks run in order, so an order that is already reviewed takes that event even if
        // it also does not accept review.
        if (responseValue.isAlreadyReviewed) {
            navigation.value =
                NavigationEvent(10, responseValue.order)
        } else if (responseValue.order.doesNotAcceptReview()) {
            navigation.value =
                NavigationEvent(13, responseValue.order)
        } else {
            navigation.value =
                NavigationEvent(12, responseValue.order)
        }
    }

    override fun onPushReviewFail() {
    }

    override fun onRepeatableOrderDetailsNotFound(valueOrderId: Long?) {
        // A null id throws here.
        navigation.value =
            NavigationEvent(4, valueOrderId!!)
    }

    override fun onRepeatableOrderDetailsSuccess(responseValue: GetRepeatableOrderDetailsTask.ResponseValue?) {
        val repeatableOrder = responseValue!!.repeatableOrder
        // Without a home address, the coordinate check is skipped and the order goes to the same
        // event a deliverable result gives.
        if (session.homeAddress != null) {
            val point = "${session.homeAddress.latitude},${session.homeAddress.longitude}"

            callValidateCoordinates(repeatableOrder, point)
        } else {
            navigation.value = NavigationEvent(2, repeatableOrder)
        }

    }

    override fun processUnavailableError() {}


    /**
     * Clearing both references and rebuilding creates a new factory and a new PagedList LiveData,
     * so observers must subscribe again to userOrdersList.
     */
    fun refresh() {
        ordersDataSourceFactory = null
        userOrdersList = null

        initDataSource()
    }

    fun repeatOrder(order: OrdersListData) {
        selectOrder = order
        //Analytics for repeat order clicked
        val orderListPosition = userOrdersList!!.value!!.indexOfFirst { it.order.orderId == order.getOrderId() }
        repeatOrderTrackingWrapper.trackRepeatOrderClick(order, if (orderListPosition < 0) 0 else orderListPosition, session.selectedCountry.currencyIsoCode)

        val requestValues = GetRepeatableOrderDetailsTask.RequestValues(order.getOrderId(), order.getShop().getId())
        // The task reports back through onRepeatableOrderDetailsSuccess or
        // onRepeatableOrderDetailsNotFound on this object.
        repeatableOrderDetailsTask.execute(requestValues, this)
    }

    fun resetLoaded() {
        // The paging manager's page number is reset before the data source is rebuilt.
        resetService()
        refresh()
    }

    /**
     * Public entry point; the private overload runs only when isPush is true.
     */
    fun processPush(isPush: Boolean) {
        if (isPush) {
            processPush()
        }
    }

}
