/*
 * Starts the chat feature's dependency container with nine modules. It then resolves a shared list
 * of notification builders from that container and adds the SendBird builder to it. init is the
 * entry point, and it performs these two steps in that order.
 */
package com.renretix.chat.di

import android.app.Application
import com.renretix.chat.businesslogic.notifactions.SendBirdNotificationBuilder
import com.renretix.chat.di.modules.apiModule
import com.renretix.chat.di.modules.appModule
import com.renretix.chat.di.modules.chatModule
import com.renretix.chat.di.modules.notificationModule
import com.renretix.chat.di.modules.repositoryModule
import com.renretix.chat.di.modules.serviceModule
import com.renretix.chat.di.modules.uiModule
import com.renretix.chat.di.modules.useCaseModule
import com.renretix.chat.di.modules.viewModelModule
import com.renretix.models.extensions.startKoinPeya
import org.koin.android.ext.android.getKoin

internal class ChatDI {
    companion object {

        private val modules = mutableListOf(
            appModule,
            apiModule,
            chatModule,
            repositoryModule,
            serviceModule,
            uiModule,
            useCaseModule,
            viewModelModule,
            notificationModule
        )

        // Registers the SendBird builder in the shared list of notification builders
        private fun setupNotifications(app: Application) {
            app.getKoin().rootScope.get<MutableList<Any?>>()
                .add(app.getKoin().rootScope.get<SendBirdNotificationBuilder>())
        }

        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(modules)
            }

            // Must come after startKoinPeya, because both lookups resolve from the root scope,
            // which holds definitions only once the modules above are loaded.
            setupNotifications(app)
        }
    }
}
