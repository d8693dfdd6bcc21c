package com.renretix.tips.commons

import android.app.Activity

import com.renretix.tips.view.activities.CheckoutSampleActivity
import com.renretix.tips.view.activities.ReviewSampleActivity

/**
 * Both methods start the activity on the caller's activity, so the caller must pass a live
 * Activity.
 */
internal class SampleFlowsImpl : SampleFlows {
    override fun goToSampleTipCheckoutWidget(activity: Activity) {
        val intent = CheckoutSampleActivity.getIntent(activity)
        activity.startActivity(intent)
    }

    override fun goToSampleTipReviewWidget(activity: Activity) {
        val intent = ReviewSampleActivity.getIntent(activity)
        activity.startActivity(intent)
    }
}
