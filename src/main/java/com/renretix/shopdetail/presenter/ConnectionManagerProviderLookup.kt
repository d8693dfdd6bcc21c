/*
 * Each call to invoke looks up a ConnectionManagerProvider in the held Koin scope. The lookup uses
 * the qualifier and parameters stored when this function object was created.
 */
package com.renretix.shopdetail.presenter

import com.renretix.services.core.connection.ConnectionManagerProvider
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ConnectionManagerProviderLookup(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<ConnectionManagerProvider> {
    override fun invoke(): ConnectionManagerProvider = scope.get(ConnectionManagerProvider::class, qualifier, parameters)
}
