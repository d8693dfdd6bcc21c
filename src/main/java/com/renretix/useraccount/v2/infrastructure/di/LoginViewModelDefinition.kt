/*
 * Koin definition creating a LoginViewModel from three dependencies, each resolved by its
 * parameter type.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.login.LoginViewModel
import org.koin.core.definition.Definition

internal val LoginViewModelDefinition: Definition<LoginViewModel> = {
    LoginViewModel(get(), get(), get())
}
