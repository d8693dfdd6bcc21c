/*
 * Koin definition that wraps the helper returned by peyaGoogleLoginHelper() in a new
 * GoogleLoginProvider.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.GoogleLoginProvider
import org.koin.core.definition.Definition

internal val GoogleLoginProviderDefinition: Definition<GoogleLoginProvider> = { GoogleLoginProvider(peyaGoogleLoginHelper()) }
