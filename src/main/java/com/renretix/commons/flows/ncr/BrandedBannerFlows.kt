/*
 * Contract for opening a shop's branded banner by shop id and banner id.
 */
package com.renretix.commons.flows.ncr

import android.app.Activity

interface BrandedBannerFlows {

    companion object {
        /**
         * Default origin used when gotoBrandedBanner callers omit it.
         */
        const val ORIGIN_SHOP_DETAIL = "shopDetails"
    }

    fun gotoBrandedBanner(
        activity: Activity,
        shopId: Long,
        bannerId: String,
        origin: String = ORIGIN_SHOP_DETAIL
    )
}
