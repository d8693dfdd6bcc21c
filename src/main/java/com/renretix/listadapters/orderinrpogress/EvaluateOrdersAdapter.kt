/*
 * Adapts a fixed list of in-progress orders to a RecyclerView, inflating one card per row and
 * handing each order and the shared click listener to EvaluateOrderViewHolder. The rider-review
 * flag reaches holders only when they are created, so it must be set before the list is laid out.
 */
package com.renretix.listadapters.orderinrpogress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus.EvaluateOrderViewHolder
import com.renretix.models.models.orderstatus.OrderInProgress

class EvaluateOrdersAdapter(private val orders: List<OrderInProgress>, private val clickListener: EvaluateOrderViewHolder.OnItemEventListener)
    : RecyclerView.Adapter<EvaluateOrderViewHolder>() {

    private var abTestRiderReview = false

    fun setAbTestRiderReview(abTestRiderReview: Boolean) {
        this.abTestRiderReview = abTestRiderReview
    }

    override fun getItemCount(): Int = orders.size

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView never
     * reuses a holder bound at one position for another.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: EvaluateOrderViewHolder, position: Int) = holder.bindView(orders[position], clickListener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluateOrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fix_footer_order_in_porgress_card, parent, false)
        return EvaluateOrderViewHolder(view, parent.context.resources.displayMetrics, orders.size, abTestRiderReview)
    }

    override fun getItemId(position: Int): Long = position.toLong()
}
