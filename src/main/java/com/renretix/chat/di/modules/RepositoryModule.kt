/*
 * Binds repository and data-source interfaces to their implementations through Koin factories, so
 * every injection builds new instances. Repositories are built from data sources, and the data
 * sources pull services, API managers, a context or a flag executor from the Koin graph; because
 * definitions resolve only when requested, the declaration order here does not matter.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.services.repositories.channel.GetChannelRepo
import com.renretix.chat.services.repositories.channel.GetChannelRepoImpl
import com.renretix.chat.services.repositories.chat.ChatNetworkDataSource
import com.renretix.chat.services.repositories.chat.ChatNetworkDataSourceImpl
import com.renretix.chat.services.repositories.chat.ChatRepository
import com.renretix.chat.services.repositories.chat.ChatRepositoryImpl
import com.renretix.chat.services.repositories.chat.OrderMockDataSource
import com.renretix.chat.services.repositories.chat.OrderMockDataSourceImpl
import com.renretix.chat.services.repositories.flag.FlagNetworkDataSource
import com.renretix.chat.services.repositories.flag.FlagNetworkDataSourceImpl
import com.renretix.chat.services.repositories.flag.FlagsRepository
import com.renretix.chat.services.repositories.flag.FlagsRepositoryImpl
import org.koin.dsl.module

internal val repositoryModule = module {

    // Declared with the interface type, so any injection point asking for GetChannelRepo receives
    // this implementation.
    factory<GetChannelRepo> {
        GetChannelRepoImpl(channelService = get())
    }

    factory<OrderMockDataSource> {
        OrderMockDataSourceImpl(
            context = get(),
        )
    }

    factory<ChatNetworkDataSource> {
        ChatNetworkDataSourceImpl(
            orderApiManager = get(),
            serviceErrorManager = get(),
        )
    }

    // Combines the network and mock order sources; because both are factories, each repository
    // gets its own fresh instances.
    factory<ChatRepository> {
        ChatRepositoryImpl(
            chatNetworkDataSource = get(),
            orderMockDataSource = get(),
        )
    }

    factory<FlagNetworkDataSource> {
        FlagNetworkDataSourceImpl(
            fwfExecutor = get(),
        )
    }

    factory<FlagsRepository> {
        FlagsRepositoryImpl(flagNetworkDataSource = get())
    }

}
