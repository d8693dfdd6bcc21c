/*
 * Produces the object bound as TrackingEvent: a TrackingEventImpl around a TrackingMapper from the
 * scope. Being a factory, that mapper is new for each event.
 */
package com.renretix.review.di

import com.renretix.review.businesslogic.managers.TrackingMapper
import com.renretix.review.businesslogic.tracking.TrackingEventImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TrackingEventDefinition : Function2<Scope, DefinitionParameters, TrackingEventImpl> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): TrackingEventImpl {
        return TrackingEventImpl(scope.get<TrackingMapper>())
    }
}
