/*
 * Shows one order that is still in progress as a carousel card. bind fills in the vendor, current
 * step and estimated time. It then calls handlePillVisibility, which picks the pill, divider and
 * QR-pay views for the order's delivery type; only QR-enabled own-delivery orders go on to
 * handleQrCodeVisibility. Clicking the card opens the order status flow through the injected
 * OrderStatusFlows. Because holders are recycled, every bind must set each view again.
 */
package com.renretix.orderstatus.view.adapter.orderscarousel

import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.flows.NpoFlows
import com.renretix.commons.flows.orderstatus.OrderStatusFlows
import com.renretix.commons.properties.AppPlatform
import com.renretix.models.models.filter.shops.VerticalType
import com.renretix.orderstatus.R
import com.renretix.orderstatus.databinding.OrderStatusCardOrderInProgressBinding
import com.renretix.orderstatus.extensions.isQrPayEnable
import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.utils.enums.DeliveryType
import com.renretix.orderstatus.utils.enums.OrderStatusOrigin
import com.renretix.orderstatus.utils.helper.OrderStatusFlagState

class OrderInProgressCardViewHolder(
    private val binding: OrderStatusCardOrderInProgressBinding,
    isFullSize: Boolean
) : OrderCardViewHolder(binding, isFullSize) {

    /**
     * Both flows are lazy delegates, so the Koin lookup happens on the first click that uses them,
     * not when the holder is built.
     */
    private val orderStatusFlow: OrderStatusFlows by getKoin().inject()
    private val npoFlows: NpoFlows by getKoin().inject()

    /**
     * Any platform other than DOMI or APP24 falls back to the ic_card_peya logo.
     */
    private fun getAppLogoResource(): Int = when (appProperties.getAppPlatform()) {
        AppPlatform.DOMI -> R.drawable.ic_card_domi
        AppPlatform.APP24 -> R.drawable.ic_card_app24
        else -> R.drawable.ic_card_peya
    }

    /**
     * Each branch sets visibility for every view it handles, because a recycled holder may still
     * show another order's pill. If the type matches none of the three values, nothing here is
     * changed.
     */
    private fun handlePillVisibility(order: Order) {
        if (order.type == DeliveryType.OWN_DELIVERY.value) {
            with(binding) {
                ivPlatform.setImageResource(getAppLogoResource())
                tvVendorDeliveryPill.setGone()

                // For QR-enabled own delivery, the QR group takes the divider's place. Without QR
                // pay, the divider shows and the QR group is hidden.
                if (order.isQrPayEnable) {
                    handleQrCodeVisibility(orderId = order.id)
                    viewLine.setGone()
                    clOwnDeliveryPill.setVisible()
                } else {
                    groupQrPay.setGone()
                    viewLine.setVisible()
                    clOwnDeliveryPill.setVisible()
                }
            }
        } else if (order.type == DeliveryType.VENDOR_DELIVERY.value) {
            with(binding) {
                clOwnDeliveryPill.setGone()
                tvVendorDeliveryPill.setText(R.string.order_status_vendor_delivery)
                tvVendorDeliveryPill.setVisible()
                viewLine.setVisible()
                groupQrPay.setGone()
            }
        } else if (order.type == DeliveryType.PICKUP.value) {
            with(binding) {
                clOwnDeliveryPill.setGone()
                tvVendorDeliveryPill.setText(R.string.order_status_pick_up_in_local)
                tvVendorDeliveryPill.setVisible()
                viewLine.setVisible()
                groupQrPay.setGone()
            }
        }
    }

    /**
     * The click listener is replaced on every bind, so the captured orderId always belongs to the
     * order bound last.
     */
    private fun handleQrCodeVisibility(orderId: Long) {
        binding.groupQrPay.setVisible()
        binding.clickableViewQrPay.setOnClickListener {
            npoFlows.goToQrScanner(
                it.context,
                OrderStatusOrigin.LAUNCHER.origing,
                orderId
            )
        }
    }

    /**
     * Only COURIER businesses depend on the flag; null or any other business is always clickable.
     * For example, "COURIER" with the flag off returns false, and "COURIER" with the flag on
     * returns true.
     */
    private fun isClickEnable(businessType: String?): Boolean =
        businessType != VerticalType.COURIER.name || OrderStatusFlagState.isCourierOrderStatusEnabled


    override fun bind(order: Order) {
        with(binding) {
            tvVendorName.text = order.vendor
            tvCurrentStep.text = order.description
            tvEstimatedTime.text = order.time

            handlePillVisibility(order)

            clCard.setOnClickListener {
                // The check runs at click time, not at bind time, so a flag change after bind
                // still takes effect.
                if (isClickEnable(order.business)) {
                    orderStatusFlow.gotoOrderStatus(
                        it.context,
                        order.id,
                        OrderStatusOrigin.SHOP_LIST.origing
                    )
                }
            }
        }
        // Applies pending data-binding changes now, so the row shows the new order before it is
        // laid out.
        binding.executePendingBindings()
    }
}
