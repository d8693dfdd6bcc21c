/*
 * Creates CheckOutNotesViewModel with the Android Context Koin was started with, plus the checkout
 * state repository and VerticalTextManager resolved from the scope.
 */
package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.notes.CheckOutNotesViewModel
import com.renretix.repository.verticaltext.VerticalTextManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckOutNotesViewModelFactory : Function2<Scope, DefinitionParameters, CheckOutNotesViewModel> {
    /**
     * androidContext() depends on an Android context having been registered when Koin started.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CheckOutNotesViewModel(
        scope.androidContext(),
        scope.get<CheckoutStateRepository>(),
        scope.get<VerticalTextManager>()
    )
}
