/*
 * Lists the coupons that cannot be applied at checkout. Every row is built as an
 * UnavailableCheckoutCouponViewHolder from row_checkout_coupon, whatever the view type. Rows are
 * bound without a listener, and selection requests are ignored.
 */
package com.renretix.vouchers.delivery.checkout

import android.view.ViewGroup

import com.renretix.vouchers.R
import com.renretix.vouchers.delivery.coupon.list.CouponViewHolder
import com.renretix.vouchers.domain.model.Coupon

class UnavailableCheckoutCouponsAdapter(
    override var coupons: List<Coupon> = mutableListOf()
) : CheckoutCouponsAdapter(coupons, null) {

    override fun selectCoupon(coupon: Coupon?) {
        //Nothing to do with disabled coupons
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bindView(coupons[position],null) //Unavailable coupons have no listener attached
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        return UnavailableCheckoutCouponViewHolder(layoutInflaterHelper.inflate(R.layout.row_checkout_coupon, parent, false))
    }
}
