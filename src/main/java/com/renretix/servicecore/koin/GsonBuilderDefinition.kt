/*
 * Koin factory function that returns an unbuilt GsonBuilder, so callers can still adjust it before
 * create().
 */
package com.renretix.servicecore.koin

import com.google.gson.GsonBuilder
import com.renretix.servicecore.internal.converters.DoubleTypeAdapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GsonBuilderDefinition : (Scope, DefinitionParameters) -> GsonBuilder {
    /**
     * Sets the date pattern and registers DoubleTypeAdapter; the quoted 'Z' is matched as a
     * literal letter, not read as a zone offset.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GsonBuilder =
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            // Double::class.java is the primitive double type
            .registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
}
