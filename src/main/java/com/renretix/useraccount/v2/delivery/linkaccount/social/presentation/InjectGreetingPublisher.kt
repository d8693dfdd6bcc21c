/*
 * Fetches the GreetingPublisher from Koin's root scope each time it is invoked, so it can stand in
 * for a zero-argument provider function.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.presentation

import android.content.ComponentCallbacks
import com.renretix.useraccount.v2.delivery.greeting.GreetingPublisher
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectGreetingPublisher(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GreetingPublisher> {
    /**
     * A Koin resolution error surfaces here, when invoke runs, not when this object is created.
     */
    override fun invoke(): GreetingPublisher {
        val koin = component.getKoin()
        val rootScope = koin.rootScope
        return rootScope.get(
            GreetingPublisher::class,
            qualifier,
            parameters
        )
    }
}
