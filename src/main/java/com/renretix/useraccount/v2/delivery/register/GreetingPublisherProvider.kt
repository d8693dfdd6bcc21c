/*
 * Deferred lookup that resolves GreetingPublisher from the Koin root scope reached through the
 * given ComponentCallbacks, applying the optional qualifier and parameters and returning it typed
 * as Any.
 */
package com.renretix.useraccount.v2.delivery.register

import android.content.ComponentCallbacks
import com.renretix.useraccount.v2.delivery.greeting.GreetingPublisher
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GreetingPublisherProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    override fun invoke(): Any {
        return callbacks.getKoin().rootScope.get<GreetingPublisher>(qualifier, parameters)
    }
}
