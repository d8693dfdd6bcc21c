/*
 * Shows the order status screen as a bottom sheet over a map child fragment, and turns the view
 * states of an activity-scoped OrderStatusViewModel into direct view changes. onViewCreated
 * subscribes handleViewState to the view model's state stream, gives the view model to the data
 * binding and to the injected sheet callback, attaches that callback to the sheet's behavior, and
 * then loads the map. Each state opens the chat card, collapses the sheet, toggles a shimmer
 * loader, enables or disables sheet actions, or reveals the content.
 */
package com.renretix.orderstatus.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.renretix.baseui.extensions.setInvisible
import com.renretix.baseui.extensions.setVisible
import com.renretix.chat.businesslogic.handlers.ChatComponentHandler
import com.renretix.commons.util.extensions.observe
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.handlers.bottomsheet.OrderStatusBottomSheetCallbackImpl
import com.renretix.orderstatus.businesslogic.handlers.navigation.OrderStatusController
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel
import com.renretix.orderstatus.databinding.OrderStatusFragmentSheetLayoutBinding
import com.renretix.orderstatus.utils.helper.OrderStatusFragmentViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderStatusSheetFragment : BindingFragment<OrderStatusFragmentSheetLayoutBinding>() {

    /**
     * Resolved from the hosting activity's store, so fragments of the same activity share this
     * instance and its state.
     */
    private val orderStatusViewModel: OrderStatusViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })
    /**
     * Assigned in onViewCreated. Only the collapse branch of handleViewState reads it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private val orderStatusBottomSheetCallbackImpl: OrderStatusBottomSheetCallbackImpl by inject()
    private val chatComponentHandler: ChatComponentHandler by inject()
    private val orderStatusController: OrderStatusController by inject()

    override fun getResourceId() = R.layout.order_status_fragment_sheet_layout

    private fun handleViewState(orderStatusFragmentViewState: OrderStatusFragmentViewState) {
        // Each branch changes views directly. States not listed fall through to else and are
        // ignored.
        when (orderStatusFragmentViewState) {
            is OrderStatusFragmentViewState.ShowChat ->
                chatComponentHandler.showRiderCardFragment(childFragmentManager, R.id.fl_chat_rider_card)
            is OrderStatusFragmentViewState.CollapseBottomSheet ->
                bottomSheetBehavior.state = STATE_COLLAPSED
            is OrderStatusFragmentViewState.ShowBottomSheetLoader -> {
                // The shimmer is started before it becomes visible, and on hide it is stopped
                // before being made invisible.
                binding.clBottomSheet.shimmerSheetViewLoading.startShimmerAnimation()
                binding.clBottomSheet.shimmerSheetViewLoading.setVisible()
            }
            is OrderStatusFragmentViewState.HideBottomSheetLoader -> {
                binding.clBottomSheet.shimmerSheetViewLoading.stopShimmerAnimation()
                binding.clBottomSheet.shimmerSheetViewLoading.setInvisible()
            }
            is OrderStatusFragmentViewState.EnableBottomSheet -> {
                binding.clBottomSheet.viewOrderProgressView.setOrderProgressViewEnable(orderStatusFragmentViewState.isEnable)
                binding.clBottomSheet.viewDeliveryInfo.actionEnable(orderStatusFragmentViewState.isEnable)
                binding.clBottomSheet.paymentInfo.actionEnable(orderStatusFragmentViewState.isEnable)
                // Uses the inverse of isEnable, so this help center view shows only while the
                // other sheet actions are disabled.
                binding.clBottomSheet.clHelpLayout.viewActionEnableHelpCenter.setVisible(!orderStatusFragmentViewState.isEnable)
            }
            is OrderStatusFragmentViewState.ShowSheetContent -> {
                binding.clSheetMainContainer.setVisible()
                // Once the sheet content is shown, the view model is told to drop its loading
                // view.
                orderStatusViewModel.showLoadingView(false)
            }
            else -> Unit
        }
    }

    private fun loadOrderStatusMap() {
        // The map fragment gets orderId and the mock flag from the shared view model.
        orderStatusController.loadOrderStatusFragment(
            childFragmentManager,
            R.id.fl_order_status_map_fragment,
            OrderStatusMapFragment.newInstance(orderStatusViewModel.orderId, orderStatusViewModel.isInMockMode)
        )
    }

    override fun onDestroy() {
        // Tracking runs when the fragment itself is destroyed, not on each view teardown, and
        // before the superclass cleanup.
        orderStatusViewModel.trackCloseMap()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // States are observed with the fragment's view as owner, and handleViewState touches binding
        // views, so it relies on the binding already existing here.
        observe(viewLifecycleOwner, orderStatusViewModel.orderStatusFragmentViewState, ::handleViewState)

        binding.viewModel = orderStatusViewModel
        // The callback needs the view model before it is attached on the next lines, so it can
        // report sheet events.
        orderStatusBottomSheetCallbackImpl.viewModel = orderStatusViewModel
        // BottomSheetBehavior.from throws unless the sheet root's layout params carry a
        // BottomSheetBehavior, which normally means a CoordinatorLayout child.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clBottomSheet.root)
        bottomSheetBehavior.addBottomSheetCallback(orderStatusBottomSheetCallbackImpl)

        loadOrderStatusMap()
    }

    companion object {
        fun newInstance() = OrderStatusSheetFragment()
    }
}
