/*
 * Koin definition gathering the Google and Facebook providers into one SocialLoginProviders list,
 * Google first, so both must already be registered.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.FacebookLoginProvider
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.GoogleLoginProvider
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.LoginProvider
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.SocialLoginProviders
import org.koin.core.definition.Definition

internal val SocialLoginProvidersDefinition: Definition<SocialLoginProviders> = {
    SocialLoginProviders(
        listOf<LoginProvider>(
            get(GoogleLoginProvider::class.java),
            get(FacebookLoginProvider::class.java)
        )
    )
}
