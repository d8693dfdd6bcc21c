/*
 * Declares a Koin module for the chat data layer. A single ChatInitializer, built from the shared
 * ChatConfigurations and the Android Context, feeds both the chat manager and the channel manager.
 * ChatController combines the user, push and channel use cases. The Context must be registered
 * with Koin before any of these bindings is resolved.
 */
package com.renretix.chat.di.modules

import android.content.Context
import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import com.renretix.chat.data.manager.ChatController
import com.renretix.chat.data.manager.ChatControllerImpl
import com.renretix.chat.data.manager.ChatInitializer
import com.renretix.chat.data.manager.channel.ChannelManager
import com.renretix.chat.data.manager.channel.ChannelManagerImpl
import com.renretix.chat.data.manager.chat.ChatManager
import com.renretix.chat.data.manager.chat.ChatManagerImpl
import com.renretix.chat.data.manager.push.PushNotificationHandler
import com.renretix.chat.data.mapper.MapperWrapper
import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.RegisterPushNotificationFromOrder
import com.renretix.chat.data.usecase.chat.UpdateUser
import com.renretix.chat.services.repositories.channel.GetChannelRepo
import org.koin.dsl.module

val chatModule = module {
    // ChatConfigurations comes from appModule, so both modules must be loaded together for this
    // lookup to succeed.
    single<ChatInitializer> { ChatInitializer(get<ChatConfigurations>(), get<Context>()) }
    single { MapperWrapper() }
    single<ChatManager> { ChatManagerImpl(get<ChatInitializer>()) }
    // factory yields a new ChannelManagerImpl on every injection, but each one wraps the same
    // singleton ChatInitializer, so only the manager object is per caller.
    factory<ChannelManager> { ChannelManagerImpl(get<ChatInitializer>()) }
    // This single instance is the controller that ChatComponentHandler in appModule receives, so
    // the handler and every other consumer share one controller.
    single<ChatController> {
        ChatControllerImpl(
            connectUser = get<ConnectUser>(),
            updateUser = get<UpdateUser>(),
            pushNotificationHandler = get<PushNotificationHandler>(),
            getChannelRepo = get<GetChannelRepo>(),
            registerPushNotificationFromOrder = get<RegisterPushNotificationFromOrder>()
        )
    }
}
