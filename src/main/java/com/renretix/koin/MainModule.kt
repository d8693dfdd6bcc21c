/*
 * Registers Koin definitions for connection handling, preferences and application flows; `single`
 * entries are built once and reused, while `factory` entries are rebuilt on every lookup.
 */
package com.renretix.koin

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.renretix.command.ApplicationFlowsImpl
import com.renretix.commons.flows.NotificationRedirectFlows
import com.renretix.commons.flows.main.ApplicationFlows
import com.renretix.services.core.connection.ChannelConnectionProvider
import com.renretix.services.core.connection.ConnectionErrorHandler
import com.renretix.services.core.connection.ConnectionErrorHandlerImpl
import com.renretix.services.core.connection.ConnectionManagerProvider
import org.koin.core.qualifier.named
import org.koin.dsl.module

val mainModule = module {

    single<ConnectionErrorHandler> { ConnectionErrorHandlerImpl() }

    // Being a factory, each lookup builds a new ApplicationFlowsImpl, so this binding and the
    // NotificationRedirectFlows binding below never share an instance.
    factory<ApplicationFlows> { ApplicationFlowsImpl(
        handableAppboyDeeplinks = get(Set::class, named("appboysupportedDeeplinks"), null)
    ) }

    factory<NotificationRedirectFlows> { ApplicationFlowsImpl(
        handableAppboyDeeplinks = get(Set::class, named("appboysupportedDeeplinks"), null)
    ) }

    single<SharedPreferences> {
        // `get()` resolves an Android Context from the container.
        PreferenceManager.getDefaultSharedPreferences(get())
    }

    single<ChannelConnectionProvider> {
        // `errorHandler` receives the ConnectionErrorHandlerImpl singleton registered above.
        ChannelConnectionProvider(
            retrofit = get(),
            errorHandler = get()
        )
    }

    single<ConnectionManagerProvider> {
        // Each positional `get()` is resolved by its parameter's type.
        ConnectionManagerProvider(get(), get(), get())
    }
}
