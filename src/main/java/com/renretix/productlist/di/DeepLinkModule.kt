/*
 * Registers the product list deep link handler as a Koin single, so the container shares one
 * handler for its whole lifetime.
 */
package com.renretix.productlist.di

import com.renretix.productlist.navigation.ProductListDeepLinkHandler
import org.koin.core.module.Module

internal object DeepLinkModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<ProductListDeepLinkHandler> { ProductListDeepLinkHandlerDefinition(this, it) }
    }
}
