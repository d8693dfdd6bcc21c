/*
 * Hosts the checkout coupon screen: onCreate inflates the layout, adds a CheckoutCouponFragment
 * built from the ORIGIN intent extra, and routes the toolbar's navigation icon to back navigation.
 * finish adds a left-to-right slide when the screen closes.
 */
package com.renretix.vouchers.delivery.checkout

import android.os.Bundle

import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.vouchers.R

class CheckoutCouponsActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
    companion object {
        const val ORIGIN = "origin"
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout_coupons)
        // Only add the fragment on a fresh start, because after recreation the fragment manager
        // restores the existing fragment and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            setUpInitFragment()
        }

        findViewById<CustomPrimaryToolbar>(R.id.toolbar).setNavigationClickListener(this)
    }

    private fun setUpInitFragment() {
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            CheckoutCouponFragment.getInstance(intent.getStringExtra(ORIGIN)),
            R.id.fragment_container
        )
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }
}
