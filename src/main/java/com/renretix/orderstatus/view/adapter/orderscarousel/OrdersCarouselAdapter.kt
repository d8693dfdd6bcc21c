/*
 * Feeds order cards to a RecyclerView carousel. init copies the given orders into the adapter's
 * own list and redraws everything. getItemViewType reads each order's cardType, and
 * onCreateViewHolder uses it to choose the holder class. Every holder also receives a full-width
 * flag that depends on how many orders there are.
 */
package com.renretix.orderstatus.view.adapter.orderscarousel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renretix.orderstatus.databinding.OrderStatusCardOrderCanceledBinding
import com.renretix.orderstatus.databinding.OrderStatusCardOrderInProgressBinding
import com.renretix.orderstatus.databinding.OrderStatusCardOrderReviewBinding
import com.renretix.orderstatus.databinding.OrderStatusCardRiderReviewBinding
import com.renretix.orderstatus.extensions.cardType
import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.utils.enums.CardType

import java.util.ArrayList

class OrdersCarouselAdapter : RecyclerView.Adapter<OrderCardViewHolder>() {
    private val orderCardList = ArrayList<Order>()
    /**
     * True only when the list holds exactly one order. It is read when a holder is created, so it
     * reflects the list size at that moment; for example, one order gives a full-width card and
     * two give narrower cards.
     */
    private val useFullWidth: Boolean
        get() = orderCardList.size == ONE_CARD_SIZE

    override fun getItemCount(): Int = orderCardList.size

    override fun getItemViewType(position: Int): Int = orderCardList[position].cardType

    /**
     * The list is cleared and refilled rather than kept, so later changes to the caller's list do
     * not affect the adapter.
     */
    fun init(orderList: List<Order>) {
        orderCardList.apply {
            clear()
            addAll(orderList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OrderCardViewHolder, position: Int) {
        holder.bind(orderCardList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderCardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type not matched here falls through to the canceled card. An unknown cardType
        // value therefore also shows as a canceled order.
        return when {
            viewType == CardType.ORDER_IN_PROGRESS.type -> OrderInProgressCardViewHolder(
                OrderStatusCardOrderInProgressBinding.inflate(layoutInflater, parent, false), useFullWidth
            )
            viewType == CardType.RIDER_REVIEW.type -> RiderReviewCardViewHolder(
                OrderStatusCardRiderReviewBinding.inflate(layoutInflater, parent, false), useFullWidth
            )
            viewType == CardType.ORDER_REVIEW.type -> OrderReviewCardViewHolder(
                OrderStatusCardOrderReviewBinding.inflate(layoutInflater, parent, false), useFullWidth
            )
            else -> CanceledOrderCardViewHolder(
                OrderStatusCardOrderCanceledBinding.inflate(layoutInflater, parent, false), useFullWidth
            )
        }
    }

    companion object {
        private const val ONE_CARD_SIZE = 1
    }
}
