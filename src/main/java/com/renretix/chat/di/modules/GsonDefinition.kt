/*
 * Returns apiModuleProvider's Gson and ignores the scope and parameters. It is registered as
 * chat-gson and feeds ConverterFactoryDefinition.
 */
package com.renretix.chat.di.modules

import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GsonDefinition : Function2<Scope, DefinitionParameters, Gson> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson {
        return apiModuleProvider.provideGson()
    }
}
