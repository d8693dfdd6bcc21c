/*
 * Registers the data sources in a Koin module: the cache is one shared instance, and the two
 * product list data sources are factories rebuilt on each request.
 */
package com.renretix.productlist.di

import com.renretix.productlist.services.source.CacheDataSource
import com.renretix.productlist.services.source.ProductListDataSource
import com.renretix.productlist.services.source.ProductListSupportDataSource
import org.koin.core.module.Module

internal object DataSourceModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Single, so data sources and repositories all see one cache instance per container.
        module.single<CacheDataSource> { CacheDataSourceDefinition(this, it) }
        module.factory<ProductListSupportDataSource> { ProductListSupportDataSourceDefinition(this, it) }
        module.factory<ProductListDataSource> { ProductListDataSourceDefinition(this, it) }
    }
}
