/*
 * Creates a ShopListDispatcher from the Android Application held by Koin; CommandModuleBody
 * registers it as a factory and HomeViewContextWrapperDefinition resolves it.
 */
package com.renretix.koin

import com.renretix.gtmtracking.shoplist.ShopListDispatcher
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopListDispatcherDefinition : Function2<Scope, DefinitionParameters, ShopListDispatcher> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopListDispatcher {
        return ShopListDispatcher(scope.androidApplication())
    }

}
