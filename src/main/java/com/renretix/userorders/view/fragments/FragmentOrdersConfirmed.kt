/*
 * Shows the paged list of confirmed orders from a shared BaseOrdersViewModel. onCreate sets type
 * before the base setup runs. onViewCreated builds the data source first, then attaches a fresh
 * OrdersAdapter to the paged list and to the network state. A non-empty page is tracked, submitted
 * and shown; an empty page posts a navigation event and shows the empty layout. Navigation events
 * from the same view model trigger a refresh, repeat-order screens and dialogs, and most of them
 * close the progress dialog first.
 */
package com.renretix.userorders.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.paging.PagedList

import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.models.shopping.RepeatableOrder
import com.renretix.userorders.entities.UserOrder
import com.renretix.userorders.repository.State
import com.renretix.userorders.view.adapter.OrdersAdapter
import com.renretix.userorders.viewmodels.BaseOrdersViewModel

internal class FragmentOrdersConfirmed : BaseOrdersFragment() {
    private lateinit var adapter: OrdersAdapter

    private fun initAdapter() {
        adapter = OrdersAdapter(this, ordersViewModel.session)
        ordersBinding.ordersRecyclerView.adapter = adapter
        // The !! requires userOrdersList to exist, so onViewCreated calls initDataSource first.
        // Each call makes a new adapter and replaces the observer tied to this fragment's
        // lifecycle.
        ordersViewModel.userOrdersList!!.removeObservers(this)
        ordersViewModel.userOrdersList!!.observe(this, Observer<PagedList<UserOrder>> { orders ->
            if (orders.size > 0) {
                // Tracking receives the loaded page together with the total reported by the data
                // source, and the !! expects the factory to exist by the time a page arrives.
                ordersViewModel.userOrdersTrackingWrapper.trackLoaded(orders, ordersViewModel.ordersDataSourceFactory!!.ordersDataSource.getTotal())
                adapter.submitList(orders)
                showNavigationsViews()
                cancelProgressDialog()
            } else {
                // With no rows, the navigation event is posted and the empty UI replaces the list.
                ordersViewModel.navigation.value = NavigationEvent(33, true)
                processEmptyUI()
                cancelProgressDialog()
            }
        })
    }

    private fun initState() {
        ordersViewModel.state.observe(this, Observer {
            // The adapter receives network state only while the list has rows, and a null state is
            // passed as DONE.
            if (!ordersViewModel.listIsEmpty()) {
                adapter.setNetworkState(it ?: State.DONE)
            }
        })
    }

    private fun subscribeFragmentEvents() {
        // This observer is tied to viewLifecycleOwner, while the list and state observers are tied
        // to the fragment itself.
        ordersViewModel.navigation.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                // Builds a new adapter and observes the list and state again.
                39 -> initSwipeRefresh()
                2 -> {
                    cancelProgressDialog()
                    // The cast expects a RepeatableOrder as the data for this code, and any other
                    // type throws ClassCastException.
                    val repeatableOrder = it.data as RepeatableOrder
                    gotoRepeatOrderDetails(repeatableOrder)
                }
                35 -> {
                    cancelProgressDialog()
                    openTimeAndCloseDialog(it.data as OrdersListData)
                }
                38 -> {
                    cancelProgressDialog()
                    val repeatableOrder = it.data as RepeatableOrder
                    openPositionDialog(repeatableOrder)
                }
                4 -> {
                    // The data for this code is a Long state code, which is handed to the
                    // not-found screen.
                    val state_code = it.data as Long
                    ordersViewModel.navigationUtils.gotoRepeatOrderDetailsNotFound(activity, state_code)
                }
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.orders_fragment
    }

    /**
     * Uses the view model returned by getViewModel with true passed; if there is no activity or
     * the call returns null, an exception stops setup.
     */
    override fun initViewModel() {
        if (activity != null) {
            getViewModel(BaseOrdersViewModel::class.java, true)?.let {
                ordersViewModel = it
                return
            }
        }
        throw Exception("Invalid Activity")
    }

    fun initSwipeRefresh() {
        initAdapter()
        initState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ordersViewModel.initDataSource()
        initAdapter()
        initState()
        subscribeFragmentEvents()
        // Replaces the empty-state header with the text for confirmed orders.
        requireView().findViewById<TextView>(R.id.textViewNoOrderHeaderFragment).text = getString(R.string.empty_confirmed_orders)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // type is assigned before super.onCreate, so the value CONFIRMED is already set while the
        // base onCreate runs.
        type = "CONFIRMED"
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance() = FragmentOrdersConfirmed()
    }
}
