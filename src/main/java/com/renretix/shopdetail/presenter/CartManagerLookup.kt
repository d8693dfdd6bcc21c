/*
 * Defers getting a CartManager until invoke is called. It is then fetched from the Koin scope with
 * the stored qualifier and parameters.
 */
package com.renretix.shopdetail.presenter

import com.renretix.cart.service.CartManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CartManagerLookup(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<CartManager> {
    override fun invoke(): CartManager = scope.get(CartManager::class, qualifier, parameters)
}
