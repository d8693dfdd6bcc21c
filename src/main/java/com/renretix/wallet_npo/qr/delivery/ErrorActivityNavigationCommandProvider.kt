/*
 * Function object that looks up a NavigationCommandI in the Koin root scope on every call. It
 * passes the optional qualifier and parameter definition through unchanged.
 */
package com.renretix.wallet_npo.qr.delivery

import android.content.ComponentCallbacks

import com.renretix.baseui.deprecated.navigation.NavigationCommandI

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ErrorActivityNavigationCommandProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (ParametersDefinition)?
) : () -> NavigationCommandI {

    override fun invoke(): NavigationCommandI {
        // The lookup happens at call time, so the definition must already be registered in Koin,
        // or the get call throws.
        return callbacks.getKoin().rootScope.get(NavigationCommandI::class, qualifier, function)
    }
}
