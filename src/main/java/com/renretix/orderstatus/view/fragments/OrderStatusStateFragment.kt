/*
 * Shows an order-status error screen: the texts come from the activity-scoped
 * OrderStatusViewModel, and the icon and extra widgets are chosen by a screen-type int.
 * newInstance stores that int in the fragment arguments, and onViewCreated reads it back after
 * wiring the click listeners and texts. Both the close icon and the search button call
 * onCloseClicked on the shared view model.
 */
package com.renretix.orderstatus.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.renretix.baseui.extensions.setInvisible
import com.renretix.baseui.extensions.setVisible
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel
import com.renretix.orderstatus.databinding.OrderStatusFragmentErrorLayoutBinding
import com.renretix.orderstatus.utils.enums.OrderStatusScreenType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderStatusStateFragment : BindingFragment<OrderStatusFragmentErrorLayoutBinding>(), View.OnClickListener {

    /**
     * Scoped to the host activity's ViewModelStore, so any fragment of that activity resolving it
     * the same way gets this same instance and its screenInfoUi state.
     */
    private val orderStatusViewModel: OrderStatusViewModel by sharedViewModel(
        from = { activity as ViewModelStoreOwner }
    )

    companion object {
        private const val ARG_ORDER_STATUS_ERROR = "order_status_error"

        fun newInstance(orderStatusError: Int) = OrderStatusStateFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_ORDER_STATUS_ERROR, orderStatusError)
            }
        }
    }

    private fun setErrorWidgets(orderStatusScreenType: Int){
        // Any value matching neither named type falls to the else branch, which also reveals the
        // search button.
        when(orderStatusScreenType) {
            OrderStatusScreenType.SCREEN_TYPE_NO_INTERNET_CONNECTION.screenType -> {
                binding.ivOrderStatusErrorIcon.setImageResource(R.drawable.ic_orderstatus_connection_error)
                binding.ivOrderStatusErrorIcon.setVisible()
            }
            OrderStatusScreenType.SCREEN_TYPE_NO_ORDER_STATUS_SERVICE.screenType -> {
                binding.ivOrderStatusErrorIcon.setImageResource(R.drawable.ic_orderstatus_map_error)
                binding.ivOrderStatusErrorIcon.setVisible()
                // setInvisible keeps the line's layout space, so the title area does not shift.
                binding.clOrderStatusTitle.viewOrderStatusTitleLine.setInvisible()
            }
            else -> {
                binding.ivOrderStatusErrorIcon.setImageResource(R.drawable.ic_orderstatus_cancelled)
                binding.ivOrderStatusErrorIcon.setVisible()
                binding.btnSearchRestaurants.setVisible()
            }
        }
    }

    override fun getResourceId(): Int = R.layout.order_status_fragment_error_layout

    override fun onClick(view: View?) {
        when (view?.id) {
            // Clicks on any other view are ignored.
            R.id.ivOrderStatusClose, R.id.btnSearchRestaurants -> orderStatusViewModel.onCloseClicked()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = orderStatusViewModel
        binding.clOrderStatusTitle.ivOrderStatusClose.setOnClickListener(this)
        binding.btnSearchRestaurants.setOnClickListener(this)
        // screenInfoUi is read once here; later changes to it do not update these texts, and a
        // null value leaves them null.
        binding.clOrderStatusTitle.tvOrderStatusTitle.text = orderStatusViewModel.screenInfoUi.value?.title
        binding.tvOrderStatusSubtitle.text = orderStatusViewModel.screenInfoUi.value?.subtitle
        binding.tvOrderStatusSubtitle.setVisible()
        binding.tvOrderStatusDescription.text = orderStatusViewModel.screenInfoUi.value?.description
        binding.tvOrderStatusDescription.setVisible()
        // If arguments exist but lack the key, getInt gives 0, so the fallback below applies only
        // when arguments are null.
        val orderStatusScreenType = arguments?.getInt(ARG_ORDER_STATUS_ERROR)
        setErrorWidgets( orderStatusScreenType ?: OrderStatusScreenType.SCREEN_TYPE_NO_ORDER_STATUS_SERVICE.screenType)
    }
}
