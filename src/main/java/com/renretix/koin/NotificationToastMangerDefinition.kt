/*
 * Builds a NotificationToastManger around the scope's VerticalTextManager. It is a factory over a
 * single, so each new toast manager shares the one VerticalTextManager.
 */
package com.renretix.koin

import com.renretix.managers.NotificationToastManger
import com.renretix.repository.verticaltext.VerticalTextManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationToastMangerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, NotificationToastManger> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): NotificationToastManger =
        NotificationToastManger(
            p1.get<VerticalTextManager>()
        )
}
