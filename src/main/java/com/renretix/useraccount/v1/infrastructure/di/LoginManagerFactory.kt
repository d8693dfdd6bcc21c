/*
 * Koin definition factory that hands out the Facebook SDK's shared LoginManager through
 * getInstance instead of constructing a new instance per resolution.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.facebook.login.LoginManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginManagerFactory : Function2<Scope, DefinitionParameters, LoginManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginManager = LoginManager.getInstance()
}
