/*
 * Shows coupons in the checkout row layout and marks one as selected. selectCoupon stores the
 * choice and redraws every row. onBindViewHolder then gives each holder the selected id before
 * binding its coupon, so each row can compare its own coupon against it.
 */
package com.renretix.vouchers.delivery.checkout

import android.view.ViewGroup

import com.renretix.baseui.utils.ui.LayoutInflaterHelper
import com.renretix.vouchers.R
import com.renretix.vouchers.delivery.coupon.list.CouponClickListener
import com.renretix.vouchers.delivery.coupon.list.CouponViewHolder
import com.renretix.vouchers.delivery.mycoupons.MyCouponsAdapter
import com.renretix.vouchers.domain.model.Coupon

open class CheckoutCouponsAdapter(
    override var coupons: List<Coupon> = mutableListOf(),
    override val listener: CouponClickListener? = null,
) : MyCouponsAdapter(coupons, listener) {
    private var selected: Coupon? = null
    protected val layoutInflaterHelper = LayoutInflaterHelper()

    override fun selectCoupon(coupon: Coupon?) {
        // Compared by id, so a different object with the same id keeps the stored one, while the
        // list is still refreshed.
        if (selected?.id != coupon?.id) {
            selected = coupon
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        (holder as CheckoutCouponViewHolder).setSelected(selected?.id)
        holder.bindView(coupons[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val view = layoutInflaterHelper.inflate(R.layout.row_checkout_coupon, parent, false)
        return CheckoutCouponViewHolder(view)
    }
}
