/*
 * Opens a web page screen by starting WebViewActivity from the calling activity with the given
 * title and url.
 */
package com.renretix.baseui.flow

import android.app.Activity
import com.renretix.baseui.views.WebViewActivity
import com.renretix.commons.flows.WebViewFlows

internal class WebViewFlowImpl : WebViewFlows {

    override fun goToWebViewActivity(sourceActivity: Activity, title: String, url: String) {
        // The source activity serves both as the context for building the intent and as the one
        // that starts it.
        sourceActivity.startActivity(WebViewActivity.getIntent(sourceActivity, title, url))
    }
}
