/*
 * Koin definition for LinkSocialAccountViewModel; each get() is inferred from the matching
 * constructor parameter, so both types must be registered.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.linkaccount.social.presentation.LinkSocialAccountViewModel
import org.koin.core.definition.Definition

internal val LinkSocialAccountViewModelDefinition: Definition<LinkSocialAccountViewModel> = {
    LinkSocialAccountViewModel(get(), get())
}
