/*
 * Builds a RegisterOrderResponsePresenter from the session, a PaymentErrorGenerator, the
 * FwfExecutor and the checkout state repository. It sits mid-chain:
 * SendOrderStepsPresenterDefinition requests it, and it in turn requests the PaymentErrorGenerator
 * type that PaymentErrorGeneratorDefinition builds.
 */
package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.presenters.RegisterOrderResponsePresenter
import com.renretix.checkout.view.customviews.PaymentErrorGenerator
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterOrderResponsePresenterDefinition : Function2<Scope, DefinitionParameters, RegisterOrderResponsePresenter> {
    /**
     * Resolving PaymentErrorGenerator here runs that type's own definition before this constructor
     * is called.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterOrderResponsePresenter =
        RegisterOrderResponsePresenter(
            scope.get<Session>(),
            scope.get<PaymentErrorGenerator>(),
            scope.get<FwfExecutor>(),
            scope.get<CheckoutStateRepository>(),
        )
}
