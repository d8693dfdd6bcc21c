/*
 * Gives a GoogleLoginProvider when invoked, fetched from Koin's root scope with the qualifier and
 * parameters stored at construction.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.presentation

import android.content.ComponentCallbacks
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.GoogleLoginProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectGoogleLoginProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GoogleLoginProvider> {
    /**
     * Koin is found through the Android component at call time, not at construction, so creating
     * this object performs no lookup.
     */
    override fun invoke(): GoogleLoginProvider {
        val koin = component.getKoin()
        val rootScope = koin.rootScope
        return rootScope.get(
            GoogleLoginProvider::class,
            qualifier,
            parameters
        )
    }
}
