/*
 * Shows an order's status form, backed by an OrderStatusViewModel shared through Koin's
 * sharedViewModel, so it sees the same instance as its host activity. onViewCreated subscribes to
 * the view-state stream, binds the view model into the layout, fills the title and step image
 * once, then turns the loading view off. Pull-to-refresh asks the view model to fetch the status
 * again. A ShowChat state places the chat rider card into a child container.
 */
package com.renretix.orderstatus.view.fragments

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.Coil
import coil.request.LoadRequestBuilder
import com.renretix.chat.businesslogic.handlers.ChatComponentHandler
import com.renretix.chat.kotlinextensions.observe
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel
import com.renretix.orderstatus.databinding.OrderStatusFragmentFormLayoutBinding
import com.renretix.orderstatus.extensions.orderIcon
import com.renretix.orderstatus.utils.helper.OrderStatusFragmentViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Suppress("TooManyFunctions")
class OrderStatusFormFragment : BindingFragment<OrderStatusFragmentFormLayoutBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private val orderStatusViewModel: OrderStatusViewModel by sharedViewModel()
    private val chatComponentHandler: ChatComponentHandler by inject()

    override fun getResourceId(): Int {
        return R.layout.order_status_fragment_form_layout
    }

    override fun onRefresh() {
        orderStatusViewModel.getOrderStatus()
        // The spinner is cleared as soon as getOrderStatus returns; nothing here waits for the new
        // data to arrive.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every state reaches handleViewState, which acts only on ShowChat; other states are
        // ignored here.
        observe(orderStatusViewModel.orderStatusFragmentViewState, ::handleViewState)
        binding.viewModel = orderStatusViewModel
        setUpUi()
        orderStatusViewModel.showLoadingView(false)
    }

    private fun handleViewState(orderStatusFragmentViewState: OrderStatusFragmentViewState) {
        if (orderStatusFragmentViewState == OrderStatusFragmentViewState.ShowChat) {
            showChatCard()
        }
    }

    private fun setUpUi() {
        binding.clOrderStatusTitle.ivOrderStatusClose.setOnClickListener {
            orderStatusViewModel.onCloseClicked()
        }
        // Title and icon are read once from their current values, so later changes do not update
        // them here; a null title leaves the text empty.
        binding.clOrderStatusTitle.tvOrderStatusTitle.text = orderStatusViewModel.screenInfoUi.value?.title
        val ivStepBackground = binding.ivStepBackground
        val loader = Coil.loader()
        val request = LoadRequestBuilder(ivStepBackground.context, loader.defaults)
            .data(orderStatusViewModel.orderStatusResponse?.orderIcon)
        request.target(ivStepBackground)
        loader.load(request.build())
        // The spinner cycles through these colours in order, starting with red.
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.white, R.color.white, R.color.white)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
    }

    private fun showChatCard() {
        // Uses childFragmentManager so the card is added into fl_chat_rider_card inside this
        // fragment.
        chatComponentHandler.showRiderCardFragment(
            childFragmentManager,
            R.id.fl_chat_rider_card
        )
    }

    companion object {
        fun newInstance() = OrderStatusFormFragment()
    }
}
