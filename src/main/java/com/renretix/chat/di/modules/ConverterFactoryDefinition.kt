/*
 * Supplies the chat converter factory by fetching the Gson registered as chat-gson and passing it
 * to apiModuleProvider.
 */
package com.renretix.chat.di.modules

import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter

internal object ConverterFactoryDefinition : Function2<Scope, DefinitionParameters, Converter.Factory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Converter.Factory {
        // The first resolution here runs GsonDefinition.
        val gson: Gson = scope.get(named("chat-gson"))
        return apiModuleProvider.provideConverterFactory(gson)
    }
}
