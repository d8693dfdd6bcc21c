/*
 * Builds TermsAndConditionsComponent from one Koin-resolved dependency followed by the Android
 * context, the reverse of the other definitions' order.
 */
package com.renretix.koin

import com.renretix.presenters.terms.api.TermsAndConditionsComponent
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val TermsAndConditionsComponentDefinition: Definition<TermsAndConditionsComponent> = {
    TermsAndConditionsComponent(
        get(),
        androidContext()
    )
}
