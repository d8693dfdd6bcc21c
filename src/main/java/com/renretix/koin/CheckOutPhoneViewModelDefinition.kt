/*
 * Builds a CheckOutPhoneViewModel from the Android context and the scope's
 * CheckoutStateRepository, which are the same two arguments the address and drop-off notes view
 * models receive.
 */
package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.phone.CheckOutPhoneViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckOutPhoneViewModelDefinition : Function2<Scope, DefinitionParameters, CheckOutPhoneViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckOutPhoneViewModel {
        return CheckOutPhoneViewModel(
            scope.androidContext(),
            scope.get<CheckoutStateRepository>()
        )
    }
}
