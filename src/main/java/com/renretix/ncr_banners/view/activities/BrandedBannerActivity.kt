/*
 * Hosts the branded banner screen: callers build the launch Intent with getIntent, and onCreate
 * reads the shop id, banner id and origin back from its extras. It then passes them to a
 * BrandedBannerFragment placed in fragment_container. The activity is also the fragment's
 * callback, so the fragment's back action closes it.
 */
package com.renretix.ncr_banners.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.models.extensions.empty
import com.renretix.ncr_banners.R
import com.renretix.ncr_banners.view.fragments.BrandedBannerFragment

class BrandedBannerActivity : BaseMVVMActivity(), BrandedBannerActivityCallback {
    private var shopId: Long = 0
    private var bannerId: String = String.empty()
    private var origin: String = String.empty()

    companion object {
        private const val SHOP_ID = "shop_id"
        private const val BANNER_ID = "banner_id"
        private const val ORIGIN = "origin"

        // Extras are stored under the companion keys, which getIntentPrams reads back under the
        // same keys.
        fun getIntent(context: Context, shopId: Long, bannerId: String, origin: String): Intent {
            val intent = Intent(context, BrandedBannerActivity::class.java)
            intent.putExtra(SHOP_ID, shopId)
            intent.putExtra(BANNER_ID, bannerId)
            intent.putExtra(ORIGIN, origin)
            return intent
        }
    }

    /**
     * A missing key keeps its default of 0 or empty; with no extras bundle, onBackPressed is
     * called instead.
     */
    private fun getIntentPrams() {
        intent?.extras?.apply {
            if (containsKey(SHOP_ID)) {
                shopId = getLong(SHOP_ID)
            }

            if (containsKey(BANNER_ID)) {
                bannerId = getString(BANNER_ID, bannerId)
            }

            if (containsKey(ORIGIN)) {
                origin = getString(ORIGIN, origin)
            }
        } ?: onBackPressed()
    }

    override fun onBackAction() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.branded_banner_activity)
        getIntentPrams()
        // Skipped on recreation because the fragment manager restores the fragment it already
        // holds, and adding another would duplicate it.
        if (savedInstanceState == null) {
            val brandedBannerFragment = BrandedBannerFragment.getInstance(shopId, bannerId, origin, this)

            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    brandedBannerFragment, R.id.fragment_container
            )
        }
    }
}
