/*
 * Builds a ReviewOpinionViewModel for Koin from five collaborators resolved from the scope,
 * ignoring the definition parameters. Because ReviewOrderContextWrapper is registered as a
 * factory, each view model built here gets a wrapper made for it alone. It does not share one with
 * the other review view models.
 */
package com.renretix.review.di

import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.review.businesslogic.handlers.ReviewOrderContextWrapper
import com.renretix.review.businesslogic.viewmodels.ReviewOpinionViewModel
import com.renretix.review.services.repositories.ReviewRepository
import com.renretix.servicecore.internal.providers.ImageUrlProvider

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewOpinionViewModelDefinition : Function2<Scope, DefinitionParameters, ReviewOpinionViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): ReviewOpinionViewModel {
        return ReviewOpinionViewModel(
            scope.get<ReviewOrderContextWrapper>(),
            scope.get<ReviewRepository>(),
            scope.get<UserDataRepository>(),
            scope.get<ResourceHelper>(),
            scope.get<ImageUrlProvider>(),
        )
    }
}
