/*
 * Builds a RestaurantReviewViewModel for Koin by resolving its five collaborators from the
 * requesting scope and ignoring the definition parameters. The review module registers it as a
 * factory view model. The ReviewOrderConverter and ReviewOrderContextWrapper it pulls in are
 * factories too, so each resolution gets freshly built instances of both.
 */
package com.renretix.review.di

import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.review.businesslogic.handlers.ReviewOrderContextWrapper
import com.renretix.review.businesslogic.managers.ReviewOrderConverter
import com.renretix.review.businesslogic.viewmodels.RestaurantReviewViewModel
import com.renretix.review.services.repositories.ReviewRepository
import com.renretix.servicecore.internal.providers.ImageUrlProvider

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantReviewViewModelDefinition : Function2<Scope, DefinitionParameters, RestaurantReviewViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): RestaurantReviewViewModel {
        return RestaurantReviewViewModel(
            scope.get<ReviewOrderConverter>(),
            scope.get<ReviewOrderContextWrapper>(),
            scope.get<ReviewRepository>(),
            scope.get<ImageUrlProvider>(),
            scope.get<UserDataRepository>(),
        )
    }
}
