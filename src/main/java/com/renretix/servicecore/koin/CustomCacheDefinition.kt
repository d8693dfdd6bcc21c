/*
 * Koin factory function that builds a CustomCache over the File resolved from the scope, with a
 * newly created FileUtils on every call.
 */
package com.renretix.servicecore.koin

import com.renretix.servicecore.internal.cache.CustomCache
import com.renretix.servicecore.internal.utils.FileUtils
import java.io.File
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomCacheDefinition : (Scope, DefinitionParameters) -> CustomCache {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomCache =
        CustomCache(scope.get<File>(), FileUtils())
}
