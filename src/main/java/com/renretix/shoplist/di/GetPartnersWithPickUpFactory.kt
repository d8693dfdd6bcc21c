/*
 * Koin definition that builds GetPartnersWithPickUp, resolving its repository from the scope by
 * parameter type and ignoring any definition parameters.
 */
package com.renretix.shoplist.di

import com.renretix.shoplist.businesslogic.usecases.GetPartnersWithPickUp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val getPartnersWithPickUpFactory = { scope: Scope, _: DefinitionParameters ->
    GetPartnersWithPickUp(
        repository = scope.get(),
    )
}
