/*
 * Looks up a DeeplinkRouter in Koin's root scope each time it is invoked, with the given qualifier
 * and parameters. It does not cache the result, so reuse depends on the Koin definition.
 */
package com.renretix.shoplist.ui.activity

import android.content.ComponentCallbacks

import com.renretix.routing.businesslogic.DeeplinkRouter

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeeplinkRouterInject(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> DeeplinkRouter {
    override fun invoke(): DeeplinkRouter = callbacks.getKoin().rootScope.get(DeeplinkRouter::class, qualifier, parameters)
}
