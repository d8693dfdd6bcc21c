package com.renretix.vouchers.delivery.coupon.list

import com.renretix.vouchers.domain.model.Coupon

/**
 * Callback for a tapped coupon row. CouponViewHolder calls it with the coupon bound to that row.
 */
interface CouponClickListener {

    /**
     * Coupon clicked.
     *
     * @param coupon selected
     */
    fun onClicked(coupon: Coupon)
}
