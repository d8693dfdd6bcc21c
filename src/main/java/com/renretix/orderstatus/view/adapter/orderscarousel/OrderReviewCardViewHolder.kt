/*
 * Shows a review prompt card for a finished order. bind stores the order id and makes this holder
 * the one click listener for the card and its five star views. onClick maps the clicked view's id
 * to a StarRating and opens the review flow with the stored id. Because of this, bind must run
 * before any click.
 */
package com.renretix.orderstatus.view.adapter.orderscarousel

import android.content.Context
import android.view.View

import com.renretix.commons.flows.reviews.ReviewFlows
import com.renretix.orderstatus.R
import com.renretix.orderstatus.databinding.OrderStatusCardOrderReviewBinding
import com.renretix.orderstatus.services.dtos.Order
import org.koin.core.inject

class OrderReviewCardViewHolder(
    private val binding: OrderStatusCardOrderReviewBinding,
    isFullSize: Boolean
) : OrderCardViewHolder(binding, isFullSize), View.OnClickListener {

    /**
     * Stays 0 until the first bind and is overwritten on each bind, so a recycled holder always
     * reviews its current order.
     */
    private var orderId: Long = 0

    private val reviewFlows: ReviewFlows by inject()

    private fun openReview(context: Context, reviewValue: ReviewFlows.StarRating) {
        reviewFlows.goToVerticalsReview(context, orderId, reviewValue)
    }

    override fun bind(order: Order) {
        orderId = order.id
        with(binding) {
            tvVendorName.text = order.vendor
            clCard.setOnClickListener(this@OrderReviewCardViewHolder)
            ivStart1.setOnClickListener(this@OrderReviewCardViewHolder)
            ivStart2.setOnClickListener(this@OrderReviewCardViewHolder)
            ivStart3.setOnClickListener(this@OrderReviewCardViewHolder)
            ivStart4.setOnClickListener(this@OrderReviewCardViewHolder)
            ivStart5.setOnClickListener(this@OrderReviewCardViewHolder)
        }
    }

    /**
     * A click on the card itself opens the review with NO_SELECTED. A view id outside these six
     * does nothing.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.cl_card -> openReview(view.context, ReviewFlows.StarRating.NO_SELECTED)
            R.id.iv_start1 -> openReview(view.context, ReviewFlows.StarRating.ONE_STAR)
            R.id.iv_start2 -> openReview(view.context, ReviewFlows.StarRating.TWO_STAR)
            R.id.iv_start3 -> openReview(view.context, ReviewFlows.StarRating.THREE_STAR)
            R.id.iv_start4 -> openReview(view.context, ReviewFlows.StarRating.FOUR_STAR)
            R.id.iv_start5 -> openReview(view.context, ReviewFlows.StarRating.FIVE_STAR)
        }
    }
}
