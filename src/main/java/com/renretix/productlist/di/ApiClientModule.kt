/*
 * Registers both API client types in a Koin module as factories, so each request for either type
 * builds a new client through its definition object.
 */
package com.renretix.productlist.di

import com.renretix.productlist.services.apiclient.ProductListApiClient
import com.renretix.productlist.services.apiclient.SupportProductListApiClient
import org.koin.core.module.Module

internal object ApiClientModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ProductListApiClient> { ProductListApiClientDefinition(this, it) }
        module.factory<SupportProductListApiClient> { SupportProductListApiClientDefinition(this, it) }
    }
}
