/*
 * Wraps a Koin lookup of CartManager in a no-argument function, so the lookup waits until the
 * function is called.
 */
package com.renretix.shopdetail

import com.renretix.cart.service.CartManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves [CartManager] from the given Koin scope when invoked.
 */
class ShopDetailCartManagerFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<CartManager> {
    /**
     * Looks up again on each call; a null qualifier means the default definition.
     */
    override fun invoke(): CartManager =
        scope.get(CartManager::class, qualifier, parameters)
}
