/*
 * Adds the wallet deep-link loader to a shared handler list from the Koin root scope, then starts
 * Koin for the app with every wallet module.
 */
package com.renretix.wallet.delivery.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import com.renretix.wallet.delivery.deeplinks.WalletDeepLinkModuleLoader
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named

class WalletDI {
    companion object : KoinComponent {
        /**
         * Read when the companion is first used, so a Koin instance must already be running by
         * then.
         */
        private val rootScope = getKoin().rootScope

        private val deepLinkHandlers by lazy { rootScope.get<MutableList<Any>>(named("deeplinkHandlers")) }

        fun init(app: Application) {
            // Each init call appends another loader, so calling init twice registers it twice.
            deepLinkHandlers.add(WalletDeepLinkModuleLoader())
            startKoinPeya {
                androidContext(app)
                modules(WalletModules.all)
            }
        }
    }
}
