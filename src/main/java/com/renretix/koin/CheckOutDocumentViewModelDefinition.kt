/*
 * Constructs CheckOutDocumentViewModel with the Android context and two dependencies Koin infers
 * from the constructor's parameter types.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.document.CheckOutDocumentViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val CheckOutDocumentViewModelDefinition: Definition<CheckOutDocumentViewModel> = {
    CheckOutDocumentViewModel(
        androidContext(),
        get(),
        get()
    )
}
