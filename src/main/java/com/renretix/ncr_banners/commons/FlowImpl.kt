/*
 * Implements the BrandedBannerFlows navigation by building the banner screen's intent through
 * BrandedBannerActivity.getIntent and starting it from the calling activity.
 */
package com.renretix.ncr_banners.commons

import android.app.Activity

import com.renretix.commons.flows.ncr.BrandedBannerFlows
import com.renretix.ncr_banners.view.activities.BrandedBannerActivity

class FlowImpl : BrandedBannerFlows {
    override fun gotoBrandedBanner(activity: Activity, shopId: Long, bannerId: String, origin: String) {
        activity.startActivity(BrandedBannerActivity.getIntent(activity, shopId, bannerId, origin))
    }
}
