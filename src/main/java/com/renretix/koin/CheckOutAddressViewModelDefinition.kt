/*
 * Builds a CheckOutAddressViewModel from the Android context and the CheckoutStateRepository
 * resolved in the scope, and ignores the definition parameters.
 */
package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.address.CheckOutAddressViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckOutAddressViewModelDefinition : Function2<Scope, DefinitionParameters, CheckOutAddressViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckOutAddressViewModel {
        // androidContext() throws unless an Android context was registered when Koin was started.
        return CheckOutAddressViewModel(
            scope.androidContext(),
            scope.get<CheckoutStateRepository>()
        )
    }
}
