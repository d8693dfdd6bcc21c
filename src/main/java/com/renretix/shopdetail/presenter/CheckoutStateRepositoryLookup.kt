/*
 * Resolves a CheckoutStateRepository from the captured Koin scope on every invocation. It passes
 * along the qualifier and parameters supplied to the constructor, which may be null.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.checkout.CheckoutStateRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CheckoutStateRepositoryLookup(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<CheckoutStateRepository> {
    override fun invoke(): CheckoutStateRepository = scope.get(CheckoutStateRepository::class, qualifier, parameters)
}
