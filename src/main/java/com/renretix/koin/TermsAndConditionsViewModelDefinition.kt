/*
 * Supplies TermsAndConditionsViewModel with the Android context and one dependency;
 * androidContext() throws if Koin started without a context.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.termsandconditions.TermsAndConditionsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val TermsAndConditionsViewModelDefinition: Definition<TermsAndConditionsViewModel> = {
    TermsAndConditionsViewModel(
        androidContext(),
        get()
    )
}
