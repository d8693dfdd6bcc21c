/*
 * Koin factory function that builds NetworkUtils from the Android Context resolved from the scope
 * and adds nothing else.
 */
package com.renretix.servicecore.koin

import android.content.Context
import com.renretix.servicecore.internal.utils.NetworkUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkUtilsDefinition : (Scope, DefinitionParameters) -> NetworkUtils {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NetworkUtils =
        NetworkUtils(scope.get<Context>())
}
