/*
 * Supplies a fresh CheckOutOrderWrapper on every invocation and takes nothing from the scope, so
 * whether callers share one depends on how this factory is registered.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.wrappers.CheckOutOrderWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckOutOrderWrapperFactory : Function2<Scope, DefinitionParameters, CheckOutOrderWrapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CheckOutOrderWrapper()
}
