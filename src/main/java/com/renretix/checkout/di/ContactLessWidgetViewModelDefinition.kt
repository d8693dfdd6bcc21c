/*
 * Creates the ContactLessWidgetViewModel that SendOrderStepsPresenterDefinition also asks the
 * scope for, combining the Application with the checkout and payment state repositories.
 */
package com.renretix.checkout.di

import android.app.Application
import com.renretix.checkout.businesslogic.viewmodels.ContactLessWidgetViewModel
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.payments.repositories.PaymentStateRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactLessWidgetViewModelDefinition : Function2<Scope, DefinitionParameters, ContactLessWidgetViewModel> {
    /**
     * Application rather than Context is requested, so the scope must hold an Application binding
     * for this to resolve.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactLessWidgetViewModel =
        ContactLessWidgetViewModel(
            scope.get<Application>(),
            scope.get<CheckoutStateRepository>(),
            scope.get<PaymentStateRepository>(),
        )
}
