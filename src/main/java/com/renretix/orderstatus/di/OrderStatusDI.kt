/*
 * Starts Koin with this feature's repository, view model, app and network modules, bound to the
 * given Application, and then registers silent push handling. The push step must come second
 * because it depends on Koin already holding a SilentPushNotificationHandler binding.
 */
package com.renretix.orderstatus.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import com.renretix.orderstatus.businesslogic.handlers.pushnotification.SilentPushNotificationHandler
import com.renretix.orderstatus.di.modules.appModule
import com.renretix.orderstatus.di.modules.networkModule
import com.renretix.orderstatus.di.modules.repositoryModule
import com.renretix.orderstatus.di.modules.viewModelModule
import org.koin.android.ext.android.getKoin
import org.koin.core.module.Module

class OrderStatusDI {

    companion object {
        /**
         * Resolves the handler from Koin's root scope, so it only works after startKoinPeya has
         * run.
         */
        private fun registerSilentPushNotification(app: Application) {
            val pushNotificationHandler = app.getKoin().rootScope.get<SilentPushNotificationHandler>()
            pushNotificationHandler.registerSilentPush()
        }

        private val modules = mutableListOf<Module>(
            repositoryModule,
            viewModelModule,
            appModule,
            networkModule
        )

        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(modules)
            }
            registerSilentPushNotification(app)
        }
    }
}
