/*
 * Defers resolving CheckoutStateRepository from a Koin scope until this function is invoked,
 * holding the scope, qualifier and parameter supplier until then.
 */
package com.renretix.shopdetail

import com.renretix.models.checkout.CheckoutStateRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves [CheckoutStateRepository] from the given Koin scope when invoked.
 */
class ShopDetailCheckoutStateRepositoryFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<CheckoutStateRepository> {
    /**
     * A null parameters supplier means no definition parameters are passed to the lookup.
     */
    override fun invoke(): CheckoutStateRepository =
        scope.get(CheckoutStateRepository::class, qualifier, parameters)
}
