/*
 * Koin definition creating NetworkPhoneValidator with its two constructor dependencies resolved
 * from the container by type.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.infrastructure.repositories.NetworkPhoneValidator
import org.koin.core.definition.Definition

internal val NetworkPhoneValidatorDefinition: Definition<NetworkPhoneValidator> = {
    NetworkPhoneValidator(get(), get())
}
