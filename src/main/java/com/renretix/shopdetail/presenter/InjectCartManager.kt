/*
 * Wraps a Koin scope lookup as a no-argument function that yields a CartManager, resolved with the
 * stored qualifier and parameters.
 */
package com.renretix.shopdetail.presenter

import com.renretix.cart.service.CartManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectCartManager(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CartManager> {
    override fun invoke(): CartManager = this.scope.get(CartManager::class, this.qualifier, this.parameters)
}
