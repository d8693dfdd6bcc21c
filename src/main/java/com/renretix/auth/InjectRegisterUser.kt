/*
 * Resolves a RegisterUser action from Koin's root scope through the given component callbacks when
 * invoked, forwarding the optional qualifier and parameters. Each call repeats the lookup.
 */
package com.renretix.auth

import android.content.ComponentCallbacks
import com.renretix.useraccount.v1.domain.actions.RegisterUser
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class InjectRegisterUser(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: ParametersDefinition?) : (() -> RegisterUser) {
    override operator fun invoke(): RegisterUser = callbacks.getKoin().rootScope.get(RegisterUser::class, qualifier, function)
}
