/*
 * Renders one receipt line from a ReceiptTicketViewModel, choosing text style, price format and
 * layout by its numeric typeView. Types 0 to 4 show the title and a formatted amount in the two
 * text views, and type 1 prefixes the amount as a discount. Type 5 hides those views and shows the
 * Plus discount block instead, styled by the rebrand flag. Every bind of types 0 to 4 goes through
 * setTextStyle, which restores the plain row, because a recycled holder may have shown the Plus
 * block before.
 */
package com.renretix.listadapters.orderstatus.receipt.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.renretix.R
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.listadapters.orderstatus.receipt.viewmodels.ReceiptTicketViewModel
import java.text.DecimalFormat

class ReceiptTicketViewHolder(itemView: View, private val currencySymbol: String, private val isPlusReBrand: Boolean) : BaseReceiptViewHolder(itemView) {

    private val txtReceiptTicketName: TextView = itemView.findViewById(R.id.txtReceiptTicketName)
    private val txtReceiptTicketPrice: TextView = itemView.findViewById(R.id.txtReceiptTicketPrice)
    private val plusDiscountLayout: RelativeLayout = itemView.findViewById(R.id.plusDiscountLayout)
    private val plusDiscountAmount: TextView = itemView.findViewById(R.id.plusDiscountAmount)
    private val discountPlusTextView: TextView = itemView.findViewById(R.id.discountPlusTextView)
    private val discountLogoPlus: ImageView = itemView.findViewById(R.id.discountLogoPlus)
    private val plusDiscountBackground: ImageView = itemView.findViewById(R.id.plusDiscountBackground)

    /**
     * With pattern 0.## amounts keep at most two decimals and drop trailing zeros: 12.5 prints as
     * 12.5, 3.0 as 3 and 2.456 as 2.46.
     */
    private val decimalFormat = DecimalFormat(PRICE_DECIMAL_FORMAT)

    private fun loadView(receiptTicketViewModel: ReceiptTicketViewModel) {
        txtReceiptTicketName.text = receiptTicketViewModel.title
        when (receiptTicketViewModel.typeView) {
            0 -> {
                setTextStyle(R.style.text_view_primary_bold_fourteen)
                txtReceiptTicketPrice.text = String.format(PRICE_FORMAT, currencySymbol, decimalFormat.format(receiptTicketViewModel.amount))
            }
            1 -> {
                setTextStyle(R.style.text_view_secondary_regular_fourteen)
                // With symbol $ and amount 3.0 this yields "- $3".
                txtReceiptTicketPrice.text = String.format(DISCOUNT_FORMAT, currencySymbol, decimalFormat.format(receiptTicketViewModel.amount))
            }
            2 -> {
                setTextStyle(R.style.text_view_primary_bold_twenty)
                txtReceiptTicketPrice.text = String.format(PRICE_FORMAT, currencySymbol, decimalFormat.format(receiptTicketViewModel.amount))
            }
            3 -> {
                setTextStyle(R.style.text_view_secondary_regular_fourteen)
                txtReceiptTicketPrice.text = String.format(PRICE_FORMAT, currencySymbol, decimalFormat.format(receiptTicketViewModel.amount))
            }
            4 -> {
                setTextStyle(R.style.text_view_secondary_regular_fourteen)
                txtReceiptTicketPrice.text = String.format(PRICE_FORMAT, currencySymbol, decimalFormat.format(receiptTicketViewModel.amount))
            }
            // Name and price are hidden here, and no other branch hides them, so they reappear
            // only through setTextStyle on a later bind.
            5 -> {
                // ReceiptTicket PlusDiscount
                txtReceiptTicketName.setGone()
                txtReceiptTicketPrice.setGone()
                plusDiscountLayout.setVisible()
                plusDiscountAmount.text = String.format(DISCOUNT_FORMAT, currencySymbol, decimalFormat.format(receiptTicketViewModel.amount))
                if (isPlusReBrand) {
                    plusDiscountBackground.setImageResource(R.drawable.plus_gradient_horizontal)
                    discountPlusTextView.setText(R.string.plus_discount_re_brand)
                    discountLogoPlus.setGone()
                } else {
                    plusDiscountBackground.setImageResource(R.drawable.blue_gradient)
                    discountPlusTextView.setText(R.string.plus_discount)
                    discountLogoPlus.setVisible()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Applies one style to both name and price, then resets visibility so the Plus block from an
     * earlier type 5 bind is hidden.
     */
    private fun setTextStyle(styleId: Int) {
        TextViewCompat.setTextAppearance(txtReceiptTicketName, styleId)
        TextViewCompat.setTextAppearance(txtReceiptTicketPrice, styleId)
        txtReceiptTicketName.setVisible()
        txtReceiptTicketPrice.setVisible()
        plusDiscountLayout.setGone()
    }

    /**
     * Throws ClassCastException if given anything other than a ReceiptTicketViewModel.
     */
    override fun bindView(viewModel: Any) {
        loadView(viewModel as ReceiptTicketViewModel)
    }

    override fun bindView(viewModel: Any, viewLine: Boolean) {

    }

    companion object {
        /**
         * PRICE_FORMAT joins symbol and number with no space, e.g. $12.5, while DISCOUNT_FORMAT
         * adds a leading minus and space.
         */
        private const val PRICE_FORMAT = "%s%s"
        private const val DISCOUNT_FORMAT = "- %s%s"
        private const val PRICE_DECIMAL_FORMAT = "0.##"
    }
}
