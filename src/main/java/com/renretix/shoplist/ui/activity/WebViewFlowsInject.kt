/*
 * Provides WebViewFlows from Koin's root scope on each invocation. The callbacks object supplies
 * the Koin instance, and the qualifier and parameters are forwarded unchanged.
 */
package com.renretix.shoplist.ui.activity

import android.content.ComponentCallbacks

import com.renretix.commons.flows.WebViewFlows

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WebViewFlowsInject(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> WebViewFlows {
    override fun invoke(): WebViewFlows =
        callbacks.getKoin().rootScope.get(WebViewFlows::class, qualifier, parameters)
}
