/*
 * Contract for handlers that parse a deeplink URL and navigate from a source activity.
 */
package com.renretix.routing.businesslogic.handlers

import android.app.Activity

interface DeeplinkHandlerOps {

    fun evaluateAndExecute(
        source: Activity?,
        failedEvaluation: (() -> Unit)? = null,
        uri: String? = null,
        fromIntent: Boolean,
        finishActivity: Boolean = true,
    )
}
