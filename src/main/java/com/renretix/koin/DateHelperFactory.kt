/*
 * Returns a new DateHelper per invocation. It needs nothing from the scope and ignores definition
 * parameters.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.timerange.DateHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DateHelperFactory : Function2<Scope, DefinitionParameters, DateHelper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DateHelper()
}
