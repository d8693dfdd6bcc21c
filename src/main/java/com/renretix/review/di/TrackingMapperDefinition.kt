/*
 * Creates the dependency-free TrackingMapper that TrackingEventDefinition wraps; as a factory, a
 * new one is made on every resolution.
 */
package com.renretix.review.di

import com.renretix.review.businesslogic.managers.TrackingMapper

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TrackingMapperDefinition : Function2<Scope, DefinitionParameters, TrackingMapper> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): TrackingMapper {
        return TrackingMapper()
    }
}
