/*
 * Registers two factory bindings on the Koin module it is applied to, so each lookup of
 * HomeViewContextWrapper or ShopListDispatcher builds a new instance.
 */
package com.renretix.koin

import com.renretix.gtmtracking.shoplist.ShopListDispatcher
import com.renretix.shoplist.wrappers.HomeViewContextWrapper
import org.koin.core.module.Module

internal object CommandModuleBody : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.apply {
            // This definition resolves a ShopListDispatcher when it runs, so that binding must be
            // loaded by then.
            factory<HomeViewContextWrapper>(definition = HomeViewContextWrapperDefinition)
            factory<ShopListDispatcher>(definition = ShopListDispatcherDefinition)
        }
    }
}
