/*
 * Wraps a ReviewOrderContextWrapper resolved from the scope in a ReviewOrderConverter. Because
 * both are factories, each converter gets its own freshly built wrapper, separate from the one the
 * requesting view model receives.
 */
package com.renretix.review.di

import com.renretix.review.businesslogic.handlers.ReviewOrderContextWrapper
import com.renretix.review.businesslogic.managers.ReviewOrderConverter

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewOrderConverterDefinition : Function2<Scope, DefinitionParameters, ReviewOrderConverter> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): ReviewOrderConverter {
        return ReviewOrderConverter(scope.get<ReviewOrderContextWrapper>())
    }
}
