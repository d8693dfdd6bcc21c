/*
 * Koin definition for the LoginWithEmail action, taking three container-resolved dependencies
 * inferred from its constructor.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.domain.actions.login.LoginWithEmail
import org.koin.core.definition.Definition

internal val LoginWithEmailDefinition: Definition<LoginWithEmail> = {
    LoginWithEmail(get(), get(), get())
}
