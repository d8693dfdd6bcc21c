/*
 * Resolves ShopDetailFlows from a Koin scope, with an optional qualifier and parameters.
 */
package com.renretix.vouchers.delivery.fake.channel

import com.renretix.commons.flows.shopping.ShopDetailFlows

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The "= { }" body makes this return a lambda. The scope lookup runs each time that lambda is
 * invoked, not when this is called.
 */
internal fun ShopDetailFlowsProvider(scope: Scope, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
    scope.get<ShopDetailFlows>(ShopDetailFlows::class, qualifier, parameters)
}
