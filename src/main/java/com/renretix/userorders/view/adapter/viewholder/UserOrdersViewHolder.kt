/*
 * Fills one order row in the orders list. bind keeps the order and writes its registration time in
 * a short day/month/year form. It then sets the shop discount label and passes the session and a
 * courier repeat-order flag to BindingAdapterUtils before handing the order and fragment to the
 * generated binding. currentState is injected through Koin, and rows are built through create in
 * the companion.
 */
package com.renretix.userorders.view.adapter.viewholder

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.databinding.OrderItemBinding
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.models.shopping.Shop
import com.renretix.models.utils.DateFormatter
import com.renretix.userorders.view.fragments.BaseOrdersFragment
import com.renretix.userorders.view.utils.BindingAdapterUtils
import com.renretix.utils.DoubleHelper

import java.util.Locale

import org.koin.core.KoinComponent
import org.koin.core.inject

internal class UserOrdersViewHolder(
    private val viewDataBinding: OrderItemBinding,
    private val fragment: BaseOrdersFragment,
    private val session: Session

) : RecyclerView.ViewHolder(viewDataBinding.root), KoinComponent {

    /**
     * Holds the last order given to bind, and is null until bind first runs.
     */
    private var order: OrdersListData? = null

    val currentState: CurrentState by inject()

    private fun addDiscountTag(shop: Shop) {
        // DoubleHelper supplies the format pattern for the discount value, and Locale.US keeps the
        // number formatting the same whatever the device locale is.
        val discountDesc = String.format(Locale.US, DoubleHelper.getDecimalFormatString(shop.discount.toDouble()), shop.discount.toDouble())
        val discountText: TextView = itemView.findViewById(R.id.textViewDiscount)
        discountText.text = itemView.context.getString(R.string.featured_product_discount, discountDesc)
    }

    fun bind(order: OrdersListData) {
        this.order = order
        val registeredDate = order.registeredDate
        val formatDate = "dd/MM/yy, HH:mm"
        // Parses the stored yyyy-MM-dd'T'HH:mm:ss'Z' text and rewrites it in the shorter pattern
        // above.
        itemView.findViewById<TextView>(R.id.textViewDate).text = DateFormatter.formatDate(registeredDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", formatDate)
        addDiscountTag(order.shop)
        // These values go through BindingAdapterUtils rather than the binding itself, and they are
        // set before the setVariable calls below.
        BindingAdapterUtils.setSession(session)
        BindingAdapterUtils.setCourierRepeatOrder(currentState.isFwfCourierRepeatOrder)
        // Data binding variable ids for the order and the fragment
        viewDataBinding.setVariable(94, order)
        viewDataBinding.setVariable(134, fragment)
    }

    companion object {
        fun create(orderItemBinding: OrderItemBinding, fragment: BaseOrdersFragment, session: Session): UserOrdersViewHolder {
            return UserOrdersViewHolder(orderItemBinding, fragment, session)
        }
    }
}
