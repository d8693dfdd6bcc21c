/*
 * Assembles the chat Retrofit from three qualified singletons and ChatConfigurations, and
 * delegates construction to apiModuleProvider.
 */
package com.renretix.chat.di.modules

import okhttp3.Interceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

internal object RetrofitDefinition : Function2<Scope, DefinitionParameters, Retrofit> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit {
        // Each name must equal the qualifier used in ApiModuleDeclarations. A mismatch fails
        // resolution rather than falling back to an unqualified binding.
        val converterFactory: Converter.Factory = scope.get(named("chat-converter"))
        val chatInterceptor: Interceptor = scope.get(named("chat-interceptor"))
        val coroutineCallAdapterFactory: CallAdapter.Factory = scope.get(named("chat-calladapter"))
        // The configurations are resolved without a qualifier, and their type is inferred from
        // provideRetrofit's parameter.
        return apiModuleProvider.provideRetrofit(
            converterFactory = converterFactory,
            tokenInterceptor = chatInterceptor,
            adapterFactory = coroutineCallAdapterFactory,
            chatConfigurations = scope.get()
        )
    }
}
