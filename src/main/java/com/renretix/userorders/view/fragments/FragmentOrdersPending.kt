/*
 * Shows the pending orders list. The fragment sets its type before the base class is created. When
 * the view is created, it prepares the view model's data source, binds a paged adapter, observes
 * the load state and navigation events, and passes the activity's push flag to the view model. A
 * non-empty page is tracked and sent to the adapter. An empty page posts EMPTY_PENDING_LIST to the
 * shared navigation LiveData and shows the empty UI.
 */
package com.renretix.userorders.view.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.paging.PagedList

import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.userorders.entities.UserOrder
import com.renretix.userorders.repository.State
import com.renretix.userorders.view.activities.OrdersActivity
import com.renretix.userorders.view.adapter.OrdersAdapter
import com.renretix.userorders.view.utils.BaseOrdersVieModelIntegerConstants
import com.renretix.userorders.viewmodels.BaseOrdersViewModel

internal class FragmentOrdersPending : BaseOrdersFragment() {

    private lateinit var adapter: OrdersAdapter

    private var ordersListObserver: Observer<PagedList<UserOrder>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        type = "PENDING"
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initAdapter, which dereferences userOrdersList and
        // ordersDataSourceFactory with !! when it subscribes.
        ordersViewModel.initDataSource()
        initAdapter()
        initState()
        subscribeFragmentEvents()
        ordersViewModel.processPush((activity as OrdersActivity).isPush)
    }

    private fun initAdapter() {
        adapter = OrdersAdapter(this, ordersViewModel.session)
        ordersBinding.ordersRecyclerView.adapter = adapter
        // initAdapter also runs on every push refresh through initSwipeRefresh. Removing the
        // previous observer first keeps old observers from sending pages to an adapter that is no
        // longer attached.
        ordersListObserver?.let { ordersViewModel.userOrdersList!!.removeObserver(it) }
        val observer = Observer<PagedList<UserOrder>> { list ->
            if (list.size > 0) {
                // Tracking gets both the loaded page and the data source's reported total.
                ordersViewModel.userOrdersTrackingWrapper.trackLoaded(list, ordersViewModel.ordersDataSourceFactory!!.ordersDataSource.getTotal())
                adapter.submitList(list)
                showNavigationsViews()
                cancelProgressDialog()
            } else {
                // An empty result is signalled through the navigation LiveData and shown in the
                // UI. Both branches dismiss the progress dialog.
                ordersViewModel.navigation.value = NavigationEvent<Any>(BaseOrdersVieModelIntegerConstants.EMPTY_PENDING_LIST, true)
                processEmptyUI()
                cancelProgressDialog()
            }
        }
        ordersListObserver = observer
        ordersViewModel.userOrdersList!!.observe(this, observer)
    }

    private fun initState() {
        ordersViewModel.state.observe(this, Observer { state ->
            if (!ordersViewModel.listIsEmpty())
                adapter.setNetworkState(state ?: State.DONE)
        })
    }

    private fun subscribeFragmentEvents() {
        // This uses viewLifecycleOwner, so the subscription ends with the view. Codes not listed
        // here are ignored.
        ordersViewModel.navigation.observe(viewLifecycleOwner, Observer<NavigationEvent<*>> {
            if (it.code == BaseOrdersVieModelIntegerConstants.PROCESS_PUSH_REFRESH_PENDING) {
                initSwipeRefresh()
            } else if (it.code == BaseOrdersVieModelIntegerConstants.BUTTON_COMMENT_CLICK_SEE_REVIEW) {
                goToSeeReview(it.data as OrdersListData)
            }else if (it.code == BaseOrdersVieModelIntegerConstants.BUTTON_COMMENT_CLICK_SEND_REVIEW_PUSH) {
                // The review screen gets the activity's push flag and PUSH_CHANNEL as its source.
                gotoSendReview(it.data as OrdersListData, (activity as OrdersActivity).isPush , PUSH_CHANNEL)
            } else if(it.code == BaseOrdersVieModelIntegerConstants.DISABLE_REVIEW_CLICK){
                onDisabledReviewClick()
            } else if (it.code == BaseOrdersVieModelIntegerConstants.PUSH_GO_TO_SHOP_LIST) {
                ordersViewModel.navigationUtils.gotoShopList(activity)
            } else if (it.code == BaseOrdersVieModelIntegerConstants.PROCESS_PUSH_REFRESH) {
                refreshInfo()
            }

        })
    }

    /**
     * Rebuilds the adapter and its list and state subscriptions without touching the data source.
     */
    fun initSwipeRefresh() {
        initAdapter()
        initState()
    }

    override fun initViewModel() {
        if (activity != null) {
            // Throws if the fragment has no activity or getViewModel returns null.
            ordersViewModel = getViewModel(BaseOrdersViewModel::class.java, true) ?: throw Exception("Invalid Activity")
        } else {
            throw Exception("Invalid Activity")
        }
    }

    override fun getLayout(): Int =  R.layout.orders_fragment

    companion object {
        fun newInstance() = FragmentOrdersPending()
    }
}
