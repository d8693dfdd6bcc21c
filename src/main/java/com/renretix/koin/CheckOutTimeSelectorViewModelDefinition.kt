/*
 * Builds a CheckOutTimeSelectorViewModel for Koin from the Android context and the
 * CheckoutStateRepository, both resolved from the calling scope.
 */
package com.renretix.koin

import android.content.Context
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.timerange.CheckOutTimeSelectorViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckOutTimeSelectorViewModelDefinition: Function2<Scope, DefinitionParameters, CheckOutTimeSelectorViewModel>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckOutTimeSelectorViewModel {
        val context: Context = scope.androidContext()
        // The registration of the repository decides which instance comes back here, and so
        // whether this view model shares one with the validators.
        val checkoutStateRepository: CheckoutStateRepository = scope.get()
        return CheckOutTimeSelectorViewModel(context, checkoutStateRepository)
    }
}
