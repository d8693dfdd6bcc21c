/*
 * Shows a checkout coupon that cannot be chosen by reusing the inherited coupon binding and then
 * restyling the row as unavailable. Its overrides of the two vertical-style hooks replace the
 * CouponViewHolder versions wherever the inherited binding calls them. The colour changes in
 * bindView have to run after the super call, because CouponViewHolder's binding sets the same
 * backgrounds and text colours.
 */
package com.renretix.vouchers.delivery.checkout

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.renretix.baseui.extensions.setVisible
import com.renretix.vouchers.R
import com.renretix.vouchers.delivery.coupon.list.CouponClickListener
import com.renretix.vouchers.delivery.utils.UiUtils
import com.renretix.vouchers.domain.model.BusinessTypesDatum
import com.renretix.vouchers.domain.model.Coupon

class UnavailableCheckoutCouponViewHolder(itemView: View) : CheckoutCouponViewHolder(itemView) {

    override fun bindView(coupon: Coupon, listener: CouponClickListener?) {
        // The inherited binding gets no listener, so it has nothing to report clicks to.
        super.bindView(coupon, null) //We don't want a listener for unavailable coupons

        val unavailableBackgroundColor = itemView.resources.getColor(R.color.unavailable_background)

        itemView.apply {
            val radioButton = findViewById<RadioButton>(R.id.radioButtonCouponSelector)
            radioButton.isEnabled = false
            findViewById<RadioButton>(R.id.radioButtonCouponSelector).buttonDrawable = itemView.context.getDrawable(R.drawable.radiobutton_selector_disabled)
            // This clears the row click listener set during the inherited binding, so tapping the
            // row does nothing.
            itemView.setOnClickListener(null)
            findViewById<ImageView>(R.id.layoutVerticalBackground).setBackgroundColor(unavailableBackgroundColor)
            findViewById<TextView>(R.id.textCurrency).setTextColor(unavailableBackgroundColor)
            findViewById<TextView>(R.id.textAmount).setTextColor(unavailableBackgroundColor)
            findViewById<TextView>(R.id.textPercentageOff).setTextColor(unavailableBackgroundColor)
            findViewById<TextView>(R.id.textViewName).setTextColor(unavailableBackgroundColor)
            findViewById<TextView>(R.id.textViewExpiryDate).setTextColor(unavailableBackgroundColor)
        }
    }

    /**
     * This keeps the base free-shipping setup and then replaces its red title with white and its
     * icon with the unavailable variant. These lines must follow super, or the base method would
     * overwrite them.
     */
    override fun setFreeShippingNoVerticalStyle() {
        super.setFreeShippingNoVerticalStyle()

        itemView.apply {
            findViewById<TextView>(R.id.titleVertical).setTextColor(context.resources.getColor(R.color.white))
            findViewById<ImageView>(R.id.imageVertical).setImageResource(R.drawable.ic_free_shipping_unavailable)
        }
    }

    /**
     * Unlike the base version, this neither calls super nor loads a remote image. The badge is a
     * local drawable chosen by UiUtils.getUnavailableIcon from the business type.
     */
    override fun setVerticalStyle(businessType: BusinessTypesDatum) {
        itemView.apply {
            findViewById<TextView>(R.id.titleVertical).text = businessType.name
            findViewById<TextView>(R.id.titleVertical).setVisible()
            findViewById<ImageView>(R.id.imageVerticalDefault).setVisible(false)
            findViewById<ImageView>(R.id.imageVertical).setVisible()

            findViewById<ImageView>(R.id.imageVertical).setImageResource(UiUtils.getUnavailableIcon(businessType.businessType))
        }
    }

}
