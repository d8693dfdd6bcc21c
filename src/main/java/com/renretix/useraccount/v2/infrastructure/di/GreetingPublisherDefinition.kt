/*
 * Koin factory function for GreetingPublisher. Its one constructor argument is resolved from the
 * scope by type, and the definition parameters are ignored.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.greeting.GreetingPublisher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GreetingPublisherDefinition : Function2<Scope, DefinitionParameters, GreetingPublisher> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GreetingPublisher {
        return GreetingPublisher(scope.get())
    }
}
