/*
 * Supplies CheckOutNotesTitleViewModel with only the Android context; resolution fails if Koin was
 * started without registering one.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.title.CheckOutNotesTitleViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val CheckOutNotesTitleViewModelDefinition: Definition<CheckOutNotesTitleViewModel> = {
    CheckOutNotesTitleViewModel(
        androidContext()
    )
}
