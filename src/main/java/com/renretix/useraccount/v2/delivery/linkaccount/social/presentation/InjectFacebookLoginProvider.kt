/*
 * Supplies a FacebookLoginProvider on demand from Koin's root scope, as a zero-argument function
 * that can be handed to anything expecting a provider of that type.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.presentation

import android.content.ComponentCallbacks
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.FacebookLoginProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectFacebookLoginProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<FacebookLoginProvider> {
    /**
     * The qualifier and parameters, either of which may be null, go to the root scope as given;
     * nothing is cached here, so each call goes back to Koin.
     */
    override fun invoke(): FacebookLoginProvider {
        val koin = component.getKoin()
        val rootScope = koin.rootScope
        return rootScope.get(
            FacebookLoginProvider::class,
            qualifier,
            parameters
        )
    }
}
