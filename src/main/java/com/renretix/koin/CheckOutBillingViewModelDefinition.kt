/*
 * Builds CheckOutBillingViewModel from the Android context registered at Koin start plus two
 * instances resolved by parameter type.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.billing.CheckOutBillingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val CheckOutBillingViewModelDefinition: Definition<CheckOutBillingViewModel> = {
    CheckOutBillingViewModel(
        androidContext(),
        get(),
        get()
    )
}
