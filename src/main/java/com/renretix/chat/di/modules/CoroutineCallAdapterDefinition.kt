/*
 * Creates a CoroutineCallAdapterFactory with no dependencies and ignores the scope and parameters.
 * ApiModuleDeclarations binds it as CallAdapter.Factory under chat-calladapter for
 * RetrofitDefinition.
 */
package com.renretix.chat.di.modules

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoroutineCallAdapterDefinition : Function2<Scope, DefinitionParameters, CoroutineCallAdapterFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoroutineCallAdapterFactory {
        return CoroutineCallAdapterFactory()
    }
}
