package com.renretix.commons.flows.vouchers

import android.app.Activity

interface VoucherFlows {

    fun gotoMyCoupons(activity: Activity)

    /**
     * @param origin String should be one of VoucherFlows.ORIGIN_* constant
     */
    fun gotoCheckoutCoupons(activity: Activity, origin: String)

    /**
     * Overload that opens My Coupons with the given couponCode.
     */
    fun gotoMyCoupons(activity: Activity, couponCode: String)

    /**
     * Allowed values for gotoCheckoutCoupons' origin argument.
     */
    companion object {
        //Voucher Origin constants
        const val ORIGIN_CART = "cart"
        const val ORIGIN_CHECKOUT = "checkout"
    }
}
