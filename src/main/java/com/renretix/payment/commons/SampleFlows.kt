package com.renretix.payment.commons

import android.app.Activity

/**
 * Opens the payment test screens (services and card tokenizing by provider).
 */
interface SampleFlows {
    fun goToServicesIntegrationTesting(activity: Activity)

    fun goToTokenizeByPSPTesting(activity: Activity)
}
