/*
 * Builds the BannersManager from the scope's BannersRepository. The module declares it a single,
 * so this runs only on the first request and later requests reuse that instance.
 */
package com.renretix.koin

import com.renretix.customercomms.BannersManager
import com.renretix.servicecore.repositories.BannersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BannersManagerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, BannersManager> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): BannersManager =
        BannersManager(
            p1.get<BannersRepository>()
        )
}
