/*
 * Creates the PaymentErrorGenerator that RegisterOrderResponsePresenterDefinition requests, from
 * the Android context and the VerticalTextRepository.
 */
package com.renretix.checkout.di

import com.renretix.checkout.view.customviews.PaymentErrorGenerator
import com.renretix.servicecore.repositories.VerticalTextRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentErrorGeneratorDefinition : Function2<Scope, DefinitionParameters, PaymentErrorGenerator> {
    /**
     * androidContext() only succeeds if a context was supplied when Koin was started; otherwise
     * this call throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentErrorGenerator =
        PaymentErrorGenerator(
            scope.androidContext(),
            scope.get<VerticalTextRepository>(),
        )
}
