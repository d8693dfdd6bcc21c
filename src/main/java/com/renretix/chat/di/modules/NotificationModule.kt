/*
 * Registers a Koin factory that builds a new SendBirdNotificationBuilder from the context and
 * appProperties on each request.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.businesslogic.notifactions.SendBirdNotificationBuilder
import org.koin.dsl.module

val notificationModule = module {

    factory {
        SendBirdNotificationBuilder(
            context = get(),
            appProperties = get(),
        )
    }

}
