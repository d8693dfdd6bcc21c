/*
 * Creates a new CheckOutHeaderModel on each call; it takes no dependencies, so neither the scope
 * nor the parameters are read.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.header.CheckOutHeaderModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckOutHeaderModelDefinition : Function2<Scope, DefinitionParameters, CheckOutHeaderModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckOutHeaderModel {
        return CheckOutHeaderModel()
    }
}
