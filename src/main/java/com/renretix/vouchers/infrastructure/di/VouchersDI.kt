/*
 * Adds the vouchers deep link loader to a handler list shared through the Koin root scope, then
 * loads the vouchers Koin modules.
 */
package com.renretix.vouchers.infrastructure.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import com.renretix.vouchers.delivery.deeplinks.VouchersDeepLinkModuleLoader
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named

object VouchersDI : KoinComponent {

    const val MODULE_VERSION = "vouchers module version: 4.20.0"

    private val qualifier = named("deeplinkHandlers")
    private val rootScope = getKoin().rootScope
    private val deepLinkHandlers: MutableList<Any> by lazy {
        rootScope.get<MutableList<Any>>(qualifier)
    }

    @JvmStatic
    fun init(application: Application) {
        // The list is fetched before these modules load, so another module must already define it.
        deepLinkHandlers.add(VouchersDeepLinkModuleLoader())
        startKoinPeya {
            androidContext(application.applicationContext)
            modules(VouchersModule.all)
        }
    }
}
