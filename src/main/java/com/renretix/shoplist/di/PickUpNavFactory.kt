/*
 * Koin definition that assembles PickUpNav from four collaborators taken from the scope. Each
 * scope.get() infers its type from the named constructor parameter, so a loaded module must
 * register each of those types.
 */
package com.renretix.shoplist.di

import com.renretix.shoplist.navigation.controller.PickUpNav
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val pickUpNavFactory = {
        scope: Scope,
        _: DefinitionParameters,
    ->
    PickUpNav(
        shopDetailFlows = scope.get(),
        pickUpInternalFlow = scope.get(),
        saveDeepLinkPoint = scope.get(),
        locationDataRepository = scope.get(),
    )
}
