/*
 * Shows a carousel card asking the user to rate the rider of an order. bind stores the order id,
 * fills the title and vendor name, and registers this holder as the click listener on the card and
 * on both thumb icons. onClick maps the clicked view's id to a polar rating and passes it, with
 * the stored id, to the review flow. bind must run before any click, because the id starts at 0.
 */
package com.renretix.orderstatus.view.adapter.orderscarousel

import android.content.Context
import android.view.View
import com.renretix.commons.flows.reviews.ReviewFlows
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.handlers.placeholder.OrderStatusPlaceholder
import com.renretix.orderstatus.databinding.OrderStatusCardRiderReviewBinding
import com.renretix.orderstatus.services.dtos.Order
import org.koin.core.inject

class RiderReviewCardViewHolder(
    private val binding: OrderStatusCardRiderReviewBinding,
    isFullSize: Boolean
) : OrderCardViewHolder(binding, isFullSize), View.OnClickListener {

    /**
     * Written by bind and read by openReview, so it stays 0 until the first bind.
     */
    private var orderId: Long = 0

    private val orderStatusPlaceholder: OrderStatusPlaceholder by inject()
    private val reviewFlows: ReviewFlows by inject()


    private fun openReview(context: Context, reviewValue: ReviewFlows.PolarRating) {
        reviewFlows.goToRiderReview(context, orderId, reviewValue)
    }

    /**
     * When a recycled holder is bound again, orderId is overwritten, so later clicks target the
     * order bound last.
     */
    override fun bind(order: Order) {
        orderId = order.id

        binding.apply {
            tvTitle.text = orderStatusPlaceholder.getRiderReviewTitle(order.riderName)
            tvVendorName.text = order.vendor

            clCard.setOnClickListener(this@RiderReviewCardViewHolder)
            ivThumbsUp.setOnClickListener(this@RiderReviewCardViewHolder)
            ivThumbsDown.setOnClickListener(this@RiderReviewCardViewHolder)

            // Applies the pending binding changes now rather than on the next frame.
            executePendingBindings()
        }
    }

    /**
     * A tap on the card body opens the review with no rating chosen. A null view returns early,
     * and any other id does nothing.
     */
    override fun onClick(view: View?) {
        view ?: return

        when (view.id) {
            R.id.cl_card -> openReview(view.context, ReviewFlows.PolarRating.NO_SELECTED)
            R.id.iv_thumbs_up -> openReview(view.context, ReviewFlows.PolarRating.POSITIVE)
            R.id.iv_thumbs_down -> openReview(view.context, ReviewFlows.PolarRating.NEGATIVE)
        }

    }

}
