/*
 * Only runs the failure callback, which evaluateContinue defaults to opening home.
 */
package com.renretix.commons.deeplinks

import android.app.Activity

class InvalidDeepLinkHandler: BaseDeeplinkHandler() {

    override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        failedEvaluation?.invoke()
    }
}
