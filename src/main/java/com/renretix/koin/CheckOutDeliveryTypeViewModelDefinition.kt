/*
 * Builds a CheckOutDeliveryTypeViewModel for Koin from the Android context and the
 * CheckoutStateRepository, both taken from the calling scope.
 */
package com.renretix.koin

import android.content.Context
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.deliverytype.CheckOutDeliveryTypeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckOutDeliveryTypeViewModelDefinition: Function2<Scope, DefinitionParameters, CheckOutDeliveryTypeViewModel>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckOutDeliveryTypeViewModel {
        // Koin throws here if it was started without an Android context being registered.
        val context: Context = scope.androidContext()
        val checkoutStateRepository: CheckoutStateRepository = scope.get()
        return CheckOutDeliveryTypeViewModel(context, checkoutStateRepository)
    }
}
