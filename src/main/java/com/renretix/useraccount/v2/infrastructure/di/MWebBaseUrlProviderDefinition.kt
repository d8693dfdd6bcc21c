package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.legal.baseurl.MWebBaseUrlProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MWebBaseUrlProviderDefinition : (Scope, DefinitionParameters) -> MWebBaseUrlProvider {

    /**
     * getMWebUrlProvider() is referenced directly rather than resolved from the scope, so the scope
     * never supplies it here.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): MWebBaseUrlProvider =
        MWebBaseUrlProvider(getMWebUrlProvider())
}
