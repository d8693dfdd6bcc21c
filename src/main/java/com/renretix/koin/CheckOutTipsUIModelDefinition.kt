/*
 * Returns a fresh CheckOutTipsUIModel on each call; it needs no dependencies, so neither the scope
 * nor the parameters are read.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.tips.CheckOutTipsUIModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckOutTipsUIModelDefinition : Function2<Scope, DefinitionParameters, CheckOutTipsUIModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckOutTipsUIModel {
        return CheckOutTipsUIModel()
    }
}
