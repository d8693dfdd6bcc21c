/*
 * Handler that never routes; it only runs the failure callback, which defaults to going home.
 */
package com.renretix.routing.businesslogic.handlers

import android.app.Activity

internal class InvalidDeepLinkHandler : BaseDeeplinkHandler() {
    override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        failedEvaluation?.invoke()
    }
}
