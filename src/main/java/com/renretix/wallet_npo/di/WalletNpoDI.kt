/*
 * Sets up this module: it adds its deep-link loader to a shared handler list fetched from Koin,
 * then runs startKoinPeya with the app context and all module definitions.
 */
package com.renretix.wallet_npo.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import com.renretix.wallet_npo.deeplinks.WalletNpoDeepLinkModuleLoader
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named

class WalletNpoDI {
    companion object : KoinComponent {

        private val qualifier = named("deeplinkHandlers")
        /**
         * Read when the companion is first accessed, so a Koin instance must already exist by
         * then.
         */
        private val rootScope = getKoin().rootScope
        private val deepLinkHandlers by lazy { rootScope.get<MutableList<Any>>(List::class, qualifier, null) }

        fun init(app: Application) {
            // Each call appends another loader, so a second init call registers a duplicate.
            deepLinkHandlers.add(WalletNpoDeepLinkModuleLoader())
            // Modules dependencies registration.
            startKoinPeya {
                // Declare dependencies module.
                androidContext(app)
                modules(WalletNpoModules.all)
            }
        }
    }
}
