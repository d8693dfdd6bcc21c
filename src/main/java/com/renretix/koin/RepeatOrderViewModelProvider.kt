/*
 * Module-internal Koin factory that builds a RepeatOrderViewModel from three scope-resolved
 * dependencies, each chosen by its constructor parameter's type; the definition parameters are
 * unused.
 */
package com.renretix.koin

import com.renretix.repeatorder.RepeatOrderViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RepeatOrderViewModelProvider : Function2<Scope, DefinitionParameters, RepeatOrderViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RepeatOrderViewModel(
        demandCapacityDataSource = scope.get(),
        orderTimesRepository = scope.get(),
        locationDataRepository = scope.get()
    )
}
