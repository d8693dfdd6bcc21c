/*
 * Implements CourierFlows for other modules. The native form starts CourierFormActivity directly,
 * while every other call is passed on to the shared CourierFlowHandler.
 */
package com.renretix.courier.commons

import android.app.Activity
import com.renretix.commons.flows.courier.CourierFlows
import com.renretix.courier.businesslogic.handlers.navigation.CourierFlowHandler
import com.renretix.courier.view.activities.CourierFormActivity

/**
 * Flows used to navigate between modules.
 */
class FlowImpl(private val courierFlowHandler: CourierFlowHandler): CourierFlows {

    override fun goToCourierNativeForm(sourceActivity: Activity,  isCourierEnabled: Boolean) {
        sourceActivity.startActivity(CourierFormActivity.getIntent(sourceActivity))
    }

    /**
     * The stored origin is what CourierWebFormViewModel reads when it builds the form URL, so it
     * must be set before that URL is requested.
     */
    override fun setOpenOrigin(openOrigin: String) {
        courierFlowHandler.courierOpenOrigin = openOrigin
    }

    override fun verifyIfCourierIsPending(sourceActivity: Activity, isLoginSuccess: Boolean) {
        // After a successful login the pending courier flow is checked; otherwise the flag that
        // would navigate to courier is cleared.
        if (isLoginSuccess)
            courierFlowHandler.checkCourierFlow(sourceActivity = sourceActivity)
        else
            courierFlowHandler.setShouldNavigateToCourier(false)

    }

    override fun goToCourierWebForm(sourceActivity: Activity, isCourierEnabled: Boolean) {
        courierFlowHandler.startCourierFlow(sourceActivity, isCourierEnabled)
    }
}
