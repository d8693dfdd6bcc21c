/*
 * Builds the LegalUrlProvider for Koin around whatever implementation the scope binds to the
 * BaseUrlProvider type.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.legal.LegalUrlProvider
import com.renretix.useraccount.v2.delivery.legal.baseurl.BaseUrlProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LegalUrlProviderDefinition : (Scope, DefinitionParameters) -> LegalUrlProvider {

    /**
     * Resolution fails if no BaseUrlProvider is registered in the scope.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): LegalUrlProvider = LegalUrlProvider(
        baseUrlProvider = scope.get<BaseUrlProvider>()
    )
}
