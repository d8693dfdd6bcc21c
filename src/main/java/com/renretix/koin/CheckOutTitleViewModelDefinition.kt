/*
 * Creates CheckOutTitleViewModel, passing the Android context Koin holds as its sole constructor
 * argument.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.title.CheckOutTitleViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val CheckOutTitleViewModelDefinition: Definition<CheckOutTitleViewModel> = {
    CheckOutTitleViewModel(
        androidContext()
    )
}
