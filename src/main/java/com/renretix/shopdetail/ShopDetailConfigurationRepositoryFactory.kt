/*
 * Packages a Koin scope, an optional qualifier and an optional parameter supplier into a function
 * that yields ConfigurationRepository on demand.
 */
package com.renretix.shopdetail

import com.renretix.servicecore.repositories.ConfigurationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves [ConfigurationRepository] from the given Koin scope when invoked.
 */
class ShopDetailConfigurationRepositoryFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<ConfigurationRepository> {
    /**
     * Resolution happens per call, so whether callers share one instance depends on how the
     * definition is registered.
     */
    override fun invoke(): ConfigurationRepository =
        scope.get(ConfigurationRepository::class, qualifier, parameters)
}
