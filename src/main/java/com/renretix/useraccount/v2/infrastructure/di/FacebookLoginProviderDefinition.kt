/*
 * Koin definition for FacebookLoginProvider; its two arguments come from injectLoginManager() and
 * createFacebookCallbackManager() instead of direct get() lookups.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.FacebookLoginProvider
import org.koin.core.definition.Definition

internal val FacebookLoginProviderDefinition: Definition<FacebookLoginProvider> = {
    FacebookLoginProvider(injectLoginManager(), createFacebookCallbackManager())
}
