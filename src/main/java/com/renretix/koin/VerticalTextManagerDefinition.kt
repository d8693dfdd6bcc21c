/*
 * Builds the VerticalTextManager from the scope's VerticalTextRepository. It is declared a single,
 * so this runs only on the first request, and every NotificationToastManger then shares that
 * instance.
 */
package com.renretix.koin

import com.renretix.repository.verticaltext.VerticalTextManager
import com.renretix.servicecore.repositories.VerticalTextRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VerticalTextManagerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, VerticalTextManager> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): VerticalTextManager =
        VerticalTextManager(
            p1.get<VerticalTextRepository>()
        )
}
