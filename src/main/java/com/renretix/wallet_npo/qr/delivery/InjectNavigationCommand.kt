/*
 * Gives Koin lookup of a NavigationCommandI as a plain function value: each call resolves it again
 * from the root scope of the component's Koin instance, using the stored qualifier and parameters.
 */
package com.renretix.wallet_npo.qr.delivery

import android.content.ComponentCallbacks
import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InjectNavigationCommand(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> NavigationCommandI {
    override operator fun invoke(): NavigationCommandI {
        return callbacks.getKoin().rootScope
            .get(qualifier = qualifier, parameters = parameters)
    }
}
