/*
 * Creates TermsAndConditionsDataManager from two dependencies Koin resolves, each by its
 * constructor slot's declared type.
 */
package com.renretix.koin

import com.renretix.presenters.terms.api.TermsAndConditionsDataManager
import org.koin.core.definition.Definition

internal val TermsAndConditionsDataManagerDefinition: Definition<TermsAndConditionsDataManager> = {
    TermsAndConditionsDataManager(
        get(),
        get()
    )
}
