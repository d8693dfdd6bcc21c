/*
 * Fills one movement row. bind converts the seconds timestamp to a Date and formats the amount. It
 * then decides between debit and credit, which sets the sign and, through setUpAmountFormat, the
 * arrow icon and amount color. Last, it writes the amount, description and date texts.
 */
package com.renretix.wallet.delivery.movements

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.renretix.commons.util.extensions.toFormatted
import com.renretix.commons.util.extensions.toFormattedDateString
import com.renretix.wallet.R
import com.renretix.wallet.delivery.commons.PagingAdapter
import com.renretix.wallet.domain.entities.Movement
import java.util.Date

class MovementRowViewHolder(itemView: View) : PagingAdapter.PagingViewHolder<Movement>(itemView) {
    companion object {
        const val DATE_PATTERN = "dd/MM/yy"
        /**
         * Converts the movement's seconds timestamp into the milliseconds that Date expects.
         */
        const val MILLISECONDS_MULTIPLIER = 1000L
    }

    /**
     * This sets the logo image and the amount text color together, so both branches of bind stay
     * consistent.
     */
    private fun setUpAmountFormat(@ColorRes color: Int, @DrawableRes logo: Int) {
        itemView.findViewById<ImageView>(R.id.movementLogo).setImageResource(logo)
        itemView.findViewById<TextView>(R.id.movementAmount)
            .setTextColor(ContextCompat.getColor(itemView.context, color))
    }

    override fun bind(movement: Movement) {
        // Example: a timestamp of 1600000000 s becomes 1600000000000 ms. The Long constant keeps
        // the product in Long range.
        val date = Date(movement.timestamp * MILLISECONDS_MULTIPLIER)
        val amount = movement.amount.toFormatted("$##.##", ',', ',')
        // Only the exact, case-sensitive string DEBIT is treated as a debit. Any other entry type
        // is shown as a credit with a plus sign and a green arrow.
        val formattedAmount = when {
            "DEBIT" == movement.entryType -> {
                setUpAmountFormat(R.color.secondary, R.drawable.ic_red_arrow_down)
                "-$amount"
            }
            else -> {
                setUpAmountFormat(
                    R.color.movement_green_plus_amount,
                    R.drawable.ic_green_arrow_up
                )
                "+$amount"
            }
        }
        // Rows are recycled, so every bind resets the icon, the color and all three texts to clear
        // the values left by the previous row.
        itemView.findViewById<TextView>(R.id.movementAmount).text = formattedAmount
        itemView.findViewById<TextView>(R.id.movementTitle).text = movement.description
        itemView.findViewById<TextView>(R.id.movementDate).text =
            date.toFormattedDateString(DATE_PATTERN)
    }
}
