/*
 * Builds the ReviewViewModel for Koin by resolving six dependencies from the scope, ignoring the
 * definition parameters. TrackingEvent resolves to a new TrackingEventImpl holding its own
 * TrackingMapper. The survey, order-status, location, FwfExecutor and NavigationCommandI bindings
 * are not declared in the review module, so another loaded module must supply them or resolution
 * fails.
 */
package com.renretix.review.di

import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.review.businesslogic.tracking.TrackingEvent
import com.renretix.review.businesslogic.viewmodels.ReviewViewModel
import com.renretix.review.services.repositories.OrderStatusRepository
import com.renretix.review.services.repositories.SurveyRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewViewModelDefinition : Function2<Scope, DefinitionParameters, ReviewViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): ReviewViewModel {
        return ReviewViewModel(
            scope.get<SurveyRepository>(),
            scope.get<OrderStatusRepository>(),
            scope.get<FwfExecutor>(),
            scope.get<TrackingEvent>(),
            scope.get<LocationDataRepository>(),
            scope.get<NavigationCommandI>(),
        )
    }
}
