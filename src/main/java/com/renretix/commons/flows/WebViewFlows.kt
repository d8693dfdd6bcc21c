/*
 * Opens a web page with a given title from an activity.
 */
package com.renretix.commons.flows

import android.app.Activity

interface WebViewFlows {
    fun goToWebViewActivity(sourceActivity: Activity, title: String, url: String)
}
