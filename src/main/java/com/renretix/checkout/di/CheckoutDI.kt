/*
 * Hooks checkout into app startup: the companion, acting as a Koin component, adds the checkout
 * deeplink loader to a shared handler list and then passes the application context and the
 * checkout modules to startKoinPeya.
 */
package com.renretix.checkout.di

import android.app.Application
import com.renretix.checkout.deeplinks.CheckoutDeeplinkModuleLoader
import com.renretix.models.extensions.startKoinPeya
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

class CheckoutDI {
    companion object : KoinComponent {
        private val deepLinkHandlers: MutableList<Any> by inject(named("deeplinkHandlers"))

        // Registers the checkout deeplink loader and starts Koin with the checkout modules
        fun init(app: Application) {
            // This first access resolves the lazily injected list, so Koin must already hold the
            // "deeplinkHandlers" definition when init runs.
            deepLinkHandlers += CheckoutDeeplinkModuleLoader()
            startKoinPeya {
                androidContext(app)
                modules(
                    listOf(
                        checkoutModule,
                        renderersModule,
                        repositoryModule,
                        fieldsValidatorsModule,
                        serviceModule
                    )
                )
            }
        }
    }
}
