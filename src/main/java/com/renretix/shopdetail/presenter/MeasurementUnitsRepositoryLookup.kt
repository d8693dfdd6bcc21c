/*
 * Lazily obtains a MeasurementUnitsRepository by asking the stored Koin scope for it on each
 * invocation. The optional qualifier and parameters are forwarded exactly as given.
 */
package com.renretix.shopdetail.presenter

import com.renretix.servicecore.repositories.MeasurementUnitsRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MeasurementUnitsRepositoryLookup(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<MeasurementUnitsRepository> {
    override fun invoke(): MeasurementUnitsRepository = scope.get(MeasurementUnitsRepository::class, qualifier, parameters)
}
