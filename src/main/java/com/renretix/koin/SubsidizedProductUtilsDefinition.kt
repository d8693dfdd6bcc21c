package com.renretix.koin

import com.renretix.models.models.shopping.CurrentState
import com.renretix.shopdetail.SubsidizedProductUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [SubsidizedProductUtils] instance using {@link Scope#get}.
 *
 * Resolves [CurrentState] from the scope.
 */
internal object SubsidizedProductUtilsDefinition : (Scope, DefinitionParameters) -> SubsidizedProductUtils {
    override fun invoke(scope: Scope, params: DefinitionParameters): SubsidizedProductUtils {
        // Uses the CurrentState bound in the scope, the same type that NavigationUtils and
        // CrashLogHelper resolve. get throws if it is absent.
        val currentStateInstance = scope.get<CurrentState>()
        return SubsidizedProductUtils(currentStateInstance)
    }
}
