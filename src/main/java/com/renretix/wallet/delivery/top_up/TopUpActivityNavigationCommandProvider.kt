/*
 * Supplies a NavigationCommandI as a no-argument function. Each invoke resolves it anew from the
 * given Koin scope with the stored qualifier and parameters, so whether callers share one instance
 * depends on how the scope defines it.
 */
package com.renretix.wallet.delivery.top_up

internal class TopUpActivityNavigationCommandProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : Function0<com.renretix.baseui.deprecated.navigation.NavigationCommandI> {
    override fun invoke(): com.renretix.baseui.deprecated.navigation.NavigationCommandI {
        return scope.get(
            com.renretix.baseui.deprecated.navigation.NavigationCommandI::class,
            qualifier,
            parameters
        )
    }
}
