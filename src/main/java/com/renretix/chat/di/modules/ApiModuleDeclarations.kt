/*
 * Registers the chat networking definitions into whatever Koin module it is invoked with.
 * Qualifier strings here must match those in the definitions' get calls: Retrofit looks up the
 * converter, interceptor and call adapter by name, and the converter looks up Gson.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.services.apiclient.ChatApiManager
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.CallAdapter
import retrofit2.Converter

// Declares the chat networking stack: qualified singletons plus a ChatApiManager factory.
internal object ApiModuleDeclarations : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        // Because createdAtStart is false, each single is built on its first lookup and then
        // shared. The interceptor is bound as Interceptor, so lookups must request that type.
        module.single<Interceptor>(named("chat-interceptor"), createdAtStart = false, definition = TokenInterceptorDefinition)
        module.single(named("chat-gson"), createdAtStart = false, definition = GsonDefinition)

        module.single<CallAdapter.Factory>(
            qualifier = named("chat-calladapter"),
            createdAtStart = false,
            definition = CoroutineCallAdapterDefinition
        )

        module.single<Converter.Factory>(
            qualifier = named("chat-converter"),
            createdAtStart = false,
            definition = ConverterFactoryDefinition
        )

        module.single(named("chat-retrofit"), createdAtStart = false, definition = RetrofitDefinition)

        // As a factory, every lookup builds a fresh manager.
        module.factory<ChatApiManager>(definition = ChatApiManagerDefinition)
    }
}
