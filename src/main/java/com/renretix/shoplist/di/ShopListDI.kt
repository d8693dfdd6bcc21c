package com.renretix.shoplist.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import com.renretix.shoplist.navigation.ShopListDeepLinkModuleLoader
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named

class ShopListDI {
    companion object : KoinComponent {

        /**
         * Must match the name under which the handler list is declared, or the lazy lookup below
         * fails.
         */
        private val qualifier = named("deeplinkHandlers")

        /**
         * Evaluated when the companion first initializes, so Koin must already be running by then;
         * getKoin() throws otherwise.
         */
        private val rootScope = getKoin().rootScope

        /**
         * We have a single List of all the handlers, resolved from the root scope.
         */
        val handlers: MutableList<Any> by lazy { rootScope.get<MutableList<Any>>(qualifier = qualifier) }

        internal val internalModule = listOf(
            apiClientModule,
            dataSourceModule,
            managerModule,
            repositoryModule,
            usesCaseModule,
            viewModelModule,
            mapperModule,
            flowsModule,
            supportComponentModule,
            sharedModule,
            deepLinkHandlerModule,
            navigationModule
        )

        /**
         * public fun to init and set up dependency injection.
         */
        fun init(app: Application) {
            // this is the list of module loaders , the shoplist module loader by default
            handlers.add(ShopListDeepLinkModuleLoader())
            startKoinPeya {
                androidContext(app)
                // All modules go into one graph, so their get() calls can resolve each other's
                // definitions.
                modules(internalModule)
            }
        }
    }
}
