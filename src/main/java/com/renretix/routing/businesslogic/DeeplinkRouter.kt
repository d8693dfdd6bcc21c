/*
 * Contract for checking whether a URL is resolvable and routing it from an activity.
 */
package com.renretix.routing.businesslogic

import android.app.Activity

interface DeeplinkRouter {

    fun canResolve(url: String?): Boolean

    fun resolveDeeplink(activity: Activity?, url: String? = null, finishActivity: Boolean = true)
}
