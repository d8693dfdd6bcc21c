/*
 * Starts Koin through startKoinPeya with notificationsModule and appboyModule. It then resolves
 * AppboyInitializer from the root scope and calls its init method.
 */
package com.renretix.notifications.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import com.renretix.notifications.appboy.AppboyInitializer
import org.koin.android.ext.android.getKoin

class NotificationsDI {

    companion object {

        private fun initAppboy(app: Application) {
            val appboy = app.getKoin().rootScope.get<AppboyInitializer>()
            appboy.init()
        }

        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(
                    listOf(
                        notificationsModule,
                        appboyModule
                    )
                )
            }
            // This call must come after module setup, because AppboyInitializer can only be
            // resolved once appboyModule is registered.
            initAppboy(app)
        }
    }
}
