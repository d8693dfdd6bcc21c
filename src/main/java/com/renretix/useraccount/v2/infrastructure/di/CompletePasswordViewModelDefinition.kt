/*
 * Koin definition that builds a CompletePasswordViewModel, resolving both constructor arguments
 * from the container by their parameter types.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.register.CompletePasswordViewModel
import org.koin.core.definition.Definition

internal val CompletePasswordViewModelDefinition: Definition<CompletePasswordViewModel> = {
    CompletePasswordViewModel(get(), get())
}
