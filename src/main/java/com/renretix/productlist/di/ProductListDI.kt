/*
 * Adds this feature's deep link loader to a list that Koin provides under the name
 * deeplinkHandlers, then starts Koin with the application context and the nine modules listed
 * below.
 */
package com.renretix.productlist.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import com.renretix.productlist.navigation.ProductListDeepLinkModuleLoader
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

class ProductListDI {
    companion object : KoinComponent {

        @JvmStatic
        fun init(application: Application) {
            // The list is injected lazily, so it is resolved here, before startKoinPeya runs; the
            // named definition must already be resolvable at this point.
            deepLinkHandlers.add(ProductListDeepLinkModuleLoader())
            startKoinPeya {
                androidContext(application)
                modules(modules)
            }
        }

        private val deepLinkHandlers: MutableList<Any> by inject(named("deeplinkHandlers"))

        internal val modules = listOf(
            flowModule, navModule, scopesModule, repositoryModule, dataSourceModule, managerModule,
            trackingModule, apiClientModule, deepLinkModule
        )
    }
}
