/*
 * Resolves LinkSocialAccountViewModel through Koin's root scope whenever the function is invoked.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectLinkSocialAccountViewModel(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<LinkSocialAccountViewModel> {

    /**
     * The lookup uses the root scope, not a scope tied to the component, and passes the qualifier
     * and parameters through unchanged; every invoke repeats it.
     */
    override fun invoke(): com.renretix.useraccount.v2.delivery.linkaccount.social.presentation.LinkSocialAccountViewModel {
        val koin = component.getKoin()
        val rootScope = koin.rootScope
        return rootScope.get(
            LinkSocialAccountViewModel::class,
            qualifier,
            parameters
        )
    }
}
