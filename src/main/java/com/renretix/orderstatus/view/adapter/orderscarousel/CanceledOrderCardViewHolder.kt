/*
 * Binds a canceled order to its carousel card: vendor, description and time fill three text views.
 * Pending data bindings then run at once, so the card shows the new values right away.
 */
package com.renretix.orderstatus.view.adapter.orderscarousel

import com.renretix.orderstatus.databinding.OrderStatusCardOrderCanceledBinding
import com.renretix.orderstatus.services.dtos.Order

internal class CanceledOrderCardViewHolder(
    private val binding: OrderStatusCardOrderCanceledBinding,
    isFullSize: Boolean,
) : OrderCardViewHolder(binding, isFullSize) {

    override fun bind(order: Order) {
        binding.tvVendorName.text = order.vendor
        binding.tvCurrentStep.text = order.description
        binding.tvEstimatedTime.text = order.time
        binding.executePendingBindings()
    }
}
