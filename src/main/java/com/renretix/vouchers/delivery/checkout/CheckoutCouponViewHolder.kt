/*
 * Binds a checkout coupon row whose radio button is checked when the coupon id equals the id last
 * passed to setSelected. Tapping the row or the radio button reports the coupon to the listener.
 * The check state is set during bindView, so setSelected must be called before binding for it to
 * apply.
 */
package com.renretix.vouchers.delivery.checkout

import android.view.View
import android.widget.RadioButton
import com.renretix.vouchers.R
import com.renretix.vouchers.delivery.coupon.list.CouponClickListener
import com.renretix.vouchers.delivery.coupon.list.CouponViewHolder
import com.renretix.vouchers.domain.model.Coupon

open class CheckoutCouponViewHolder(itemView: View) : CouponViewHolder(itemView) {

    private var selected: Long? = null

    override val defaultVerticalImage: String
        get() = "default_logo"

    override val defaultVoucherBackground: String
        get() = "background_default_voucher_small"

    override fun bindView(coupon: Coupon, listener: CouponClickListener?) {
        super.bindView(coupon, listener)
        itemView.setOnClickListener {
            listener?.onClicked(coupon)
            // A row tap checks the radio immediately, without waiting for the adapter to rebind.
            itemView.findViewById<RadioButton>(R.id.radioButtonCouponSelector).isChecked = true
        }
        itemView.findViewById<RadioButton>(R.id.radioButtonCouponSelector).setOnClickListener {
            listener?.onClicked(coupon)
        }
        // Any earlier check state is overwritten on every bind, which matters when views are
        // recycled.
        itemView.findViewById<RadioButton>(R.id.radioButtonCouponSelector).isChecked = coupon.id == selected
    }

    fun setSelected(selected: Long?) {
        this.selected = selected
    }
}
