/*
 * Supplies VoucherFlows from a Koin scope on demand, as a plain no-argument function.
 */
package com.renretix.vouchers.delivery.deeplinks

import com.renretix.commons.flows.vouchers.VoucherFlows
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class VoucherFlowsInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> VoucherFlows {

    /**
     * A null qualifier or null parameters are forwarded to Koin as given.
     */
    override fun invoke(): VoucherFlows = scope.get(VoucherFlows::class, qualifier, parameters)
}
