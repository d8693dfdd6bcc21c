/*
 * Loads a user's orders page by page for the Paging library. Each request asks OrdersInterface for
 * 10 orders of the given country and type, starting at an offset. The results are wrapped as
 * UserOrder rows and handed to the paging callback, with the next offset as the page key. Progress
 * is exposed through state, and total comes from the first response.
 */
package com.renretix.userorders.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.services.usermanager.update.OrdersInterface
import com.renretix.userorders.entities.UserOrder
import io.reactivex.disposables.CompositeDisposable

/*
* PageKeyedDataSource the pages are loaded with key offset
* */
class UserOrdersDataSource(
    private val networkService: OrdersInterface,
    private val compositeDisposable: CompositeDisposable,
    private val countryId: Long,
    private val type: String
) : PageKeyedDataSource<Int, UserOrder>() {

    /**
     * Grows by 10 on each successful response before being returned as the next key, so the first
     * page at offset 0 yields next key 10 and the second yields 20.
     */
    private var offset = 0
    /**
     * Set only by loadInitial, from the first response.
     */
    private var total: Int = 0
    /**
     * postValue lets updates come from whichever thread the subscription delivers results on.
     */
    val state: MutableLiveData<State> = MutableLiveData()

    fun getTotal() = total

    /**
     * A successful first page gets the custom row in front, so 10 orders become 11 rows, passed
     * with previous key 0 and next key offset. If the orders list is null or the request fails,
     * ERROR is posted and callback is not called.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, UserOrder>) {
        updateState(State.LOADING)
        compositeDisposable.add(
            networkService.getUserOrders(countryId, offset, MERCHANTS_LIMIT, type).subscribe({ ordersResult ->
                setTotal(ordersResult.total)
                setStatusAndCount()
                ordersResult.orders?.let { orders ->
                    mapperOrdersListDataToUserOrder(orders).apply {
                        addCustomItem(this)
                        callback.onResult(this, PAGING_PREFETCH_PAGE, offset)
                    }
                } ?: updateState(State.ERROR)
            }, {
                updateState(State.ERROR)
            })
        )
    }

    /**
     * Only a non-empty page gets the custom row, so an empty first result stays empty.
     */
    private fun addCustomItem(list: ArrayList<UserOrder>) {
        if(list.isNotEmpty())
            list.add(PAGING_CUSTOM_ITEM_POSITION, UserOrder(type = UserOrder.CUSTOM))
    }

    private fun mapperOrdersListDataToUserOrder(list: ArrayList<OrdersListData>): ArrayList<UserOrder> {
        val mutableList = ArrayList<UserOrder>(list.size)

        for (item in list) {
            mutableList.add(UserOrder(order = item))
        }

        return mutableList
    }

    /**
     * Paging only moves forward, so pages before the first are never requested.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, UserOrder>) = Unit

    /**
     * Requests from params.key, the key returned by the previous load; later pages get no custom
     * row.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UserOrder>) {
        updateState(State.LOADING)
        compositeDisposable.add(
            networkService.getUserOrders(countryId, params.key, MERCHANTS_LIMIT, type).subscribe({ ordersResult ->
                setStatusAndCount()
                ordersResult.orders?.let { orders ->
                    mapperOrdersListDataToUserOrder(orders).apply {
                        callback.onResult(this, offset)
                    }
                } ?: updateState(State.ERROR)
            }, {
                updateState(State.ERROR)
            })
        )
    }

    fun setTotal(total: Int) {
        this.total = total
    }

    private fun updateState(state: State) {
        this.state.postValue(state)
    }

    /**
     * Runs on every successful response, before the orders are checked for null.
     */
    private fun setStatusAndCount() {
        updateState(State.DONE)
        offset += MERCHANTS_OFFSET
    }

    companion object {
        const val PAGING_CUSTOM_ITEM_POSITION: Int = 0
        const val PAGING_PREFETCH_PAGE: Int = 0
        const val MERCHANTS_OFFSET: Int = 10
        const val MERCHANTS_LIMIT: Int = 10
    }
}
