/*
 * Packages a lookup of CheckoutStateRepository as a no-argument function, so resolution waits
 * until a caller first invokes it.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.checkout.CheckoutStateRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectCheckoutStateRepository(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CheckoutStateRepository> {
    /**
     * Queries the scope on every invocation rather than caching a result.
     */
    override fun invoke(): CheckoutStateRepository = this.scope.get(CheckoutStateRepository::class, this.qualifier, this.parameters)
}
