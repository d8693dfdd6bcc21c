/*
 * Koin factory function that creates an OkHttp response cache in the File resolved from the scope,
 * capped at DISK_SPACE bytes.
 */
package com.renretix.servicecore.koin

import java.io.File
import okhttp3.Cache
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CacheDefinition : (Scope, DefinitionParameters) -> Cache {
    // 10 MiB
    private const val DISK_SPACE = 10 * 1024 * 1024L

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Cache =
        Cache(scope.get<File>(), DISK_SPACE)
}
