/*
 * Adapter for a horizontal RecyclerView showing one card per LoyaltyBenefit, with partner name,
 * registered date and total, benefit count and send date. Each card's width is a share of the
 * screen: 80 when the list holds more than one item, so the next card stays partly visible, and
 * 100 for a single item. Binding adds end spacing from one_standard_size, as a right margin on the
 * last card of a longer list or as padding on both sides of a lone card. Tapping a card passes its
 * benefit to the callback set with setOnClick.
 */
package com.renretix.loyalties.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.home.module.peyautils.ItemDisplayUtils
import com.renretix.models.models.loyalty.LoyaltyBenefit
import com.renretix.models.utils.DateFormatter
import java.text.DecimalFormat
import java.util.Locale

class ToGenerateOrderAdapter(
    val currencySymbol: String,
    val ordersList: List<LoyaltyBenefit>
) : RecyclerView.Adapter<ToGenerateOrderAdapter.AllianceOrderViewHolder>() {

    /**
     * The pattern shows at most two fraction digits and drops trailing zeros, so 10.0 prints as
     * "10" and 7.5 as "7.5", using the default locale's decimal separator.
     */
    val decimalFormat: DecimalFormat = DecimalFormat(DECIMAL_FORMAT)

    companion object {
        val DECIMAL_FORMAT = "#.##"
        val WIDTH_LIST_SIZE = 80f
        val WIDTH_SINGLE_SIZE = 100f
    }

    /**
     * Examples: 3 items give 80f, 1 item gives 100f, and 0 items also give 100f.
     */
    private fun getItemWidthPercentage(listSize: Int): Float {
        return if (listSize > 1) WIDTH_LIST_SIZE else WIDTH_SINGLE_SIZE
    }

    override fun getItemCount() = ordersList.size

    private var onClick: (LoyaltyBenefit) -> Unit = {}

    /**
     * The click listener reads this field when tapped, so a callback set after binding still
     * applies to cards already shown.
     */
    fun setOnClick(click: (LoyaltyBenefit) -> Unit) {
        onClick = click
    }

    override fun onBindViewHolder(holder: AllianceOrderViewHolder, position: Int) {
        holder.bind(ordersList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllianceOrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.to_generate_order_item, parent, false)
        // The screen's display metrics and the width percentage go to
        // ItemDisplayUtils.containerWidth, and its result becomes the card's width.
        view.layoutParams.width = ItemDisplayUtils.containerWidth(
            parent.context.resources.displayMetrics,
            getItemWidthPercentage(ordersList.size)
        )
        ItemDisplayUtils.getEndPadding(parent.context, ordersList.size)
        return AllianceOrderViewHolder(view)
    }

    inner class AllianceOrderViewHolder(private val binding: View) : RecyclerView.ViewHolder(binding) {
        fun bind(item: LoyaltyBenefit, position: Int) {
            itemView.findViewById<TextView>(R.id.restaurant_name).text = item.partnerName
            // Both dates are formatted with the input pattern yyyy-MM-dd'T'HH:mm:ss'Z' and the
            // output pattern dd/MM/yy.
            itemView.findViewById<TextView>(R.id.order_date_price).text =
                itemView.context.getString(
                    R.string.alliance_benefits_date_total,
                    DateFormatter.formatDate(item.registeredDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yy"),
                    currencySymbol,
                    decimalFormat.format(item.totalAmount)
                )

            itemView.findViewById<TextView>(R.id.to_generate_count_date).text =
                itemView.context.getString(
                    R.string.alliance_benefit_count_date,
                    item.benefit.toString(),
                    item.benefitName.lowercase(Locale.getDefault()),
                    DateFormatter.formatDate(item.dateWhenSend, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yy")
                )

            val endPadding = itemView.context.resources.getDimensionPixelSize(R.dimen.one_standard_size)
            val lp = itemView.layoutParams as RecyclerView.LayoutParams
            // With 3 items only position 2 gets the end margin; positions 0 and 1 are reset to
            // zero because recycled holders may still carry the margin.
            if (ordersList.size > 1) {
                if (position == ordersList.size - 1) {
                    lp.setMargins(0, 0, endPadding, 0)
                } else {
                    lp.setMargins(0, 0, 0, 0)
                }
                itemView.layoutParams = lp
            } else {
                // A lone card gets padding on both sides rather than margins.
                itemView.setPadding(endPadding, 0, endPadding, 0)
            }

            itemView.setOnClickListener { onClick(item) }
        }
    }
}
