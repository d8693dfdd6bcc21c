/*
 * Koin definition that creates a new PickUpCardRenderer with no dependencies, so the scope and the
 * parameters go unused.
 */
package com.renretix.shoplist.di

import com.renretix.shoplist.view.support.PickUpCardRenderer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val pickUpCardRendererFactory = { _: Scope, _: DefinitionParameters ->
    PickUpCardRenderer()
}
