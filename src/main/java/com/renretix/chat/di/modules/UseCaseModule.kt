/*
 * Registers the chat feature's use cases with Koin so that callers ask for an interface and
 * receive its implementation. Most bindings are factories, so each request builds a fresh object
 * wired to a chat or channel manager resolved from elsewhere in the graph. Two bindings are
 * singletons shared by every consumer. RegisterPushNotificationFromOrderImpl is built from other
 * use cases declared here. Koin resolves lazily, so the order of declarations in this block does
 * not matter.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.data.manager.push.ParameterHelper
import com.renretix.chat.data.manager.push.PushNotificationHandler
import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.ConnectUserImpl
import com.renretix.chat.data.usecase.chat.CreateChannel
import com.renretix.chat.data.usecase.chat.CreateChannelImpl
import com.renretix.chat.data.usecase.chat.DisconnectUser
import com.renretix.chat.data.usecase.chat.DisconnectUserImpl
import com.renretix.chat.data.usecase.chat.GetMember
import com.renretix.chat.data.usecase.chat.GetMemberImpl
import com.renretix.chat.data.usecase.chat.GetMessages
import com.renretix.chat.data.usecase.chat.GetMessagesImpl
import com.renretix.chat.data.usecase.chat.GetUnreadMessagesCount
import com.renretix.chat.data.usecase.chat.GetUnreadMessagesCountImpl
import com.renretix.chat.data.usecase.chat.GetUsers
import com.renretix.chat.data.usecase.chat.GetUsersImpl
import com.renretix.chat.data.usecase.chat.ListenConnection
import com.renretix.chat.data.usecase.chat.ListenConnectionImpl
import com.renretix.chat.data.usecase.chat.RegisterChannel
import com.renretix.chat.data.usecase.chat.RegisterChannelImpl
import com.renretix.chat.data.usecase.chat.RegisterPushNotification
import com.renretix.chat.data.usecase.chat.RegisterPushNotificationFromOrder
import com.renretix.chat.data.usecase.chat.RegisterPushNotificationFromOrderImpl
import com.renretix.chat.data.usecase.chat.RegisterPushNotificationImpl
import com.renretix.chat.data.usecase.chat.RemoveListeners
import com.renretix.chat.data.usecase.chat.RemoveListenersImpl
import com.renretix.chat.data.usecase.chat.RemoveNotifications
import com.renretix.chat.data.usecase.chat.RemoveNotificationsImpl
import com.renretix.chat.data.usecase.chat.SendMessage
import com.renretix.chat.data.usecase.chat.SendMessageImpl
import com.renretix.chat.data.usecase.chat.TypingEvent
import com.renretix.chat.data.usecase.chat.TypingEventImpl
import com.renretix.chat.data.usecase.chat.TypingState
import com.renretix.chat.data.usecase.chat.TypingStateImpl
import com.renretix.chat.data.usecase.chat.UnregisterPushToken
import com.renretix.chat.data.usecase.chat.UnregisterPushTokenImpl
import com.renretix.chat.data.usecase.chat.UpdateUser
import com.renretix.chat.data.usecase.chat.UpdateUserImpl
import com.renretix.chat.data.usecase.event.ChatTrackingHandler
import com.renretix.chat.data.usecase.event.ChatTrackingHandlerImpl
import com.renretix.chat.data.usecase.event.QrTrackingHandler
import com.renretix.chat.data.usecase.event.TimeCounter
import com.renretix.chat.data.usecase.event.TimeCounterImpl
import org.koin.dsl.module

/**
 * This module must be loaded at Koin start-up together with the modules that provide the managers,
 * repositories and context these definitions get(). If any of those is missing, resolution fails
 * at runtime when a binding is first requested, not at start-up.
 */
internal val useCaseModule = module {

    // The type argument binds the definition under the interface only, so callers must request
    // ConnectUser rather than ConnectUserImpl.
    factory<ConnectUser> { ConnectUserImpl(chatManager = get()) }

    // Without a type argument this is bound under its concrete class, and get() is filled by the
    // constructor parameter's type.
    factory { PushNotificationHandler(get()) }
    factory { ParameterHelper() }

    factory<DisconnectUser> { DisconnectUserImpl(chatManager = get()) }

    factory<UpdateUser> { UpdateUserImpl(chatManager = get()) }

    factory<RegisterPushNotification> { RegisterPushNotificationImpl(chatManager = get(), chatConfigurations = get()) }

    factory<RemoveListeners> { RemoveListenersImpl(chatManager = get()) }

    factory<RegisterChannel> { RegisterChannelImpl(chatManager = get()) }

    factory<SendMessage> { SendMessageImpl(chatManager = get()) }

    factory<GetMessages> { GetMessagesImpl(chatManager = get()) }

    factory<TypingState> { TypingStateImpl(chatManager = get()) }

    factory<ListenConnection> { ListenConnectionImpl(chatManager = get()) }

    factory<TypingEvent> { TypingEventImpl(chatManager = get()) }

    factory<GetMember> { GetMemberImpl(chatManager = get()) }

    // The named argument does not steer resolution. get() still picks the instance by the
    // parameter's declared type.
    factory<GetUnreadMessagesCount> { GetUnreadMessagesCountImpl(channelManager = get()) }

    factory<ChatTrackingHandler> { ChatTrackingHandlerImpl() }

    factory<UnregisterPushToken> { UnregisterPushTokenImpl(chatManager = get()) }

    factory<GetUsers> { GetUsersImpl(chatManager = get()) }

    factory<CreateChannel> { CreateChannelImpl(channelManager = get()) }

    // This needs a Context registered in the graph, or creating this use case fails.
    factory<RemoveNotifications> { RemoveNotificationsImpl(context = get()) }
    // Created once on first request and then reused. The connect, disconnect and register
    // instances it receives from factories are captured then and live as long as the container.
    single<RegisterPushNotificationFromOrder> {
        RegisterPushNotificationFromOrderImpl(
            getChannelRepo = get(),
            connectUser = get(),
            disconnectUser = get(),
            registerPushNotification = get()
        )
    }
    // One counter is shared by all consumers, so any state it keeps persists across screens.
    single<TimeCounter> { TimeCounterImpl() }
    factory { QrTrackingHandler(userDataRepository = get(), locationDataRepository = get()) }
}
