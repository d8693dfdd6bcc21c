/*
 * Resolves UserActivationFlows from Koin's root scope on each invocation, passing the qualifier
 * and parameters through. Lookup happens only when it is invoked, not when it is constructed.
 */
package com.renretix.shoplist.ui.activity

import android.content.ComponentCallbacks

import com.renretix.commons.flows.useractivation.UserActivationFlows

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserActivationFlowsInject(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> UserActivationFlows {
    override fun invoke(): UserActivationFlows = callbacks.getKoin().rootScope.get(UserActivationFlows::class, qualifier, parameters)
}
