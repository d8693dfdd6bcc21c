/*
 * Builds a CheckoutDropOffNotesViewModel from the Android context and the CheckoutStateRepository
 * resolved in the scope, and leaves the definition parameters unused.
 */
package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.address.CheckoutDropOffNotesViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckoutDropOffNotesViewModelDefinition : Function2<Scope, DefinitionParameters, CheckoutDropOffNotesViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckoutDropOffNotesViewModel {
        // Koin throws here if no Android context was registered or the scope has no repository
        // definition.
        return CheckoutDropOffNotesViewModel(
            scope.androidContext(),
            scope.get<CheckoutStateRepository>()
        )
    }
}
