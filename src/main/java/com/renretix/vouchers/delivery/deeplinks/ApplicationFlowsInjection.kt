/*
 * Defers resolving ApplicationFlows from a Koin scope until the function object is invoked.
 */
package com.renretix.vouchers.delivery.deeplinks

import com.renretix.commons.flows.main.ApplicationFlows
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class ApplicationFlowsInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ApplicationFlows {

    /**
     * Each call queries the scope anew, passing the stored qualifier and parameters unchanged.
     */
    override fun invoke(): ApplicationFlows = scope.get(ApplicationFlows::class, qualifier, parameters)
}
