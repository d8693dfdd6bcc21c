/*
 * Declares a Koin module that binds the chat configuration, component handler, provider and flow
 * entry points as singletons, so every injection point shares one instance of each. Several of
 * these constructors pull dependencies, such as ChatController, from other modules loaded into the
 * same Koin application.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.businesslogic.handlers.ChatComponentHandler
import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import com.renretix.chat.businesslogic.handlers.ChatConfigurationsImpl
import com.renretix.chat.commons.ChatFlowImpl
import com.renretix.chat.commons.ChatProvider
import com.renretix.chat.commons.ChatProviderImpl
import com.renretix.chat.data.manager.ChatController
import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.UnregisterPushToken
import com.renretix.commons.flows.chat.ChatFlows
import com.renretix.commons.properties.AppProperties
import com.renretix.models.location.repositories.LocationDataRepository
import org.koin.dsl.module

val appModule = module {
    // Created once, on first request, and reused by the handler and flow bindings below, so both
    // receive the same configuration instance.
    single<ChatConfigurations> {
        ChatConfigurationsImpl(
            appProperties = get<AppProperties>(),
            locationDataRepository = get<LocationDataRepository>(),
        )
    }

    // ChatController is bound in chatModule. Koin resolves it only when this singleton is first
    // requested, so if that module is not loaded, the failure appears then rather than at startup.
    single<ChatComponentHandler> {
        ChatComponentHandler(
            chatConfiguration = get<ChatConfigurations>(),
            chatController = get<ChatController>(),
        )
    }

    single<ChatProvider> { ChatProviderImpl() }

    // Bound under the ChatFlows interface so that callers depending on that type receive
    // ChatFlowImpl without referencing it.
    single<ChatFlows> {
        ChatFlowImpl(
            chatConfigurations = get<ChatConfigurations>(),
            connectUser = get<ConnectUser>(),
            unregisterPushToken = get<UnregisterPushToken>(),
        )
    }
}
