/*
 * Koin definition producing a SocialErrorMessageProvider through its no-argument constructor;
 * neither scope nor parameters are consulted.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.SocialErrorMessageProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialErrorMessageProviderDefinition : Function2<Scope, DefinitionParameters, SocialErrorMessageProvider> {

    /**
     * Every invocation yields a fresh provider unless Koin's registration caches it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SocialErrorMessageProvider = SocialErrorMessageProvider()
}
