/*
 * Gives Koin a Gson with default settings and no custom type adapters; each call creates a new
 * instance.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GsonDefinition : (Scope, DefinitionParameters) -> Gson {

    override fun invoke(scope: Scope, parameter: DefinitionParameters) = Gson()
}
