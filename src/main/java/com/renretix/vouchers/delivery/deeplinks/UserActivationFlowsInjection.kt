/*
 * Lets callers hold a lazy supplier of UserActivationFlows instead of resolving it from Koin up
 * front.
 */
package com.renretix.vouchers.delivery.deeplinks

import com.renretix.commons.flows.useractivation.UserActivationFlows
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class UserActivationFlowsInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserActivationFlows {

    /**
     * The lookup runs on every invoke, using the captured qualifier and parameters.
     */
    override fun invoke(): UserActivationFlows = scope.get(UserActivationFlows::class, qualifier, parameters)
}
