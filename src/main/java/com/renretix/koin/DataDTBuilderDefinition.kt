package com.renretix.koin

import com.renretix.models.apidata.DataDT
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [DataDT.Builder] instance with all default values.
 */
internal object DataDTBuilderDefinition : (Scope, DefinitionParameters) -> DataDT.Builder {
    override fun invoke(scope: Scope, params: DefinitionParameters): DataDT.Builder {
        // Each call returns a distinct builder, so no two callers hold the same builder object.
        return DataDT.Builder()
    }
}
