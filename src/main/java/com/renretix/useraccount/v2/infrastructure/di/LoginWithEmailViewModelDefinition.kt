/*
 * Koin definition building LoginWithEmailViewModel from four dependencies, all looked up in the
 * container by type.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.login.LoginWithEmailViewModel
import org.koin.core.definition.Definition

internal val LoginWithEmailViewModelDefinition: Definition<LoginWithEmailViewModel> = {
    LoginWithEmailViewModel(get(), get(), get(), get())
}
