/*
 * Builds a HomeViewContextWrapperImpl from the Android Application and a ShopListDispatcher, both
 * taken from the Koin scope; CommandModuleBody uses it as the HomeViewContextWrapper factory.
 */
package com.renretix.koin

import com.renretix.gtmtracking.shoplist.ShopListDispatcher
import com.renretix.shoplist.wrappers.HomeViewContextWrapperImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeViewContextWrapperDefinition : Function2<Scope, DefinitionParameters, HomeViewContextWrapperImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewContextWrapperImpl {
        // androidApplication() throws if Koin was started without an Android context.
        return HomeViewContextWrapperImpl(scope.androidApplication(), scope.get<ShopListDispatcher>())
    }

}
