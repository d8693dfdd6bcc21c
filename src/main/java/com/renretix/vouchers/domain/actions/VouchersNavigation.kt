/*
 * Implements the voucher navigation flows by opening the my-coupons or checkout-coupons screen and
 * passing a coupon code or origin as an Intent extra.
 */
package com.renretix.vouchers.domain.actions

import android.app.Activity
import android.content.Intent
import com.renretix.commons.flows.vouchers.VoucherFlows
import com.renretix.models.extensions.empty
import com.renretix.vouchers.delivery.checkout.CheckoutCouponsActivity
import com.renretix.vouchers.delivery.mycoupons.MyCouponsActivity

class VouchersNavigation : VoucherFlows {

    override fun gotoMyCoupons(activity: Activity) {
        // Delegates with String.empty() as the coupon code, so the extra is always put on the
        // Intent.
        gotoMyCoupons(activity, String.empty())
    }

    override fun gotoMyCoupons(activity: Activity, couponCode: String) {
        val intent = Intent(activity, MyCouponsActivity::class.java)
        intent.putExtra("couponCode", couponCode)
        activity.startActivity(intent)
    }

    override fun gotoCheckoutCoupons(activity: Activity, origin: String) {
        val intent = Intent(activity, CheckoutCouponsActivity::class.java)
        intent.putExtra("origin", origin)
        // The screen is started for a result, so the calling activity's onActivityResult receives
        // it under request code 134.
        activity.startActivityForResult(intent, 134)
    }
}
