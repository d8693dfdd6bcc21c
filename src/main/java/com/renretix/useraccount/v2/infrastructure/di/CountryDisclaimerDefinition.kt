/*
 * Koin definition creating a CountryDisclaimer from its single dependency, resolved by type.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.legal.CountryDisclaimer
import org.koin.core.definition.Definition

internal val CountryDisclaimerDefinition: Definition<CountryDisclaimer> = { CountryDisclaimer(get()) }
