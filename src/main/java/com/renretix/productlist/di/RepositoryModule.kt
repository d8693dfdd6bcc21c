/*
 * Registers the three repositories as Koin factories, each built anew per request. Factory lambdas
 * run only when their type is requested, so ProductListRepository can depend on ShopsRepository
 * even though ShopsRepository is declared after it.
 */
package com.renretix.productlist.di

import com.renretix.models.productlist.ProductListDataRepository
import com.renretix.productlist.services.repositories.ProductListRepository
import com.renretix.productlist.services.repositories.ShopsRepository
import org.koin.core.module.Module

internal object RepositoryModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ProductListRepository> { ProductListRepositoryDefinition(this, it) }
        module.factory<ShopsRepository> { ShopsRepositoryDefinition(this, it) }
        module.factory<ProductListDataRepository> { ProductListDataRepositoryDefinition(this, it) }
    }
}
