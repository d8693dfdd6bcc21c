/*
 * Declares a Koin module that supplies the chat list adapters, a pagination scroll listener and a
 * rider card placeholder, and builds a new instance for every injection.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import com.renretix.chat.view.chat.adapter.ChatListAdapter
import com.renretix.chat.view.chat.adapter.PaginationScrollListener
import com.renretix.chat.view.ridercard.viewmodel.RiderCardPlaceholder
import com.renretix.chat.view.users.adapter.ChatUsersListAdapter
import org.koin.dsl.module

val uiModule = module {

    factory { PaginationScrollListener() }
    factory { ChatListAdapter(get()) }
    factory { ChatUsersListAdapter() }
    // The first argument is fetched explicitly as ChatConfigurations, while the type for the
    // second get() is inferred from the constructor.
    factory { RiderCardPlaceholder(get<ChatConfigurations>(), get()) }
}
