/*
 * Koin definition for the SocialLogin action, resolving its three constructor arguments by their
 * declared types.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.domain.actions.login.SocialLogin
import org.koin.core.definition.Definition

internal val SocialLoginDefinition: Definition<SocialLogin> = {
    SocialLogin(get(), get(), get())
}
