/*
 * Koin definition factory that builds SetupGoogleLogin from the Android Context and
 * GoogleLoginHelper held in the scope.
 */
package com.renretix.useraccount.v1.infrastructure.di

import android.content.Context

import com.renretix.useraccount.v1.infrastructure.services.GoogleLoginHelper
import com.renretix.useraccount.v1.infrastructure.services.SetupGoogleLogin

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetupGoogleLoginFactory : Function2<Scope, DefinitionParameters, SetupGoogleLogin> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetupGoogleLogin {
        // Both arguments are looked up in the scope, so the module must register a Context and a
        // GoogleLoginHelper, or resolution fails at this call.
        return SetupGoogleLogin(
            scope.get<Context>(),
            scope.get<GoogleLoginHelper>(),
        )
    }
}
