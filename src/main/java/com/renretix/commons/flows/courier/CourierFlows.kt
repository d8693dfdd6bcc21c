/*
 * Courier contract: a pending check and web or native form launches, each taking an activity and a
 * flag; the origin is set through a separate setter.
 */
package com.renretix.commons.flows.courier

import android.app.Activity

interface CourierFlows {

    fun verifyIfCourierIsPending(sourceActivity: Activity, isLoginSuccess: Boolean)
    fun goToCourierWebForm(sourceActivity: Activity, isCourierEnabled: Boolean)
    fun goToCourierNativeForm(sourceActivity: Activity, isCourierEnabled: Boolean)
    fun setOpenOrigin(openOrigin: String)
}
