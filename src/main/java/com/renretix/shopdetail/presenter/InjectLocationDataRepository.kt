/*
 * Defers retrieval of LocationDataRepository from a Koin scope until invocation, forwarding the
 * stored qualifier and parameters; a null qualifier selects the unqualified definition.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.location.repositories.LocationDataRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectLocationDataRepository(
        private val scope: Scope,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Function0<LocationDataRepository> {
    override fun invoke(): LocationDataRepository = this.scope.get(LocationDataRepository::class, this.qualifier, this.parameters)
}
