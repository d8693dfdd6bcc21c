/*
 * Opens testing screens: each method starts a new activity from the given activity, using the
 * intent built by that screen's own getIntent factory.
 */
package com.renretix.payment.commons

import android.app.Activity
import com.renretix.payment.view.activities.PspFlowActivity
import com.renretix.payment.view.activities.ServicesActivity

class SampleFlowsImpl : SampleFlows {

    override fun goToServicesIntegrationTesting(activity: Activity) {
        activity.startActivity(ServicesActivity.getIntent(activity))
    }

    override fun goToTokenizeByPSPTesting(activity: Activity) {
        activity.startActivity(PspFlowActivity.getIntent(activity))
    }
}
