/*
 * Top-level navigation contract from an activity to splash or home, the latter also via deep link.
 */
package com.renretix.commons.flows.main

import android.app.Activity

interface ApplicationFlows {

    fun gotoSplashWithClearTaskFlag(sourceActivity: Activity)

    fun gotoHome(sourceActivity: Activity)

    fun gotoHomeDeepLink(sourceActivity: Activity)
}
