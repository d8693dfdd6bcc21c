/*
 * Wraps a Koin scope, qualifier and parameters as a function that resolves LocationDataRepository
 * from that scope on each call, so the lookup happens at call time rather than at construction.
 */
package com.renretix.activities.customviews.infocard

import com.renretix.models.location.repositories.LocationDataRepository

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class LocationDataRepositoryGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LocationDataRepository {

    override fun invoke(): LocationDataRepository = scope.get(
        LocationDataRepository::class,
        qualifier,
        parameters
    )
}
